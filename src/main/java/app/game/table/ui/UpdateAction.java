/*
 * One-shot action that refreshes the score display with LevelView.updateId; returning true
 * finishes it after one act.
 */
package app.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.Action;

final class UpdateAction extends Action {
    final LevelView owner;

    UpdateAction(LevelView owner) {
        this.owner = owner;
    }

    @Override
    public final boolean act(float delta) {
        this.owner.scoreDisplay.update(LevelView.updateId);
        return true;
    }
}
