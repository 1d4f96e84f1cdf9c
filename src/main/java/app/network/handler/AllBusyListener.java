/*
 * Holds the MessageHandler that created it and implements Callback with an empty confirm step.
 */
package app.network.handler;

import app.assets.Callback;

/** "Tất cả người chơi đều đang bận!": nothing more to do when the message is closed. */
final class AllBusyListener implements Callback {
   final MessageHandler owner;

   AllBusyListener(MessageHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void onConfirm() {
   }
}
