/*
 * Close button for the mini poker dialog; a click closes the dialog's host popup.
 */
package app.cards.ui;

import app.game.widget.ActionButton;

final class MiniPokerCloseButton extends ActionButton {
	@Override
	public final void onClick() {
		this.miniPoker.host.close();
	}

	MiniPokerCloseButton(MiniPokerDialog dialog, String string) {
		super(string);
		this.miniPoker = dialog;
	}

	final MiniPokerDialog miniPoker;
}
