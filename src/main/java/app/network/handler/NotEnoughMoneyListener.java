/*
 * Callback for running out of money at the table. When AppConfig.isOffline is true, confirming
 * refreshes the buttons of the router's top-up window.
 */
package app.network.handler;

import app.assets.Callback;
import app.config.AppConfig;

/** Out of money to keep playing: OK opens the top-up window. */
final class NotEnoughMoneyListener implements Callback {
   final MessageHandler owner;

   NotEnoughMoneyListener(MessageHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void onConfirm() {
      if (AppConfig.isOffline) {
         this.owner.host.screenManager.topUpWindow().refreshButtons();
      }
   }
}
