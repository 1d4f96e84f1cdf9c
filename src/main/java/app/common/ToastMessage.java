/*
 * Shows a centred label with a popup background for a given number of seconds, restarting cleanly
 * when shown again.
 */
package app.common;

import app.assets.Assets;
import app.game.MainGame;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

/** A short note near the top of the screen that fades out after a few seconds. */
public final class ToastMessage extends Label {
	public ToastMessage() {
		// A copied style, so setting its background leaves the shared labelStyle18 unchanged.
		super("", new LabelStyle(Assets.getInstance().labelStyle18));
		getStyle().background = new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("nenpopup"));
		setAlignment(Align.center);
		setVisible(false);
	}

	public void show(String text, int seconds) {
		setText(text);
		// Sized to the text plus 20 px on each side and 10 px above and below.
		setSize(getPrefWidth() + 40, getPrefHeight() + 20);
		setPosition(MainGame.screenWidth / 2f - getWidth() / 2, MainGame.screenHeight - getHeight() - 60);
		// Pending fades are dropped and alpha set to 0 before fading in, so a repeat call starts
		// from invisible.
		clearActions();
		setVisible(true);
		addAction(Actions.sequence(Actions.alpha(0), Actions.fadeIn(0.2f), Actions.delay(seconds), Actions.fadeOut(0.3f), Actions.visible(false)));
	}
}
