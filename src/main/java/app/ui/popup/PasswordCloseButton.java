/*
 * Close button of the change-password popup: a click closes the hosting dialog and sends no
 * request.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class PasswordCloseButton extends ActionButton
{
  final ChangePasswordPopup popup;
  PasswordCloseButton(ChangePasswordPopup changePasswordPopup, String s)
  {
    super(s);
    this.popup = changePasswordPopup;
  }

  @Override
  public final void onClick()
  {
    popup.host.close();
  }
}
