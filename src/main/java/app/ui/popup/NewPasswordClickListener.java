/*
 * On a click, rebinds the screen manager's shared input panel to the new-password field with its
 * hint, then sets an action with an empty label and a NewPasswordCallback that does nothing.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class NewPasswordClickListener extends ClickListener
{
  final ChangePasswordPopup popup;
  NewPasswordClickListener(ChangePasswordPopup changePasswordPopup)
  {
    this.popup = changePasswordPopup;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    popup.app.screenManager.inputPanel.reset();
    popup.app.screenManager.inputPanel.attach(popup.newPasswordField, false, "Mật khẩu mới");
    popup.app.screenManager.inputPanel.setAction("", true, popup, new NewPasswordCallback(this));
  }
}
