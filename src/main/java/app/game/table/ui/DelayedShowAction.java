/*
 * One-shot stage action that reveals the start button unless a round is playing; returning true
 * ends the action after its first act.
 */
package app.game.table.ui;

import com.badlogic.gdx.scenes.scene2d.Action;

final class DelayedShowAction extends Action {
    final WaitingTableStage owner;

    DelayedShowAction(WaitingTableStage owner) {
        this.owner = owner;
    }

    @Override
    public final boolean act(float delta) {
        if (!this.owner.isPlaying) {
            this.owner.startButton.setVisible(true);
        }

        return true;
    }
}
