/*
 * Callback for the not-enough-money-for-table message. When AppConfig.isOffline is true,
 * confirming refreshes the buttons of the top-up window.
 */
package app.network.handler;

import app.assets.Callback;
import app.config.AppConfig;

/** Not enough money for the table (-65): OK opens the top-up window. */
final class TopUpListener implements Callback {
   final MessageHandler owner;

   TopUpListener(MessageHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void onConfirm() {
      if (AppConfig.isOffline) {
         this.owner.host.screenManager.topUpWindow().refreshButtons();
      }
   }
}
