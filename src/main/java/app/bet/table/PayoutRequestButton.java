/*
 * On click, records user activity. If the summed bet values are non-zero, it enables the action
 * panel and may send a request packet with command byte -124.
 */
package app.bet.table;

import app.network.Network;
import app.network.Packet;
import app.screen.GameState;
import app.game.widget.ActionButton;

final class PayoutRequestButton extends ActionButton
{
    final GameScreen screen;

    PayoutRequestButton(final GameScreen screen, final String label) {
        super(label);
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        GameState.getInstance().onUserAction();
        // A user whose name equals roundKey gets only the activity mark.
        if (!GameState.getInstance().progress.username.equals(this.screen.roundKey)) {
            // Adds both panels' bottom totals to the four areas' myBet values. For example, 10000
            // on area1 with everything else at 0 sums to 10000 and passes, while all zeros stops
            // here.
            if (this.screen.bigBetPanel.bottomTotal + this.screen.smallBetPanel.bottomTotal + this.screen.areaPanel.area1.myBet + this.screen.areaPanel.area2.myBet + this.screen.areaPanel.area3.myBet + this.screen.areaPanel.area4.myBet != 0L) {
                this.screen.actionPanel.setEnabled(true);
                // When sessionCount is 4 or more, the panel is still enabled but no packet is
                // sent.
                if (this.screen.sessionCount < 4) {
                    try {
                        final Packet msg = new Packet((byte)(-124));
                        Network.getInstance().send(msg);
                    }
                    catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
            }
        }
    }
}
