/*
 * On click, marks user activity through GameState, sends command byte 1 via Analytics, then
 * enables the screen's small bet buttons in the same call.
 */
package app.bet.table;

import app.network.handler.Analytics;
import app.screen.GameState;
import app.game.widget.ActionButton;

final class BetSendButton1 extends ActionButton
{
    final GameScreen screen;

    BetSendButton1(final GameScreen screen, final String label) {
        super(label);
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        GameState.getInstance().onUserAction();
        Analytics.sendCommand((byte)1);
        this.screen.smallBetButtons.setEnabled(true);
    }
}
