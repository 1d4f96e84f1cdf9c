package app.bet.table;

import app.game.screen.ScreenRouter;
import app.network.handler.Analytics;
import app.screen.GameState;

final class BigBetClick extends SmallBetPanel
{
    final GameScreen screen;
    final ScreenRouter router;

    BigBetClick(final GameScreen screen, final ScreenRouter router) {
        this.screen = screen;
        this.router = router;
    }

    @Override
    public final void onBet() {
        // A bet goes out only while betting is open and the progress id differs from this table's
        // id.
        if (this.screen.bettingOpen) {
            if (!GameState.getInstance().progress.id.equals(this.screen.tableId)) {
                if (this.router.getChatOverlay().isVisible()) {
                    this.router.getChatOverlay().setVisible(false);
                }
                // Side code 1 is sent with the screen's current bet value.
                Analytics.sendBet((byte)1, this.screen.betValue);
            }
        }
        else {
            this.router.getChatOverlay().showMessage("Chưa đến thời gian đặt cược !");
        }
    }
}
