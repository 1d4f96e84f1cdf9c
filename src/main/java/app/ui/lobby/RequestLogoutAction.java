/*
 * Room list button that shows the login screen and then sends a packet made of a single command
 * byte to the server.
 */
package app.ui.lobby;

import app.game.screen.ScreenRouter;
import app.network.Network;
import app.network.Packet;
import app.game.widget.ActionButton;

final class RequestLogoutAction extends ActionButton {
    final RoomListScreen owner;
    final ScreenRouter router;

    RequestLogoutAction(RoomListScreen owner, String text, ScreenRouter router) {
        super(text);
        this.owner = owner;
        this.router = router;
    }

    @Override
    public final void onClick() {
        this.router.getLoginScreen().show();
        try {
            // Only the command byte is set, and nothing is written into the packet before it is
            // sent.
            Packet commandPacket = new Packet((byte)-112);
            // If building or sending the packet throws, the login screen has already been shown
            // and stays up.
            Network.getInstance().send(commandPacket);
        }
        catch (Exception e) {
            // a failed request is ignored
        }
    }
}
