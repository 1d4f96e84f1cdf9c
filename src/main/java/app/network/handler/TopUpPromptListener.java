/*
 * Callback for a top-up request from the server. Confirming refreshes the buttons of the top-up
 * window, but only when AppConfig.isOffline is true.
 */
package app.network.handler;

import app.assets.Callback;
import app.config.AppConfig;

/** Top-up asked by the server (67): OK opens the top-up window. */
final class TopUpPromptListener implements Callback {
   final MessageHandler owner;

   TopUpPromptListener(MessageHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void onConfirm() {
      if (AppConfig.isOffline) {
         this.owner.host.screenManager.topUpWindow().refreshButtons();
      }
   }
}
