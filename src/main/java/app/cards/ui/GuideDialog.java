/*
 * A popup dialog whose buildContent creates a GuideContent with this dialog as its host, so the
 * guide's close button closes it.
 */
package app.cards.ui;

import app.game.MainGame;
import app.ui.popup.PopupDialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class GuideDialog extends PopupDialog {

	public GuideDialog(Window.WindowStyle style, MainGame owner_) {
		super(style, owner_);
	}
	
	@Override
	public final void buildContent() {
		content = new GuideContent(owner, this);
	}
}
