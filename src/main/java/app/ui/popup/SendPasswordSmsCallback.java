/*
 * Sends the prepared password-change text through the platform's SMS call with the player id, but
 * only while AppConfig.isOffline is true. NotificationOkButton sets that flag just before it calls
 * its listener.
 */
package app.ui.popup;

import app.assets.Callback;
import app.config.AppConfig;
import app.screen.GameState;

final class SendPasswordSmsCallback implements Callback
{
  final SubmitPasswordButton popup;
  final String message;
  SendPasswordSmsCallback(SubmitPasswordButton submitPasswordButton, String s)
  {
    this.popup = submitPasswordButton;
    this.message = s;
  }

  @Override
  public final void onConfirm()
  {
    if(AppConfig.isOffline){
      popup.popup.app.platform.sendSms(message, GameState.getInstance().playerId);
    }
  }
}
