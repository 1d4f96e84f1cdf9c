/*
 * A popup dialog whose buildContent creates a HistoryDialog2 with this dialog as its host.
 */
package app.cards.ui;

import app.game.MainGame;
import app.ui.popup.PopupDialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class PrizeDialog extends PopupDialog {

	public PrizeDialog(Window.WindowStyle style, MainGame owner_) {
		super(style, owner_);
	}
	
	@Override
	public final void buildContent() {
		content = new HistoryDialog2(owner, this);
	}
}
