package app.screen;

import com.badlogic.gdx.scenes.scene2d.Action;

/**
 * Action that hides screen.widget; act returns true on every call.
 */
final class HideWidgetAction extends Action {
	final GameScreen screen;

	HideWidgetAction(GameScreen gameScreen) {
		screen = gameScreen;
	}

	@Override
	public final boolean act(float delta) {
		screen.widget.setVisible(false);
		return true;
	}
}
