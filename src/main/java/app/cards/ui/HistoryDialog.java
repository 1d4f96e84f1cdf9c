/*
 * A popup dialog whose buildContent creates a HistoryPanel with this dialog as its host, so the
 * panel's close button closes it.
 */
package app.cards.ui;

import app.game.MainGame;
import app.ui.popup.PopupDialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class HistoryDialog extends PopupDialog {

	public HistoryDialog(Window.WindowStyle style, MainGame owner_) {
		super(style, owner_);
	}
	
	@Override
	public final void buildContent() {
		content = new HistoryPanel(owner, this);
	}
}
