/*
 * Callback holding a phone number and a message text. On confirm, and only when
 * AppConfig.isOffline is true, it asks the platform to send the text to that number.
 */
package app.network.handler;

import app.assets.Callback;
import app.config.AppConfig;

/** OK sends the SMS text the server gave (password recovery, phone number) to its number. */
final class PasswordSmsListener implements Callback {
   final MessageHandler owner;
   final String phone;
   final String text;

   PasswordSmsListener(MessageHandler owner, String phone, String text) {
      this.owner = owner;
      this.phone = phone;
      this.text = text;
   }

   @Override
   public final void onConfirm() {
      if (AppConfig.isOffline) {
         // sendSms takes the text first and the number second.
         this.owner.host.platform.sendSms(this.text, this.phone);
      }
   }
}
