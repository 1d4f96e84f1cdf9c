/*
 * Posted runnable that clears the score display: the label shows only the call option at
 * callIndex, and the bar drops to zero.
 */
package app.game.table.ui;

import app.config.AppConfig;

final class ResetScoreRunnable implements Runnable {
    final GameTableStage owner;

    ResetScoreRunnable(GameTableStage owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        this.owner.scoreLabel.setText(AppConfig.callOptions[this.owner.callIndex]);
        this.owner.scoreBar.setValue(0L);
    }
}
