/*
 * Text-styled button, drawn with a given texture, font and color, that opens the router's
 * forgot-password dialog. It reaches the router through the panel's controller rather than through
 * its own screen field.
 */
package app.login.ui;

import app.game.widget.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
final class ForgotPasswordButton extends ActionButton {
	final LoginPanel panel;
	final LoadingScreen screen;

	ForgotPasswordButton(LoginPanel panel, String label, TextureRegion Sprite, BitmapFont BitmapFont, Color color, LoadingScreen controller) {
		super(label, Sprite, BitmapFont, color);
		this.panel = panel;
		this.screen = controller;
	}

	@Override
	public final void onTrigger() {
		panel.controller.router.forgotPasswordDialog().show();
	}
}
