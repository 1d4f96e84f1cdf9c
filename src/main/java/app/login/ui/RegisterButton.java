/*
 * Button that calls the controller's showMenu(false) and does no login work itself.
 */
package app.login.ui;

import app.game.widget.ActionButton;

final class RegisterButton extends ActionButton {
	final LoginPanel panel;
	final LoadingScreen screen;

	RegisterButton(LoginPanel panel, String label, LoadingScreen controller) {
		super(label);
		this.panel = panel;
		this.screen = controller;
	}

	@Override
	public final void onTrigger() {
		panel.controller.showMenu(false);
	}
}
