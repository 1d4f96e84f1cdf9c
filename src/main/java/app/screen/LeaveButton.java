package app.screen;

import app.game.table.ui.LevelView;
import app.network.handler.Analytics;
import app.ui.ActionButton;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
/**
 * Button that closes the controller's room and then logs the click.
 */
final class LeaveButton extends ActionButton {
	final GameScreen screen;

	LeaveButton(GameScreen gameScreen, String label, TextureRegion region, LevelView levelView) {
		super(label, region);
		screen = gameScreen;
		view = levelView;
	}

	final LevelView view;

	@Override
	public final void onClick() {
		view.controller.getRoom().close();
		Analytics.logClick();
	}
}
