/*
 * Icon button in the loading screen's top-left corner that dials the support line: the phone from
 * the game config, or AppConfig.supportPhone when that phone is an empty string.
 */
package app.login.ui;

import app.config.AppConfig;
import app.game.widget.ActionButton;
import app.game.screen.ScreenRouter;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
final class HotlineButton extends ActionButton {
    final ScreenRouter app;
    final LoadingScreen owner;
	HotlineButton(LoadingScreen menuScreen, TextureRegion paramTextureRegion, ScreenRouter app) {
		super(paramTextureRegion);
		this.owner = menuScreen;
        this.app = app;
	}
	@Override
    public final void onTrigger() {
        // Same fallback rule the hotline label uses for its text, so the number shown is the
        // number dialled; getPhone() must not return null, since equals is called on it.
        app.game.platform.dial(app.game.gameConfig.getPhone().equals("") ? AppConfig.supportPhone : app.game.gameConfig.getPhone());
    }
}
