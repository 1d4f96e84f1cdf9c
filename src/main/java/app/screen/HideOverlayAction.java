package app.screen;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Action that hides screen.overlay; act returns true on every call.
 */
final class HideOverlayAction extends Action {
	final GameScreen screen;

	HideOverlayAction(GameScreen gameScreen) {
		screen = gameScreen;
	}

	@Override
	public final boolean act(float delta) {
		screen.overlay.setVisible(false);
		return true;
	}
}
