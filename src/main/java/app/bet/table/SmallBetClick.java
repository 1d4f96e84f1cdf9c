/*
 * Bet panel whose click sends bet kind 0 with the screen's selected amount while betting is open,
 * and otherwise shows a notice that betting has not started.
 */
package app.bet.table;

import app.game.screen.ScreenRouter;
import app.network.handler.Analytics;
import app.screen.GameState;

final class SmallBetClick extends BigBetPanel
{
    final GameScreen screen;
    final ScreenRouter router;

    SmallBetClick(final GameScreen screen, final ScreenRouter router) {
        this.screen = screen;
        this.router = router;
    }

    @Override
    public final void onBet() {
        if (this.screen.bettingOpen) {
            // When the current username equals roundKey, the click is silently ignored.
            if (!GameState.getInstance().progress.username.equals(this.screen.roundKey)) {
                // Any visible notice is hidden before the bet is sent.
                if (this.screen.session.getNotice().isVisible()) {
                    this.screen.session.getNotice().setVisible(false);
                }
                Analytics.sendBet((byte)0, this.screen.selectedBet);
            }
        }
        else {
            this.screen.session.getNotice().showMessage("Chưa đến thời gian đặt cược !");
        }
    }
}
