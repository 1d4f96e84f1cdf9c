/*
 * Settings icon on the loading screen; triggering it opens the profile screen that the router
 * returns, and the stored screen reference is not read.
 */
package app.login.ui;

import app.game.widget.ActionButton;
import app.game.screen.ScreenRouter;

final class SettingsButton extends ActionButton {
    final ScreenRouter app;
    final LoadingScreen screen;
	SettingsButton(LoadingScreen menuScreen, String paramString, ScreenRouter app) {
		super(paramString);
		this.screen = menuScreen;
        this.app = app;
	}
	@Override
    public final void onTrigger() {
		app.getProfileScreen().open();
    }
}
