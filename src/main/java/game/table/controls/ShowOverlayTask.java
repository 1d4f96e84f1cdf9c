/*
 * Posted by placeOverlay when animating; makes the overlay visible, then shrinks it to half scale
 * while moving it to overlayX and overlayY, both over 0.5 seconds.
 */
package game.table.controls;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;

final class ShowOverlayTask implements Runnable {
	@Override
	public final void run() {
		this.panel.overlay.setVisible(true);
		ScaleToAction scale = Actions.scaleTo(0.5F, 0.5F, 0.5F);
		// The target is read when this runs, not when the task was posted.
		MoveToAction moveTo = Actions.moveTo(this.panel.overlayX, this.panel.overlayY, 0.5F);
		this.panel.overlay.clearActions();
		this.panel.overlay.addAction(Actions.parallel(scale, moveTo));
	}

	ShowOverlayTask(ActionPanel panel) {
		this.panel = panel;
	}

	final ActionPanel panel;
}
