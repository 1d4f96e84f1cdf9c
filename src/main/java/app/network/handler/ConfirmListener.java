/*
 * Confirm callback for a MessageHandler: when the host's state equals 1, it disconnects and
 * switches the screen manager to the LOGIN screen; otherwise it does nothing.
 */
package app.network.handler;

import app.assets.Callback;
import app.game.screen.GameEvent;
import app.network.Network;

final class ConfirmListener implements Callback {
   final MessageHandler owner;

   ConfirmListener(MessageHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void onConfirm() {
      if (this.owner.host.state == 1) {
         Network.getInstance().disconnect();
         this.owner.host.screenManager.setScreen(GameEvent.LOGIN);
      }

   }
}
