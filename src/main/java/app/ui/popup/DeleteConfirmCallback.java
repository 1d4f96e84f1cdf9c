package app.ui.popup;

import app.assets.Callback;
import app.network.Network;
import app.network.Packet;
import app.screen.GameState;
import java.io.IOException;

/**
 * Deletes the message on the server and removes its row once the player confirms.
 */
final class DeleteConfirmCallback implements Callback {
    final DeleteClickListener listener;
    DeleteConfirmCallback(DeleteClickListener listener) {
        this.listener = listener;
    }
    @Override public void onConfirm() {
        int idx = listener.message.id;
        // The packet body is the message id as one int.
        Packet pk = new Packet((byte) 53);
        try {
            pk.out.writeInt(idx);
        } catch (IOException e) {
            e.printStackTrace();
        }
        Network.getInstance().send(pk);
        // Local state changes right after sending, without waiting for a reply. The message leaves
        // GameState rewards and its row leaves the table.
        GameState.getInstance().rewards.remove(listener.message);
        listener.row.listPanel.messageTable.removeActor(listener.row);
        // An emptied mailbox says so.
        listener.row.listPanel.emptyLabel.setVisible(listener.row.listPanel.messageTable.getChildren().size == 0);
    }
}
