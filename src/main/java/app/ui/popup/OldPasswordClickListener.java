/*
 * On a click, resets the shared input panel, attaches the old-password field with its hint and
 * sets a Next action; the field's nextField already points at the new-password field.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class OldPasswordClickListener extends ClickListener
{
  final ChangePasswordPopup popup;
  OldPasswordClickListener(ChangePasswordPopup changePasswordPopup)
  {
    this.popup = changePasswordPopup;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    popup.app.screenManager.inputPanel.reset();
    popup.app.screenManager.inputPanel.attach(popup.oldPasswordField, false, "Mật khẩu cũ");
    popup.app.screenManager.inputPanel.setAction("Next", true, popup, new OldPasswordCallback(this));
  }
}
