/*
 * On click, marks user activity and sends a single packet with command byte -119 over the shared
 * Network instance.
 */
package app.bet.table;

import app.network.Network;
import app.network.Packet;
import app.screen.GameState;
import app.game.widget.ActionButton;

final class RebetRequestButton extends ActionButton
{
    final GameScreen screen;

    RebetRequestButton(final GameScreen screen, final String label) {
        super(label);
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        GameState.getInstance().onUserAction();
        try {
            final Packet msg = new Packet((byte)(-119));
            Network.getInstance().send(msg);
        }
        catch (Exception ex) {
            // Send failures are only printed; the button shows no error and does not retry.
            ex.printStackTrace();
        }
    }
}
