package app.ui.popup;

import app.game.MainGame;
import xtam.batdia.component.Window$WindowStyle;

/**
 * Popup hosting a SettingsPopup as its content, with no behaviour of its own.
 */
public final class InfoDialog extends PopupDialog {
	public InfoDialog(Window$WindowStyle style, MainGame game) {
		super(style, game);
	}

	@Override
	public void buildContent() {
		content = new SettingsPopup(owner, this);
	}
}
