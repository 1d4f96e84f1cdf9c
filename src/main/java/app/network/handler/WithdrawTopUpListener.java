/*
 * Callback for a withdrawal that lacks funds. Confirming refreshes the buttons of the top-up
 * window when AppConfig.isOffline is true.
 */
package app.network.handler;

import app.assets.Callback;
import app.config.AppConfig;

/** Không đủ tiền để rút: OK opens the top-up window. */
final class WithdrawTopUpListener implements Callback {
   final MessageHandler owner;

   WithdrawTopUpListener(MessageHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void onConfirm() {
      if (AppConfig.isOffline) {
         this.owner.host.screenManager.topUpWindow().refreshButtons();
      }
   }
}
