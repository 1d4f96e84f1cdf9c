/*
 * Close button of NotificationPopup: clears AppConfig.isOffline and closes the hosting dialog
 * without running either listener.
 */
package app.ui.popup;

import app.config.AppConfig;
import app.game.widget.ActionButton;

final class NotificationCloseButton extends ActionButton
{
  final NotificationPopup popup;
  NotificationCloseButton(NotificationPopup notificationPopup, String s)
  {
    super(s);
    this.popup = notificationPopup;
  }

  @Override
  public final void onClick()
  {
    AppConfig.isOffline = false;
    popup.host.close();
  }
}
