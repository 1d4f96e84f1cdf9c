/*
 * Button on the personal info dialog that, when clicked, asks the app's platform layer to open a
 * Facebook invite.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class CoinDialogOkButton extends ActionButton {
   final PersonalInfoDialog dialog;

   CoinDialogOkButton(PersonalInfoDialog dialog, String regionName) {
      super(regionName);
      this.dialog = dialog;
   }

   @Override
   public final void onClick() {
      this.dialog.app.platform.openFacebookInvite();
   }
}
