/*
 * Popup dialog whose content is a MiniPokerDialog; after the superclass setup has run, the
 * constructor casts content to that type and builds its controls.
 */
package app.cards.ui;

import app.game.MainGame;
import app.game.screen.ScreenRouter;
import app.ui.popup.PopupDialog;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class TableDialog extends PopupDialog {
	
	protected ScreenRouter game;

	public TableDialog(Window.WindowStyle style, MainGame app, ScreenRouter game) {
		super(style, app);

		this.game = game;
		
		((MiniPokerDialog)content).buildControls();
		
	}
	
	@Override
	public void buildContent() {
		
		content = new MiniPokerDialog(owner, this);
	}
	
	
}
