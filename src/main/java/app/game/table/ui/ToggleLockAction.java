/*
 * Lock button that only the table owner can use, matched by username against ownerName; clicks
 * from anyone else do nothing.
 */
package app.game.table.ui;

import app.game.widget.ActionButton;
import app.network.handler.Analytics;
import app.screen.GameState;

final class ToggleLockAction extends ActionButton {
    final LevelView owner;

    ToggleLockAction(LevelView owner, com.badlogic.gdx.graphics.g2d.TextureRegion region) {
        super(region);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        if (GameState.getInstance().progress.username.equals(this.owner.ownerName)) {
            // When locked it sends lock with an empty string, when unlocked it sends "khoa", and
            // the local toggle flips right away.
            if (this.owner.lockToggle.isLocked) {
                Analytics.lock("");
            } else {
                Analytics.lock("khoa");
            }

            this.owner.lockToggle.setLocked(!this.owner.lockToggle.isLocked);
        }

    }
}
