/*
 * Password login button: it validates the two fields, then shows the login screen, stores the
 * credentials in GameState, calls the platform login and saves the credentials to the game config.
 */
package app.login.ui;

import app.screen.GameState;
import app.game.widget.ActionButton;

final class LoginButton extends ActionButton {
	final LoginPanel panel;
	final LoadingScreen screen;

	LoginButton(LoginPanel panel, String label, LoadingScreen controller) {
		super(label);
		this.panel = panel;
		this.screen = controller;
	}

	@Override
	public final void onTrigger() {
		// Set before any check, so it is true even when validation fails.
		panel.controller.loaded = true;
		if (panel.usernameField.isVisible()) {
			if (panel.usernameField.getText().length() > 0 &&
				panel.passwordField.getText().length() > 0) {
				// Names need at least 6 characters: "abcde" is rejected and "abcdef" passes.
				if (panel.usernameField.getText().length() < 6) {
					panel.controller.router.getRegisterScreen().showMessage("Tên đăng nhập phải lớn hơn 5 ký tự", null);
				} else {
					
					panel.controller.router.getLoginScreen().show();
					GameState.getInstance().lastTitle = panel.usernameField.getText();
					GameState.getInstance().status = panel.passwordField.getText();
					panel.controller.tabIndex = 1;			
					
					// Here lastTitle holds the username and status holds the password; the third
					// argument is empty.
					panel.controller.router.game.platform.login(GameState.getInstance().lastTitle,GameState.getInstance().status,"");
					
					panel.controller.router.game.gameConfig.setUsername(panel.usernameField.getText());
					panel.controller.router.game.gameConfig.setPassword(panel.passwordField.getText());
					
				}
			} else {
				panel.controller.router.getRegisterScreen().showMessage("Bạn chưa nhập tên đăng nhập hoặc mật khẩu", null);
			}
		}
		
	}
}
