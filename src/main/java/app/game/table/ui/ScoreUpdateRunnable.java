/*
 * Posted runnable that shows a call amount capped at seat 0's score beside the call option; e.g.
 * amount 500 with score 300 shows and fills 300.
 */
package app.game.table.ui;

import app.config.AppConfig;
import app.screen.GameState;

final class ScoreUpdateRunnable implements Runnable {
    final GameTableStage owner;
    final long amount;

    ScoreUpdateRunnable(GameTableStage owner, long amount) {
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public final void run() {
        if (this.amount > this.owner.seats[0].score) {
            this.owner.scoreLabel.setText(AppConfig.callOptions[this.owner.callIndex] + " " + GameState.formatCount(this.owner.seats[0].score));
            this.owner.scoreBar.setValue(this.owner.seats[0].score);
        } else {
            this.owner.scoreLabel.setText(AppConfig.callOptions[this.owner.callIndex] + " " + GameState.formatCount(this.amount));
            this.owner.scoreBar.setValue(this.amount);
        }

        // When the label is hidden, the bar and text are set back to zero and the bare call
        // option, overriding the values just written.
        if (!this.owner.scoreLabel.isVisible()) {
            this.owner.scoreBar.setValue(0L);

            this.owner.scoreLabel.setText(AppConfig.callOptions[this.owner.callIndex]);
        }
    }
}
