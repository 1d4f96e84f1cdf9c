/*
 * A close button for the history panel: a click closes the dialog hosting its HistoryPanel.
 */
package app.cards.ui;

import app.game.widget.ActionButton;

final class HistoryCloseButton extends ActionButton {
	
	final HistoryPanel panel;

	HistoryCloseButton(HistoryPanel owner, String label) {
		super(label);
		panel = owner;
	}

	@Override
	public final void onClick() {
		panel.host.close();
	}
}
