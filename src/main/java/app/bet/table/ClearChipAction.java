/*
 * Scene2d action that hides the chip marker of the bet area with the given name and marks that
 * marker inactive.
 */
package app.bet.table;

import com.badlogic.gdx.scenes.scene2d.Action;

final class ClearChipAction extends Action
{
    final GameScreen screen;
    final String name;

    ClearChipAction(final GameScreen screen, final String name) {
        this.screen = screen;
        this.name = name;
    }

    @Override
    public final boolean act(final float n) {
        this.screen.betAreas[this.screen.findAreaIndex(this.name)].chipMarker.setVisible(false);
        this.screen.betAreas[this.screen.findAreaIndex(this.name)].chipMarker.active = false;
        // Returning true ends the action after its first act call.
        return true;
    }
}
