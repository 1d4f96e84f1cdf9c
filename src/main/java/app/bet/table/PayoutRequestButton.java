package app.bet.table;

import app.net.Network;
import app.net.Packet;
import app.screen.GameState;
import app.ui.ActionButton;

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
        if (!GameState.getInstance().progress.id.equals(this.screen.tableId)) {
            // This needs a nonzero sum of both panels' bottom totals and all four areas. The
            // packet is sent only while sessionCount is below 4.
            if (this.screen.bigBetPanel.bottomTotal + this.screen.smallBetPanel.bottomTotal + this.screen.areaPanel.area1.total + this.screen.areaPanel.area2.total + this.screen.areaPanel.area3.total + this.screen.areaPanel.area4.total != 0L) {
                this.screen.actionPanel.setEnabled(true);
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
