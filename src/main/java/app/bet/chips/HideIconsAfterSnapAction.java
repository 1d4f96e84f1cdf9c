/*
 * One-shot action that hides the menu's two spinning ring images, reached through the drag
 * listener, and finishes on its first act call.
 */
package app.bet.chips;

import com.badlogic.gdx.scenes.scene2d.Action;

final class HideIconsAfterSnapAction extends Action{

	final MenuDragListener drag;
	
	HideIconsAfterSnapAction(MenuDragListener dragger) {
		drag = dragger;
	}
	
    @Override
    public boolean act(float delta) {
        drag.menu.rotatingRingOuter.setVisible(false);
        drag.menu.rotatingRingInner.setVisible(false);

        return true;
    }
}
