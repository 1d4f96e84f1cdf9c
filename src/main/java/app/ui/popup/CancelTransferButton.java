/*
 * Cancel button of the coin transfer dialog: a click only asks the dialog's host to close later,
 * and no request is sent.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class CancelTransferButton extends ActionButton {
   final CoinTransferDialog dialog;

   CancelTransferButton(CoinTransferDialog dialog, String regionName) {
      super(regionName);
      this.dialog = dialog;
   }

   @Override
   public final void onClick() {
      this.dialog.host.closeLater();
   }
}
