/*
 * Callback that, when AppConfig.isOffline is true, opens the buy-in dialog with a bet range taken
 * from the startTime and lastUpdate fields of GameState.
 */
package app.network.handler;

import app.assets.Callback;
import app.config.AppConfig;
import app.screen.GameState;

/** "Lấy thêm" (-82): OK opens the buy-in slider over the table's range, as the table's withdraw button does. */
final class MoreMoneyListener implements Callback {
   final MessageHandler owner;

   MoreMoneyListener(MessageHandler owner) {
      this.owner = owner;
   }

   @Override
   public final void onConfirm() {
      if (AppConfig.isOffline) {
         this.owner.host.screenManager.buyInDialog().setBetRange(GameState.getInstance().startTime, GameState.getInstance().lastUpdate, 2, 0, 0, 1);
      }
   }
}
