/*
 * Seat button built from a label and a TextureRegion. Its click passes false for all three
 * setPanels flags, so the result does not depend on the seat's expanded state, unlike the toggling
 * buttons.
 */
package app.screen;

import app.game.player.PlayerSeat;

import app.game.table.ui.LevelView;
import app.network.handler.Analytics;
import app.game.widget.ActionButton;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
/**
 * Button that closes the seat's menu and then logs the click.
 */
public final class LeaveButton extends ActionButton {
	final PlayerSeat screen;

	public LeaveButton(PlayerSeat gameScreen, String label, TextureRegion region, LevelView levelView) {
		super(label, region);
		screen = gameScreen;
		view = levelView;
	}

	final LevelView view;

	@Override
	public final void onClick() {
		screen.setPanels(false, false, false);
		Analytics.logClick();
	}
}
