/*
 * An image-only home-screen button that asks the platform layer to dial a support number. The
 * number is read from the game config on each click, and AppConfig.supportPhone is used instead
 * when the configured value is empty. The router passed in is the only route to both the platform
 * and the config.
 */
package app.ui.lobby;

import app.config.AppConfig;
import app.game.screen.ScreenRouter;
import app.game.widget.ActionButton;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
/**
 * Image button that dials support from the home screen.
 */
final class HomeHelpButton extends ActionButton {
	final HomeScreen screen;
	final ScreenRouter router;

	HomeHelpButton(HomeScreen homeScreen, final TextureRegion region, final ScreenRouter router) {
		super(region);
		this.screen = homeScreen;
		this.router = router;
	}

	@Override
	public final void onClick() {
		// An empty configured number falls back to AppConfig.supportPhone. A null from
		// getPhone() would throw here.
		this.router.game.platform.dial(this.router.game.gameConfig.getPhone().equals("") ? AppConfig.supportPhone
				: this.router.game.gameConfig.getPhone());
	}
}
