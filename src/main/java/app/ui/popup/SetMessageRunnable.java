/*
 * Sets the NotificationPopup's message label text when run; setMessage posts it to the render
 * thread.
 */
package app.ui.popup;

final class SetMessageRunnable implements Runnable
{
  final NotificationPopup popup;
  final String text;
  SetMessageRunnable(NotificationPopup notificationPopup, String s)
  {
    this.popup = notificationPopup;
    this.text = s;
  }

  @Override
  public final void run()
  {
    popup.messageLabel.setText(text);
  }
}
