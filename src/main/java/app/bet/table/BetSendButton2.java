/*
 * On click, marks user activity through GameState, sends command byte 2 via Analytics, then
 * enables the screen's big bet buttons in the same call.
 */
package app.bet.table;

import app.network.handler.Analytics;
import app.screen.GameState;
import app.game.widget.ActionButton;

final class BetSendButton2 extends ActionButton
{
    final GameScreen screen;

    BetSendButton2(final GameScreen screen, final String label) {
        super(label);
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        GameState.getInstance().onUserAction();
        Analytics.sendCommand((byte)2);
        this.screen.bigBetButtons.setEnabled(true);
    }
}
