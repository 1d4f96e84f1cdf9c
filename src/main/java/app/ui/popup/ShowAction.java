/*
 * One-shot action that sets the WaitingOverlay's visible flag and finishes at once; it does not
 * call setVisible on the actor.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.Action;

public final class ShowAction extends Action {

    final WaitingOverlay overlay;

    public ShowAction(WaitingOverlay waitingoverlay) {
        super();
        overlay = waitingoverlay;
    }

    @Override
    public final boolean act(float delta) {

        overlay.visible = true;
        return true;
    }
}
