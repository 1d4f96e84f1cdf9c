/*
 * Close button for the history dialog; a click closes that dialog's host popup.
 */
package app.cards.ui;

import app.game.widget.ActionButton;

final class HistoryCloseButton2 extends ActionButton {
	@Override
	public final void onClick() {
		this.historyDialog.host.close();
	}

	HistoryCloseButton2(HistoryDialog2 dialog, String string) {
		super(string);
		this.historyDialog = dialog;
	}

	final HistoryDialog2 historyDialog;
}
