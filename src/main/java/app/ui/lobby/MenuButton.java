/*
 * Lobby menu button holding a command array shared with its siblings and its own index into it; a
 * click shows a message, opens a local game, or shows the loading dialog and sends a one-byte
 * request.
 */
package app.ui.lobby;

import app.game.logic.LocalGame;
import app.network.Network;
import app.network.Packet;
import app.game.widget.ActionButton;

import java.io.IOException;

final class MenuButton extends ActionButton {
    final LobbyScreen owner;
    final int[] commands;
    final int index;

    MenuButton(LobbyScreen screen, com.badlogic.gdx.graphics.g2d.TextureRegion drawable, int[] indices, int n) {
        super(drawable);
        owner = screen;
        commands = indices;
        index = n;
    }

    @Override
    public final void onClick() {
        // -1: not available yet; 10: handled locally; anything else is requested from the server
        if (commands[index] == -1) {
            owner.router.messagePopup().showMessage("Game đang phát triển!");
        } else if (commands[index] == 10) {
            owner.router.loadingDialog().show();
            owner.router.loadingDialog().hide();
            LocalGame.open();
        } else {
            owner.router.loadingDialog().show();
            // The cast keeps the low 8 bits, so codes above 127 go out negative, e.g. 200 is sent
            // as -56; a write failure is only printed and the packet is still sent.
            byte b = (byte) commands[index];
            Packet packet = new Packet((byte) 8);

            try {
                packet.output.writeByte(b);
            } catch (IOException ioex) {
                ioex.printStackTrace();
            }

            Network.getInstance().send(packet);
        }
    }
}
