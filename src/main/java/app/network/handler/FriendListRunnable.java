package app.network.handler;

/**
 * Posted after the events list (-54) is read into GameState.events. No view in the tree shows
 * that list, so there is nothing to rebuild; HomeScreen's flag opens the notice dialog instead.
 */
final class FriendListRunnable implements Runnable {
   final MessageHandler owner;

   FriendListRunnable(MessageHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void run() {
   }
}
