/*
 * Close button for the avatar picker: a click closes the dialog that hosts the AvatarPopup.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class AvatarCloseButton extends ActionButton
{
  final AvatarPopup popup;
  AvatarCloseButton(AvatarPopup avatarPopup, String s)
  {
    super(s);
    this.popup = avatarPopup;
  }

  @Override
  public final void onClick()
  {
    popup.host.close();

  }
}
