/*
 * Invite-all button. A click calls Analytics.invite with the name of each item still in the
 * dialog's list, then closes the host popup.
 */
package app.ui.popup;

import app.network.handler.Analytics;
import app.game.widget.ActionButton;

final class DeleteAllButton extends ActionButton {
	DeleteAllButton(ItemListDialog parent, String normalTexture) {
		super(normalTexture);
		owner = parent;
	}

	final ItemListDialog owner;

	@Override
	public void onClick() {
		for(int i = 0; i < owner.items.size(); i++) {
			Analytics.invite(owner.items.get(i).name);
		}
		owner.host.close();
	}
}
