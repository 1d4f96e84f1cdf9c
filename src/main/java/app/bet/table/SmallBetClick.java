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
        // A bet goes out only while betting is open and the progress id differs from this table's
        // id.
        if (this.screen.bettingOpen) {
            if (!GameState.getInstance().progress.id.equals(this.screen.tableId)) {
                if (this.router.getChatOverlay().isVisible()) {
                    this.router.getChatOverlay().setVisible(false);
                }
                // Side code 0 is sent with the screen's current bet value.
                Analytics.sendBet((byte)0, this.screen.betValue);
            }
        }
        else {
            // When betting is closed the player gets a message and nothing is sent.
            this.router.getChatOverlay().showMessage("Chưa đến thời gian đặt cược !");
        }
    }
}
