/*
 * OK button of NotificationPopup: it sets AppConfig.isOffline before running okListener, so a
 * listener that checks the flag, such as SendPasswordSmsCallback, sees true.
 */
package app.ui.popup;

import app.config.AppConfig;
import app.game.widget.ActionButton;

final class NotificationOkButton extends ActionButton
{
  final NotificationPopup popup;
  NotificationOkButton(NotificationPopup notificationPopup, String s)
  {
    super(s);
    this.popup = notificationPopup;
  }

  @Override
  public final void onClick()
  {
    AppConfig.isOffline = true;
    if ((popup.okListener != null))
      popup.okListener.onConfirm();
    popup.host.close();
  }
}
