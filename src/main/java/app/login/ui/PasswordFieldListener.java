/*
 * Click handler that hands the password field to the shared on-screen keyboard: it resets the
 * keyboard, binds the field with its placeholder, and sets an unlabeled action with a
 * PasswordCallback.
 */
package app.login.ui;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class PasswordFieldListener extends ClickListener {
	final LoginPanel panel;
	final LoadingScreen screen;

	PasswordFieldListener(LoginPanel panel, LoadingScreen controller) {
		this.panel = panel;
		this.screen = controller;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		panel.controller.router.keyboard.reset();
		panel.controller.router.keyboard.bind(panel.passwordField, true,"  Mật khẩu");
		panel.controller.router.keyboard.setAction("", true, panel, new PasswordCallback(this));
	}
}
