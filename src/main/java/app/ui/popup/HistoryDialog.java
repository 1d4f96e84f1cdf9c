/*
 * Popup around an ItemListDialog that populateHistory fills with one row per Item. Each row is a
 * group holding a DeleteItemButton, with a name label on the left and a yellow value label on the
 * right. The rows are stacked in a vertically scrolling table that replaces any previous scroll
 * pane.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import app.assets.Assets;
import app.game.widget.ActionButton;
import app.game.MainGame;
import app.model.Item;

import java.util.ArrayList;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class HistoryDialog extends PopupDialog {
	public HistoryDialog(Window.WindowStyle style, MainGame game) {
		super(style, game);
	}

	@Override
	public void buildContent() {
		content = new ItemListDialog(owner, this);
	}

	/** populateHistory under MessageHandler's name. */
	public void setPlayers(ArrayList<Item> items) { populateHistory(items); }

	public void populateHistory(ArrayList<Item> items) {
		ItemListDialog itemList = (ItemListDialog) content;
		itemList.items.clear();
		itemList.items.addAll(items);

		// Removing the old pane first keeps repeated calls from layering one list on top of
		// another.
		if (itemList.scrollPane != null) {
			itemList.scrollPane.remove();
		}
		itemList.itemCount = items.size();

		// The groups array, the table and the row index are handed to each DeleteItemButton.
		Group[] groups = new Group[items.size()];
		Table table = new Table();
		table.align(10); // top | left

		for (int i = 0; i < items.size(); i++) {
			final Item item = items.get(i);
			table.row();
			groups[i] = new Group();

			ActionButton button = new DeleteItemButton(itemList, "", itemList.textboxTexture, item, groups, i, table);
			button.setSize(itemList.background.getWidth() - 25, button.getHeight());
			groups[i].addActor(button);

			Label label = new Label(item.name + "", Assets.getInstance().labelStyleU);
			// The displayName is used unless it is empty. Either name is cut to 13 characters plus
			// "...", so a 20-character name shows its first 13 characters followed by the dots.
			if (item.displayName.equals(""))
				label.setText(item.name.length() > 13 ? item.name.substring(0, 13) + "..." : item.name);
			else
				label.setText(item.displayName.length() > 13 ? item.displayName.substring(0, 13) + "..." : item.displayName);
			groups[i].addActor(label);
			label.setSize(button.getWidth() / 2 + 20, button.getHeight());
			label.setAlignment(8); // left
			label.setPosition(10, 0);
			// The labels ignore touch, so presses reach the button underneath them.
			label.setTouchable(Touchable.disabled);

			label = new Label(item.value, Assets.getInstance().labelStyleU);
			label.setColor(Color.YELLOW);
			groups[i].addActor(label);
			label.setSize(button.getWidth() / 2 - 20, button.getHeight());
			label.setAlignment(16); // right
			// The value label sits 10 units in from the button's right edge, mirroring the name
			// label's 10-unit left offset.
			label.setPosition(button.getWidth() - label.getWidth() - 10, 0);
			label.setTouchable(Touchable.disabled);

			// Two extra units of height leave a gap between rows.
			groups[i].setSize(button.getWidth(), button.getHeight() + 2);
			table.add(groups[i]);
		}
		itemList.scrollPane = new ScrollPane(table);
		itemList.scrollPane.setScrollingDisabled(true, false);
		// As wide as the rows, and from y 80 up to under the title.
		itemList.scrollPane.setSize(itemList.background.getWidth() - 25, itemList.background.getHeight() - 140);
		// 1 = center alignment
		itemList.scrollPane.setPosition(itemList.background.getX(1) - itemList.scrollPane.getWidth() / 2, 80);
		itemList.addActor(itemList.scrollPane);

		this.dismissLater();
	}
}
