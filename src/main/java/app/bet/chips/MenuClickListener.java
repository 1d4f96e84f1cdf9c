/*
 * Toggles the floating menu on a tap of its ring. Opening spins and grows the wheel, slides the
 * button so the whole wheel fits on screen and starts the idle timer that runs hideAction; closing
 * only collapses the wheel.
 */
package app.bet.chips;

import app.game.MainGame;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class MenuClickListener extends ClickListener {
	final FloatingMenu menu;

	MenuClickListener(FloatingMenu flMenu) {
		menu = flMenu;
	}

	@Override
	public void clicked(InputEvent event, float x, float y) {
		// A release that ends a drag also reaches clicked, so the toggle is skipped while the drag
		// listener still reports dragging.
		if( !menu.dragListener.isDragging() ) { // click event
			// Toggle the menu
			menu.expanded = !menu.expanded;
			menu.rotatingRingOuter.setVisible(true);
			menu.rotatingRingInner.setVisible(true);

			// 	expanding on click
			if (menu.expanded) {
				menu.expanded = true;
				final MenuWheel menuWheel = menu.menuWheel;
				// Starts from scale 0 and 360 degrees so the animation below unwinds to 0 degrees
				// while growing to full size, the reverse of collapse().
				menuWheel.setScale(0.0F);
				menuWheel.setRotation(360.0F);
				menuWheel.setVisible(true);

				menuWheel.clearActions();
				menuWheel.addAction(
						Actions.parallel(
								Actions.rotateBy( -360f, 0.5f),
								Actions.scaleTo( 1, 1, 0.5f)
						)
				);

				// keep the expanded wheel inside the screen
				final float menuX = menu.getX();
				final float menuY = menu.getY();
				float targetX = menuX;
				float targetY = menuY;
				// The wheel is centered on the ring, so its left edge sits at x + ring/2 -
				// wheel/2; with a 300-wide wheel and a 100-wide ring, x below 100 is raised to
				// 100, and the right and vertical limits work the same way.
				if (menuX < menu.menuWheel.getWidth() / 2 - menu.ring.getWidth() / 2) {
					targetX = menu.menuWheel.getWidth() / 2 - menu.ring.getWidth() / 2;
				} else {
					targetX = menuX;
					if (menuX >= MainGame.screenWidth - (menu.menuWheel.getWidth() / 2 + menu.ring.getWidth() / 2)) {
						targetX = MainGame.screenWidth - (menu.menuWheel.getWidth() / 2 + menu.ring.getWidth() / 2);
					}
				}
				if (menuY < menu.menuWheel.getHeight() / 2 - menu.ring.getHeight() / 2) {
					targetY = menu.menuWheel.getHeight() / 2 - menu.ring.getHeight() / 2;
				} else {
					targetY = menuY;
					if (menuY >= MainGame.screenHeight - (menu.menuWheel.getHeight() / 2 + menu.ring.getHeight() / 2)) {
						targetY = MainGame.screenHeight - (menu.menuWheel.getHeight() / 2 + menu.ring.getHeight() / 2);
					}
				}

				// Old timers are dropped and the shared hideAction is reset so it can run again in
				// the new sequence.
				menu.clearActions();
				menu.hideAction.reset();
				menu.addAction(Actions.moveTo(targetX, targetY, 0.2f, com.badlogic.gdx.math.Interpolation.circleIn ));

				// start hide timer
				menu.addAction(
						Actions.sequence(
								Actions.delay(5f),
								menu.hideAction,
								Actions.alpha(0.3f, 0.3f )
						)
				);
			}
			else {
				menu.collapse();
			}
		}

		super.clicked(event, x, y);
	}

}
