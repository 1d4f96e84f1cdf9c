/*
 * Builds the guide popup's content: a background, a close button, a centered title, and a scroll
 * pane that scrolls only vertically. The pane's table holds a HandRankList followed by a wrapped
 * rules label. buildUi, overridden from PopupBase, does all of the layout. Later sizes and
 * positions are computed from the group's size, so the background must be added and the group
 * sized to it first.
 */
package app.cards.ui;

import app.assets.Assets;
import app.game.MainGame;
import app.ui.popup.PopupBase;
import app.ui.popup.PopupDialog;
import app.game.widget.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class GuideContent extends PopupBase {

	HandRankList handRankList;
	Table table;
	ScrollPane scrollPane;

	public GuideContent(MainGame owner_, PopupDialog host_) {
		super(owner_, host_);
	}

	@Override
	public final void buildUi() {
		Image background = new Image(Assets.getInstance().atlasMain.findRegion("bg_doithuong_napthe"));
		addActor(background);
		// The group takes the background image's size, and every position below is measured from
		// it.
		setSize(background.getWidth(), background.getHeight());
		setOrigin(Align.center);

		ActionButton eraseBtn = new GuideCloseButton(this, "ic_x");
		addActor(eraseBtn);
		// Places the close button in the top-right corner, 4 units in from the right edge and 5
		// down from the top.
		eraseBtn.setPosition(getWidth() - eraseBtn.getWidth() - 4, getHeight() - eraseBtn.getHeight() - 5);

		Label title = new Label("H\u01af\u1edaNG D\u1eaaN", Assets.getInstance().labelStyleAm);
		title.setTouchable(Touchable.disabled);
		title.setColor(Color.valueOf("feffb5"));
		addActor(title);
		title.setSize(background.getWidth(), 50);
		title.setAlignment(Align.center);
		// The title spans the full width, and its top sits 10 units below the group's top.
		title.setPosition(0, getHeight() - title.getHeight() - 10);
		


		handRankList = new HandRankList(this);
		table = new Table();
		table.align(Align.topLeft);
		scrollPane = new ScrollPane(table);
		// The pane is as wide as the hand list and 100 units shorter than the panel; a 600-high
		// background would give a 500-high pane.
		scrollPane.setSize(handRankList.getWidth(), getHeight() - 100);
		addActor(scrollPane);
		// Horizontal scrolling is disabled and vertical scrolling is left on, so the list and
		// rules move only up and down.
		scrollPane.setScrollingDisabled(true, false);
		// Centers the pane horizontally, 20 units above the bottom edge.
		scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2, 20);
		
		table.add(handRankList);
		table.row();
		Label ruleTxt = new Label("B\u01b0\u1edbc 1: Ch\u1ecdn M\u1ec7nh gi\u00e1\nB\u01b0\u1edbc 2: Click v\u00e0o c\u1ea7n g\u1ea1t v\u1edbi \u0111\u1ee3i hi\u1ec7n k\u1ebft qu\u1ea3\n\n(*)C\u00f3 2 m\u1ec7nh gi\u00e1 ch\u1ecdn. M\u1ed7i m\u1ec7nh gi\u00e1 ch\u1ecdn s\u1ebd c\u00f3 1 Qu\u1ef9 th\u01b0\u1edfng kh\u00e1c nhau.\n\n(**)Tr\u1ea3 th\u01b0\u1edfng cho ng\u01b0\u1eddi ch\u01a1i:\n+Ng\u01b0\u1eddi ch\u01a1i so s\u00e1nh k\u1ebft qu\u1ea3 nh\u1eadn \u0111\u01b0\u1ee3c v\u1edbi b\u1ea3ng th\u01b0\u1edfng \u0111\u1ec3 nh\u1eadn.\n+C\u00f3 th\u1ec3 ch\u1ecdn n\u00fat (!) \u0111\u1ec3 xem l\u1ecbch s\u1eed giao d\u1ecbch.\n+C\u00f3 th\u1ec3 ch\u1ecdn n\u00fat cup \u0111\u1ec3 xem B\u1ea3ng x\u1ebfp h\u1ea1ng.\n\n(***)Ng\u01b0\u1eddi ch\u01a1i c\u00f3 th\u1ec3 ch\u1ecdn ch\u1ee9c n\u0103ng ch\u01a1i t\u1ef1 \u0111\u1ed9ng \u0111\u1ec3 c\u00e1c phi\u00ean ch\u01a1i di\u1ec5n ra nhanh v\u00e0 li\u00ean t\u1ee5c.\n\nVD: khi game \u0111\u1eb7t c\u01b0\u1ee3c 10,000 Xu click c\u1ea7n g\u1ea1t \u0111\u1ec3 ra b\u00e0i, k\u1ebft qu\u1ea3 ra S\u1ea3nh, ng\u01b0\u1eddi ch\u01a1i th\u1eafng m\u1ee9c S\u1ea3nh, nh\u1eadn \u0111\u01b0\u1ee3c 120,000 Xu.",
				Assets.getInstance().labelStyleR);
		// The width is set before wrap is turned on, so the text wraps 10 units inside the pane;
		// the cell below reuses this width.
		ruleTxt.setWidth(scrollPane.getWidth() - 10);
		ruleTxt.setWrap(true);
		ruleTxt.setAlignment(Align.topLeft);
		// The cell's height is fixed at 450 and is not taken from the wrapped text's own height.
		table.add(ruleTxt).align(Align.left).size(ruleTxt.getWidth(), 450);
		table.row();
	}
}
