/*
 * Button that starts the countdown once per stage: the first click sets started, clamps timeLeft
 * and pushes it to the stage's time and range, and later clicks do nothing.
 */
package app.game.table.ui;

import app.game.widget.ActionButton;
import app.screen.GameState;

final class CountdownUpdateAction extends ActionButton {
    final GameTableStage owner;

    CountdownUpdateAction(GameTableStage owner, String imageName) {
        super(imageName);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        if (!this.owner.started) {
            this.owner.started = true;
            this.owner.timeLeft = this.owner.getDuration();
            // Clamp order is bestTime as a cap, zero as a floor, then duration as a cap again;
            // e.g. duration 90 with bestTime -5 gives -5, then 0.
            if (this.owner.timeLeft > GameState.getInstance().bestTime) {
                this.owner.timeLeft = GameState.getInstance().bestTime;
            }

            if (this.owner.timeLeft < 0L) {
                this.owner.timeLeft = 0L;
            }

            if (this.owner.timeLeft > this.owner.getDuration()) {
                this.owner.timeLeft = this.owner.getDuration();
            }

            this.owner.setTime(this.owner.timeLeft);
            // Both ends of the range shift by the offset minus seat 0's clock delta.
            this.owner.setRange(this.owner.timeLeft + this.owner.getOffset() - this.owner.seats[0].clock.delta, this.owner.getDuration() + this.owner.getOffset() - this.owner.seats[0].clock.delta);
        }

    }
}
