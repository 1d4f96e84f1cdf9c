/*
 * Button that starts a social login through the platform when AppConfig.musicEnabled is set, and
 * otherwise shows a temporarily-locked message.
 */
package app.login.ui;

import app.config.AppConfig;
import app.screen.GameState;
import app.game.widget.ActionButton;

final class FacebookButton extends ActionButton {
	final LoginPanel panel;
	final LoadingScreen screen;

	FacebookButton(LoginPanel panel, String label, LoadingScreen controller) {
		super(label);
		this.panel = panel;
		this.screen = controller;
	}

	@Override
	public final void onTrigger() {
		if (AppConfig.musicEnabled) {
			GameState.muted = true;
			// Records tab 2, where the password login records 1, and shows the login screen before
			// the platform call.
			panel.controller.tabIndex = 2;
			panel.controller.router.getLoginScreen().show();
			panel.controller.router.game.platform.loginWithFacebook();
			panel.controller.loaded = true;
		} else {
			panel.controller.router.getRegisterScreen().showMessage("Chức năng này đang tạm khóa !");
		}
		
	}
}
