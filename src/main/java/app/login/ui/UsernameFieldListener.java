package app.login.ui;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class UsernameFieldListener extends ClickListener {
	final LoginPanel panel;
	final LoadingScreen screen;

	UsernameFieldListener(LoginPanel panel, LoadingScreen controller) {
		this.panel = panel;
		this.screen = controller;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		panel.controller.router.background.clear();
		panel.controller.router.background.bind(panel.usernameField, true,"  Tên đăng nhập");
		panel.controller.router.background.setAction("Next", false, panel, new UsernameCallback(this));
	}
}
