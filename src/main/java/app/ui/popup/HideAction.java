/*
 * One-shot action that hides its WaitingOverlay by clearing both the actor's visibility and the
 * overlay's own visible flag, then finishes at once.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.Action;

final class HideAction extends Action {
    final WaitingOverlay overlay;
    HideAction(WaitingOverlay owner) {
        super();
        this.overlay = owner;
    }
    
    @Override
    public final boolean act(float delta) {
        overlay.setVisible(false);
        overlay.visible = false;
        return true;
    }
}
