/*
 * Callback fired when the wrong-password message is confirmed. When AppConfig.isOffline is true it
 * shows the router's forgot-password dialog; otherwise it does nothing.
 */
package app.network.handler;

import app.assets.Callback;
import app.config.AppConfig;

/** After a wrong password: OK opens the forgot-password window (as the login panel's button does). */
final class ForgotPasswordListener implements Callback {
   final MessageHandler owner;

   ForgotPasswordListener(MessageHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void onConfirm() {
      if (AppConfig.isOffline) {
         this.owner.host.screenManager.forgotPasswordDialog().show();
      }
   }
}
