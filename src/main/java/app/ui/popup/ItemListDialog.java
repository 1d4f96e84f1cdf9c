/*
 * Invite popup built around a list of items. buildUi runs from the PopupBase constructor. It
 * creates an empty item list and lays out the background, title, close button and invite-all
 * button. The row buttons and the invite-all button read items, and the row buttons also shrink
 * items and itemCount, which the dialog shares with them.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import app.game.MainGame;
import app.assets.Assets;
import app.model.Item;
import app.game.widget.ActionButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

public final class ItemListDialog extends PopupBase {

	public ItemListDialog(MainGame app, PopupDialog host) {
		super(app, host);
	}

	/**
	 * Decremented by each row button; the popup closes when it reaches zero or below.
	 */
	int itemCount = 0;
	/**
	 * This field has no initializer, so the list that buildUi creates during the super constructor
	 * is kept; an initializer here would run after buildUi and replace it.
	 */
	ArrayList<Item> items;

	@Override
	public void buildUi() {
		items = new ArrayList<Item>();

		TextureRegion emoKhungtable = Assets.getInstance().atlasMain.findRegion("popup_thongbao_caidat_dangxuat");
		background = new Image(emoKhungtable);
		addActor(background);

		// The dialog takes its size from the background image, and every later position is
		// measured against that size.
		setSize(background.getWidth(), background.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);

		Label titleLabel = new Label("MỜI CHƠI", Assets.getInstance().labelStyleAm);
		titleLabel.setColor(Color.YELLOW);
		addActor(titleLabel);
		titleLabel.setSize(background.getWidth(), 50);
		titleLabel.setAlignment(Align.center);
		titleLabel.setPosition(0, getHeight() - titleLabel.getHeight() - 5);


		ActionButton closeButton = new CloseButton2(this,"ic_x");
		addActor(closeButton);
		// An x of width minus 4 places nearly the whole close button past the dialog's right edge.
		closeButton.setPosition(this.getWidth() - 4, this.getHeight() - closeButton.getHeight() - 8);

		TextureRegion region = Assets.getInstance().atlasMain.findRegion("textbox");
		textboxTexture = region;

		allButton = new DeleteAllButton(this,"btn_moitatca");
		allButton.setPosition(getWidth() / 2 - allButton.getWidth() / 2, 25);
		addActor(allButton);
	}

	ScrollPane scrollPane;
	Image background;
	com.badlogic.gdx.graphics.g2d.TextureRegion textboxTexture;

	private ActionButton allButton;
}
