/*
 * Button that opens the router's settings dialog; clicks while it is already showing are ignored,
 * so show is not called twice.
 */
package app.game.table.ui;

import app.game.widget.ActionButton;

final class ShowProfileAction extends ActionButton {
    final LevelView owner;

    ShowProfileAction(LevelView owner, com.badlogic.gdx.graphics.g2d.TextureRegion region) {
        super(region);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        if (!this.owner.router.settingsDialog().showing) {
            this.owner.router.settingsDialog().show();
        }

    }
}
