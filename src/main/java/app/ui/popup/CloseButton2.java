/*
 * Close button for the invite list dialog; a click calls close on that dialog's host popup.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class CloseButton2 extends ActionButton {
	CloseButton2(ItemListDialog parent, String normalTexture) {
		super(normalTexture);
		owner = parent;
	}

	final ItemListDialog owner;

	@Override
	public void onClick() {
		owner.host.close();
	}

}
