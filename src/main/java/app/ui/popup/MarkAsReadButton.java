/*
 * The whole mail bar is this button. A click grays the row and opens the mail in the detail view.
 * The first time only, it also marks the mail read locally and sends packet 54 with its id.
 */
package app.ui.popup;

import app.model.Message;
import app.network.Network;
import app.network.Packet;
import app.game.widget.ActionButton;
import java.io.IOException;

final class MarkAsReadButton extends ActionButton {
    final MessageRow row;
    final MessageListPanel listPanel;
    final Message message;
    MarkAsReadButton(MessageRow row, String label, MessageListPanel listPanel, Message message) {
        super(label);
        this.row = row;
        this.listPanel = listPanel;
        this.message = message;
    }
    @Override public void onClick() {
        row.setReadState(1);
        row.listPanel.showMessage(message);
        // The flag is tested before it is set, so opening the same mail again sends no second
        // packet.
        if (message.read == 0) {
            message.read = 1;
            // tell the server this message has been read
            int id = message.id;
            Packet pk = new Packet((byte) 54);
            try {
                pk.out.writeInt(id);
            } catch (IOException e) {
                e.printStackTrace();
            }
            Network.getInstance().send(pk);
        }
    }
}
