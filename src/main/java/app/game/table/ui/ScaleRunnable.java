/*
 * Flips a card to a new face: it sets the card's value, runs GameState's hide task, squashes the
 * width to zero, then scales it back over 0.6 seconds.
 */
package app.game.table.ui;

import app.game.widget.Card;
import app.screen.GameState;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class ScaleRunnable implements Runnable {
    final LevelView owner;
    final Card card;
    final int index;

    ScaleRunnable(LevelView owner, Card card, int index) {
        this.owner = owner;
        this.card = card;
        this.index = index;
    }

    @Override
    public final void run() {
        float scaleX = this.card.getScaleX();
        float scaleY = this.card.getScaleY();
        // A width scale under 0.75 counts as mid-flip, so the height scale becomes the target;
        // e.g. scale (0.2, 1) animates back to (1, 1).
        float targetScaleX = scaleX < 0.75F ? scaleY : scaleX;
        this.card.setValue(this.index);
        GameState.getInstance().runHideTask();
        this.card.setScale(0.0F, scaleY);
        this.card.clearActions();
        this.card.addAction(Actions.scaleTo(targetScaleX, scaleY, 0.6F));
    }
}
