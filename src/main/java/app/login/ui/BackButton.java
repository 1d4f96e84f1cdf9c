/*
 * Button on the registration panel that, when triggered, shows the login menu again and hides the
 * registration panel through the loading screen's showMenu(true).
 */
package app.login.ui;

import app.game.widget.ActionButton;

final class BackButton extends ActionButton {
    final RegisterPanel panel;
    final LoadingScreen screen;

	BackButton(RegisterPanel panel, String paramString, LoadingScreen screen) {
		super(paramString);
        this.panel = panel;
        this.screen = screen;
	}
	@Override
	public final void onTrigger() {
		panel.screen.showMenu(true);
	}
}
