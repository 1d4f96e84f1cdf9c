/*
 * Scene2d action that hides the seat's overlay; act returns true, so the action finishes after a
 * single frame.
 */
package app.screen;

import app.game.player.PlayerSeat;

import com.badlogic.gdx.scenes.scene2d.Action;

final class HideOverlayAction extends Action {
	final PlayerSeat screen;

	HideOverlayAction(PlayerSeat gameScreen) {
		screen = gameScreen;
	}

	@Override
	public final boolean act(float delta) {
		screen.overlay.setVisible(false);
		return true;
	}
}
