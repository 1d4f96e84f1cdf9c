/*
 * On a click, resets the shared input panel, attaches the retype field with its hint and sets an
 * action with an empty label; this field has no nextField, so it ends the chain.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class RetypePasswordClickListener extends ClickListener
{
  final ChangePasswordPopup popup;
  RetypePasswordClickListener(ChangePasswordPopup changePasswordPopup)
  {
    this.popup = changePasswordPopup;
  }

  @Override
  public final void clicked(InputEvent event, float x, float y)
  {
    super.clicked(event, x, y);
    popup.app.screenManager.inputPanel.reset();
    popup.app.screenManager.inputPanel.attach(popup.retypePasswordField, false, "Nhập lại");
    popup.app.screenManager.inputPanel.setAction("", true, popup, new RetypePasswordCallback(this));
  }
}
