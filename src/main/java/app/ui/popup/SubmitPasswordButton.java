/*
 * Validates the change-password form and, when it passes, asks for confirmation before an SMS is
 * sent. The checks run in order: any empty field, then an old password that differs from
 * gameConfig.getPassword(), then new and retyped passwords that differ. The first failure shows an
 * alert.
 */
package app.ui.popup;

import app.screen.GameState;
import app.game.widget.ActionButton;

final class SubmitPasswordButton extends ActionButton
{
  final ChangePasswordPopup popup;
  SubmitPasswordButton(ChangePasswordPopup changePasswordPopup, String s)
  {
    super(s);
    this.popup = changePasswordPopup;
  }

  @Override
  public final void onClick()
  {
    if ((popup.oldPasswordField.getText().toString().equals("")) || (popup.newPasswordField.getText().toString().equals("")) || (popup.retypePasswordField.getText().toString().equals("")))
      popup.app.screenManager.getAlert().show("Bạn hãy nhập đủ thông tin");
    else if (!popup.oldPasswordField.getText().toString().equals(popup.app.gameConfig.getPassword())){
      popup.app.screenManager.getAlert().show("Mật khẩu cũ không đúng!");
    }
    else if (!popup.newPasswordField.getText().toString().equals(popup.retypePasswordField.getText().toString()))
      popup.app.screenManager.getAlert().show("Mật khẩu không giống nhau!");
    else
    {
      // The change is requested by SMS: prefix, user id, old and new password
      String sms = GameState.getInstance().playerName + " " + GameState.getInstance().progress.userId + " " + popup.oldPasswordField.getText().toString() + " " + popup.newPasswordField.getText().toString();
      // The SMS goes out only if the confirm box calls SendPasswordSmsCallback while
      // AppConfig.isOffline is true.
      popup.app.screenManager.getConfirm().show("Bạn muốn gửi tin nhắn để đổi mật khẩu?", new SendPasswordSmsCallback(this, sms));
    }
    popup.host.close();
  }
}
