/*
 * Withdraw button: when GameState reports time up, it opens a confirmation handled by
 * WithdrawConfirmListener and raises the buy-in dialog to z-index 1000; otherwise it sets the
 * buy-in dialog's range from startTime and lastUpdate.
 */
package app.game.table.ui;

import app.game.widget.ActionButton;
import app.screen.GameState;

final class WithdrawAction extends ActionButton {
    final GameTableStage owner;

    WithdrawAction(GameTableStage owner, String imageName) {
        super(imageName);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        if (GameState.getInstance().isTimeUp()) {
            this.owner.router.confirmDialog().ask("Không đủ tiền để rút, bạn có muốn nạp thêm?", new WithdrawConfirmListener(this));
            this.owner.router.buyInDialog().setZIndex(1000);
        } else {
            long startTime = GameState.getInstance().startTime;
            this.owner.router.buyInDialog().setBetRange(GameState.getInstance().startTime, GameState.getInstance().lastUpdate, 2, 0, 0, 1);
        }

    }
}
