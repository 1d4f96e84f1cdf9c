package app.ui.lobby;

import app.config.AppConfig;
import app.game.screen.ScreenRouter;
import app.ui.widget.ActionButton;

import com.badlogic.gdx.graphics.g2d.ai;

/**
 * Image button that opens a page through the platform.
 */
final class ShowHelpAction extends ActionButton {
	final HomeScreen screen;
	final ScreenRouter router;

	ShowHelpAction(HomeScreen screen, final ai region, final ScreenRouter router) {
		this.screen = screen;
		this.router = router;
		super(region);
	}

	@Override
	public final void onClick() {
		// Passes the configured page id together with AppConfig.facebookAppId.
		this.router.game.platform.openPage(this.router.game.gameConfig.getPageId(), AppConfig.facebookAppId);
	}
}
