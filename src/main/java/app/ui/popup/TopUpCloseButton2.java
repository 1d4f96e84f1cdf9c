/*
 * Close button for the top-up dialog; a click calls close on the dialog's host popup.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class TopUpCloseButton2 extends ActionButton {
	TopUpCloseButton2(TopUpDialog parent, String normalTexture) {
		super(normalTexture);
		owner = parent;
	}

	final TopUpDialog owner;

	@Override
	public void onClick() {
		owner.host.close();
	}
}
