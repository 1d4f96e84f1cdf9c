/*
 * Posted by ActionPanel.hideOverlayLater; runs a 0.2-second shrink of the overlay to zero scale,
 * followed by HideOverlayAction hiding it.
 */
package game.table.controls;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.RunnableAction;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;

final class HideOverlayTask implements Runnable {
	@Override
	public final void run() {
		ScaleToAction scale = Actions.scaleTo(0.0F, 0.0F, 0.2F);
		RunnableAction run = Actions.run(new HideOverlayAction(this));
		// Clearing first drops any running ShowOverlayTask grow and move, so the two animations
		// never overlap.
		this.panel.overlay.clearActions();
		this.panel.overlay.addAction(Actions.sequence(scale, run));
	}

	HideOverlayTask(ActionPanel panel) {
		this.panel = panel;
	}

	final ActionPanel panel;
}
