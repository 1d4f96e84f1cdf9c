/*
 * Popup that lists the mini poker play history in pages of 15 rows, reading the static
 * MiniPokerDialog.history list, which MiniPokerDialog.buildUi must have created first. popIn calls
 * refresh when there are records. refresh rebuilds one page button per page and shows page 1. A
 * page button click calls showPage, which replaces the rows with that page's records and moves the
 * selection highlight.
 */
package app.cards.ui;

import app.assets.Assets;
import app.game.MainGame;
import app.game.widget.ActionButton;
import app.screen.GameState;
import app.ui.popup.PopupBase;
import app.ui.popup.PopupDialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class HistoryDialog2 extends PopupBase {

	public HistoryDialog2(MainGame game, PopupDialog dialog) {
		super(game, dialog);
		pageButtons = new ArrayList<ActionButton>();
	}

	Image tabImage;
	public Table rowTable;
	public Table pageTable;
	ScrollPane rowScroll;
	ScrollPane pageScroll;
	public ActionButton selectedPage;
	public ArrayList<ActionButton> pageButtons;
	int historyCount;
	int pageCount;
	final int rowsPerPage = 15;

	@Override
	public final void buildUi() {
		// bg
		Image bg = new Image(Assets.getInstance().atlasMain.findRegion("bg_doithuong_napthe"));
		this.addActor(bg);
		// The popup takes the background's size, so every later position below is relative to that
		// texture.
		this.setSize(bg.getWidth(), bg.getHeight());
		this.setOrigin(Align.center);
		//
		ActionButton closeButton = new HistoryCloseButton2(this, "ic_x");
		this.addActor(closeButton);
		closeButton.setPosition(this.getWidth() - closeButton.getWidth() - 4, this.getHeight()
				- closeButton.getHeight() + 5 - 10);

		Label label = new Label("LỊCH SỬ", Assets.getInstance().titleLabelStyle);
		label.setTouchable(Touchable.disabled);
		label.setColor(Color.valueOf("feffb5"));
		this.addActor(label);
		label.setSize(bg.getWidth(), 50);
		label.setAlignment(Align.center);
		label.setPosition(0, this.getHeight() - label.getHeight() - 10);

		tabImage = new Image(Assets.getInstance().atlasMain.findRegion("tab_LS_mnpk"));
		tabImage.setOrigin(Align.center);
		tabImage.setPosition(this.getWidth() / 2 - tabImage.getWidth() / 2, this.getHeight()
				- tabImage.getHeight() - 80);
		this.addActor(tabImage);

		rowTable = new Table();
		rowTable.align(Align.left | Align.top);
		rowScroll = new ScrollPane(rowTable);
		rowScroll.setSize(tabImage.getWidth(), this.getHeight() - 180);
		this.addActor(rowScroll);
		// Rows scroll only vertically, while the page strip below scrolls only horizontally.
		rowScroll.setScrollingDisabled(true, false);
		rowScroll.setPosition(this.getWidth() / 2 - rowScroll.getWidth() / 2, 56);

		//
		pageTable = new Table();
		pageTable.align(Align.left | Align.top);
		pageScroll = new ScrollPane(pageTable);
		pageScroll.setSize(tabImage.getWidth(), 55);
		this.addActor(pageScroll);
		pageScroll.setScrollingDisabled(false, true);
		pageScroll.setPosition(this.getWidth() / 2 - pageScroll.getWidth() / 2, -2);

	}

	/**
	 * page is 1-based. For page 2 with 20 records, from = 15 and to = min(20, 30) = 20, so rows
	 * 16–20 are shown. A page past the end of pageButtons throws from get, and the exception is
	 * caught and printed. Because the rows were already cleared, the list is left empty.
	 */
	public final void showPage(int page) {
		rowScroll.setScrollbarsOnTop(true);
		rowTable.clear();
		try {
			int from = (page - 1) * rowsPerPage, to;
			if (historyCount >= (page - 1) * 0) {

				from = (page - 1) * rowsPerPage;

				// Only the previous page button is deselected, so exactly one stays highlighted.
				if (selectedPage != null) {
					selectedPage.setSelected(false);
				}

				selectedPage = this.pageButtons.get(page - 1);
				selectedPage.setSelected(true, false);

				if (historyCount < rowsPerPage * page) {
					to = historyCount;
				} else {
					to = rowsPerPage * page;
				}

				for (int i = from; i < to; i++) {

					final HistoryRow2 h = new HistoryRow2(this);
					// record.cards must hold at least five entries; each goes to one card view of
					// the row.
					PlayerRecord record = MiniPokerDialog.history.get(i);
					h.indexLabel.setText(String.valueOf(i + 1));
					h.nameLabel.setText(record.name);
					h.betLabel.setText(GameState.formatCount(record.bet));
					h.winLabel.setText(GameState.formatCount(record.win));
					for (int j = 0; j < 5; j++) {
						h.cards[j].setCard(record.cards[j]);
					}

					rowTable.add(h);
					rowTable.row();
				}

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final void refresh() {
		pageTable.clear();
		pageButtons.clear();
		selectedPage = null;

		historyCount = MiniPokerDialog.history.size();
		// Ceiling division: 31 records gives 31 / 15 = 2, plus 1 for the remainder, so 3 pages,
		// the last holding record 31 alone.
		pageCount = historyCount / rowsPerPage;
		pageCount += (historyCount % rowsPerPage == 0) ? 0 : 1;
		// recreate pageButton
		if (historyCount > 0) {
			for (int i = 0; i < pageCount; i++) {

				// pageButton
				ActionButton pageButton = new HistoryPageButton2(this, String.valueOf(i + 1),
						Assets.getInstance().atlasMain.findRegion("o_mnpoker1"),
						Assets.getInstance().pageButtonFont, Color.WHITE, i + 1);
				pageButton.setBackground(new TextureRegionDrawable(Assets.getInstance().atlasMain
						.findRegion("o_mnpoker2")));
				pageButtons.add(pageButton);
				pageTable.add(pageButton);
			}
			// Page 1 exists here because historyCount > 0 guarantees pageCount is at least 1.
			showPage(1);

		}

	}

	// popin

	@Override
	public final void popIn() {
		// With an empty history refresh is skipped, so rows and page buttons from an earlier
		// opening stay as they were built.
		if (MiniPokerDialog.history.size() > 0) {
			refresh();
		}
		super.popIn();
	}

}
