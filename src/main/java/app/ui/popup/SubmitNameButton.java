/*
 * Submit action of the rename popup: checks the typed name, then either shows a toast message or
 * sends a rename packet, and closes the popup whichever branch ran.
 */
package app.ui.popup;

import java.io.IOException;

import app.network.Network;
import app.network.Packet;
import app.game.widget.ActionButton;

final class SubmitNameButton extends ActionButton {
    final NameChangeDialog owner;

    SubmitNameButton(NameChangeDialog owner, String region) {
        super(region);
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        NameChangeDialog popupChangeName = this.owner;
        String newName = popupChangeName.nameField.getText();
        String statusMessage = "";
        // Empty text gets its own message before validateName runs. Only results -1 and -3 map to
        // messages, so any other result, including -4, goes on to sending.
        if (newName.equals("")) {
            statusMessage = "Nhập vào tên mới";
        } else if (NameChangeDialog.validateName(newName) == -1) {
            statusMessage = "Tên không được chứa ký tự đặc biệt!";
        } else if (NameChangeDialog.validateName(newName) == -3) {
            statusMessage = "Tên phải nhiều hơn 4 và ít hơn 20 ký tự";
        } else {
            Packet packet = new Packet((byte) -80);
            try {
                packet.output.writeUTF(newName);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // If writeUTF throws, the stack trace is printed and the packet is still sent.
            Network.getInstance().send(packet);
        }
        if (statusMessage.length() > 0) {
            popupChangeName.app.screenManager.getToast().show(statusMessage);
        }
        this.owner.host.close();
    }
}
