/*
 * Cancel button of NotificationPopup: clears AppConfig.isOffline, runs cancelListener when one is
 * set, then closes the hosting dialog.
 */
package app.ui.popup;

import app.config.AppConfig;
import app.game.widget.ActionButton;

final class NotificationCancelButton extends ActionButton
{
  final NotificationPopup popup;
  NotificationCancelButton(NotificationPopup notificationPopup, String s)
  {
    super(s);
    this.popup = notificationPopup;
  }

  @Override
  public final void onClick()
  {
    AppConfig.isOffline = false;
    // A null listener is skipped, and the dialog still closes.
    if (popup.cancelListener != null)
      popup.cancelListener.onConfirm();
    popup.host.close();
  }
}
