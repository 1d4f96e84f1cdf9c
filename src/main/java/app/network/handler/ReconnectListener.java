/*
 * Callback for the lost-connection message; confirming always switches the screen router to the
 * login screen, with no AppConfig check.
 */
package app.network.handler;

import app.assets.Callback;
import app.game.screen.GameEvent;

/** After "Mất kết nối!": back to the login screen, whose login connects again. */
final class ReconnectListener implements Callback {
   final MessageHandler owner;

   ReconnectListener(MessageHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void onConfirm() {
      this.owner.host.screenManager.setScreen(GameEvent.LOGIN);
   }
}
