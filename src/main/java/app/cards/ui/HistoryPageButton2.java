/*
 * Page selector for the history dialog: each button keeps its 1-based page number, which refresh
 * passes as i + 1, and a click asks the dialog to show that page.
 */
package app.cards.ui;

import app.game.widget.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;

final class HistoryPageButton2 extends ActionButton {
	@Override
	public final void onClick() {
		this.historyDialog.showPage(this.pageIndex);
	}

	HistoryPageButton2(HistoryDialog2 dialog, String string,
			TextureAtlas.AtlasRegion region, BitmapFont bitmapFont, Color color, int i) {
		super(string, region, bitmapFont, color);
		this.historyDialog = dialog;
		this.pageIndex = i;
	}

	final HistoryDialog2 historyDialog;

	final int pageIndex;
}
