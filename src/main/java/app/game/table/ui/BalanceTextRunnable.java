/*
 * Posted runnable that writes the table's remaining-time text: endTime plus the stage offset minus
 * seat 0's clock delta, formatted by GameState.formatCount.
 */
package app.game.table.ui;

import app.screen.GameState;

final class BalanceTextRunnable implements Runnable {
    final GameTableStage owner;

    BalanceTextRunnable(GameTableStage owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.timeLabel.setText(GameState.formatCount(GameState.getInstance().endTime + this.owner.getOffset() - this.owner.seats[0].clock.delta));
    }
}
