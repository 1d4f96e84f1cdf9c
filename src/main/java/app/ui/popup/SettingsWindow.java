/*
 * buildContent puts a SettingsPopup, made with the owner game and this window, into content; all
 * settings logic lives in that popup.
 */
package app.ui.popup;

import app.game.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

/**
 * Popup hosting a SettingsPopup as its content, with no behaviour of its own.
 */
public final class SettingsWindow extends PopupDialog {
	public SettingsWindow(Window.WindowStyle style, MainGame game) {
		super(style, game);
	}

	@Override
	public void buildContent() {
		content = new SettingsPopup(owner, this);
	}
}
