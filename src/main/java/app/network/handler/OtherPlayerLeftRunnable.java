/*
 * Runnable that carries the departed player's name and the new owner's name until it is run; run
 * then hands both to the game view's removePlayer in that order.
 */
package app.network.handler;

/** Another player left the table (16): the table view frees the seat and takes the new owner. */
final class OtherPlayerLeftRunnable implements Runnable {
   final MessageHandler owner;
   final String playerName;
   final String ownerName;

   OtherPlayerLeftRunnable(MessageHandler owner, String playerName, String ownerName) {
      this.owner = owner;
      this.playerName = playerName;
      this.ownerName = ownerName;
   }

   @Override
   public final void run() {
      this.owner.host.screenManager.gameView.removePlayer(playerName, ownerName);
   }
}
