/*
 * One-shot action that ends FloatingMenu's idle fade by hiding both spinning ring images,
 * completing in a single frame.
 */
package app.bet.chips;

import com.badlogic.gdx.scenes.scene2d.Action;

final class HideRingsAction extends Action {
    final FloatingMenu menu;

    HideRingsAction(FloatingMenu thisMenu) {
        menu = thisMenu;
    }

    @Override
    public boolean act(float delta) {
        menu.rotatingRingOuter.setVisible(false);
        menu.rotatingRingInner.setVisible(false);

        return true;
    }
}
