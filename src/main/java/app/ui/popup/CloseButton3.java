/*
 * Close button of the coin transfer dialog: a click sets AppConfig.isOffline to false before
 * asking the host to close later.
 */
package app.ui.popup;

import app.config.AppConfig;
import app.game.widget.ActionButton;

final class CloseButton3 extends ActionButton {
   final CoinTransferDialog dialog;

   CloseButton3(CoinTransferDialog dialog, String regionName) {
      super(regionName);
      this.dialog = dialog;
   }

   @Override
   public final void onClick() {
      AppConfig.isOffline = false;
      this.dialog.host.closeLater();
   }
}
