/*
 * An image-only home-screen button that asks the platform layer to open a page. It passes the game
 * config's page id and the app id constant. The router given to the constructor is the path to the
 * game, its platform and its config. All of these are read at click time, so later config changes
 * are picked up.
 */
package app.ui.lobby;

import app.config.AppConfig;
import app.game.screen.ScreenRouter;
import app.game.widget.ActionButton;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
/**
 * Image button that opens a page through the platform.
 */
final class HomeFanpageButton extends ActionButton {
	final HomeScreen screen;
	final ScreenRouter router;

	HomeFanpageButton(HomeScreen screen, final TextureRegion region, final ScreenRouter router) {
		super(region);
		this.screen = screen;
		this.router = router;
	}

	@Override
	public final void onClick() {
		// Passes the configured page id together with AppConfig.facebookAppId.
		this.router.game.platform.openFanpage(this.router.game.gameConfig.getFanpage(), AppConfig.facebookAppId);
	}
}
