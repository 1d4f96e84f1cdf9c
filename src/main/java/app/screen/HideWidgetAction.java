/*
 * Scene2d action that hides the seat's widget; act returns true, so the action finishes after a
 * single frame.
 */
package app.screen;

import app.game.player.PlayerSeat;

import com.badlogic.gdx.scenes.scene2d.Action;

final class HideWidgetAction extends Action {
	final PlayerSeat screen;

	HideWidgetAction(PlayerSeat gameScreen) {
		screen = gameScreen;
	}

	@Override
	public final boolean act(float delta) {
		screen.widget.setVisible(false);
		return true;
	}
}
