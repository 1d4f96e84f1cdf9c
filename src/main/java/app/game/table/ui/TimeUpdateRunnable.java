/*
 * Posted runnable that activates the banner and shows the given amount beside the call option,
 * setting the bar to it without the score cap that ScoreUpdateRunnable applies.
 */
package app.game.table.ui;

import app.config.AppConfig;
import app.screen.GameState;

final class TimeUpdateRunnable implements Runnable {
    final GameTableStage owner;
    final long amount;

    TimeUpdateRunnable(GameTableStage owner, long amount) {
        this.owner = owner;
        this.amount = amount;
    }

    @Override
    public final void run() {
        this.owner.banner.setActive(true);
        this.owner.scoreLabel.setText(AppConfig.callOptions[this.owner.callIndex] + " " + GameState.formatCount(this.amount));
        this.owner.scoreBar.setValue(this.amount);
    }
}
