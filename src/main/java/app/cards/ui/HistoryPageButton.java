/*
 * A numbered page button for the history panel. It keeps its page index and, on click, asks its
 * panel to show that page.
 */
package app.cards.ui;

import app.game.widget.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
final class HistoryPageButton extends ActionButton {
	
	/**
	 * The index is 1-based, because showPage reads pageButtons.get(pageIndex - 1).
	 */
	final int pageIndex;
	final HistoryPanel panel;

	HistoryPageButton(HistoryPanel owner, String label, TextureRegion region, BitmapFont font, Color color, int index) {
		super(label, region, font, color);
		panel = owner;
		pageIndex = index;
	}

	@Override
	public final void onClick() {
		panel.showPage(pageIndex);
	}
}
