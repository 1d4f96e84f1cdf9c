/*
 * Confirm button of the coin transfer dialog: it sends a transfer request built from the dialog's
 * fields and then asks the host to close.
 */
package app.ui.popup;

import app.game.widget.ActionButton;
import app.network.Network;
import app.network.Packet;

final class ConfirmTransferButton extends ActionButton {
   final CoinTransferDialog dialog;

   ConfirmTransferButton(CoinTransferDialog dialog, String regionName) {
      super(regionName);
      this.dialog = dialog;
   }

   @Override
   public final void onClick() {
      // Both values are read from the dialog at click time.
      long userId = this.dialog.userId;
      long coinAmount = this.dialog.coinAmount;

      try {
         // Packet with command byte -76 whose body is userId followed by coinAmount, each written
         // as a long.
         Packet packet = new Packet((byte)-76);
         packet.out.writeLong(userId);
         packet.out.writeLong(coinAmount);
         Network.getInstance().send(packet);
      } catch (Exception e) {
         e.printStackTrace();
      }

      this.dialog.host.closeLater();
   }
}
