/*
 * Button on a history entry that sends the entry's code to the server in a packet of type 39, then
 * hides itself.
 */
package app.ui.popup;

import app.model.Item2;
import app.network.Network;
import app.network.Packet;
import app.game.widget.ActionButton;

final class CopyCodeButton extends ActionButton {
    final ExchangeHistoryPanel owner;
    final Item2 entry;

    CopyCodeButton(ExchangeHistoryPanel owner, String region, Item2 entry) {
        super(region);
        this.owner = owner;
        this.entry = entry;
    }

    @Override
    public final void onAction() {
        String cardCode = this.entry.code;
        try {
            Packet packet = new Packet((byte) 39);
            packet.output.writeUTF(cardCode);
            Network.getInstance().send(packet);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The button is hidden even when building or sending the packet threw, so it disappears
        // after one press either way.
        setVisible(false);
    }
}
