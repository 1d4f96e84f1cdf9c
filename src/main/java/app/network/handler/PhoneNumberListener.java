package app.network.handler;

import app.assets.Callback;
import app.config.AppConfig;

/** OK sends the phone-number SMS: the text to the number, in the order of -62. */
final class PhoneNumberListener implements Callback {
   final MessageHandler owner;
   final String phone;
   final String text;

   PhoneNumberListener(MessageHandler owner, String phone, String text) {
      this.owner = owner;
      this.phone = phone;
      this.text = text;
   }

   @Override
   public final void onConfirm() {
      if (AppConfig.isOffline) {
         this.owner.host.platform.sendSms(this.text, this.phone);
      }
   }
}
