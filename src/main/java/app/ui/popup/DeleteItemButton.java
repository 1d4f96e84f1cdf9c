/*
 * Per-row button in the invite list. A click invites that row's item by name, removes the item
 * from the dialog's list, and decrements the count. It then removes the row's group from the table
 * and closes the popup once the count reaches zero.
 */
package app.ui.popup;

import app.model.Item;
import app.network.handler.Analytics;
import app.game.widget.ActionButton;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

final class DeleteItemButton extends ActionButton {
	DeleteItemButton(ItemListDialog parent, String normalTexture, com.badlogic.gdx.graphics.g2d.TextureRegion texture, Item item, Group[] actors, int k, Table table) {
		super(normalTexture, texture);
		owner = parent;
		this.item = item;
		this.groupActors = actors;
		// index picks this row's group out of the shared actors array, so it must match the row
		// this item was placed in.
		this.index = k;
		this.table = table;
	}

	final Item item;
	final Group[] groupActors;
	final int index;
	final ItemListDialog owner;
	final Table table;

	@Override
	public void onClick() {
		Analytics.invite(item.name);
		// Invited players leave the list, so "Mời tất cả" does not invite them again.
		owner.items.remove(item);
		owner.itemCount--;
		table.removeActor(groupActors[index]);
		if(owner.itemCount <= 0) {
			owner.host.close();
		}
	}
}
