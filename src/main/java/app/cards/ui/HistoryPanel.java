/*
 * Shows the results held in MiniPokerDialog.results as pages of 15 HistoryRow entries, with a
 * sideways-scrolling strip of numbered page buttons under the list. buildUi lays out the fixed
 * parts. popIn calls loadEntries when results exist, and loadEntries rebuilds one
 * HistoryPageButton per page and then shows page 1. A click on a page button calls showPage, which
 * moves the highlight and refills the list table straight from results. For that reason entryCount
 * must still match results.size() whenever showPage runs.
 */
package app.cards.ui;

import app.assets.Assets;
import app.game.MainGame;
import app.screen.GameState;
import app.ui.popup.PopupBase;
import app.ui.popup.PopupDialog;
import app.game.widget.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class HistoryPanel extends PopupBase {

	/**
	 * So dong trang
	 */
	final int pageSize = 15;
	
	/**
	 * Danh sach nut chuyen trang
	 */
	public ArrayList<ActionButton> pageButtons = new ArrayList<>();
	
	/**
	 * Nut trang dang chon
	 */
	public ActionButton selectedPage;

	/**
	 * Bang ban ghi va bang nut trang
	 */
	public Table listTable, pageTable;

	/**
	 * Khung de vat vao cuon
	 */
	ScrollPane listScroll, pageScroll;
	
	/**
	 * Ban khung tieu de
	 */
	Image tabImage;
	
	/**
	 * So ban ghi va so trang
	 */
	int entryCount, pageCount;

	public HistoryPanel(MainGame owner_, PopupDialog host_) {
		super(owner_, host_);
	}

	@Override
	public final void buildUi() {
		Image background = new Image(Assets.getInstance().atlasMain.findRegion("bg_doithuong_napthe"));
		addActor(background);
		setSize(background.getWidth(), background.getHeight());
		setOrigin(Align.center);

		ActionButton eraseBtn = new HistoryCloseButton(this, "ic_x");
		addActor(eraseBtn);
		eraseBtn.setPosition(getWidth() - eraseBtn.getWidth() - 4, getHeight() - eraseBtn.getHeight() - 5);

		Label title = new Label("L\u1ecaCH S\u1eec", Assets.getInstance().labelStyleAm);
		title.setTouchable(Touchable.disabled);
		title.setColor(Color.valueOf("feffb5"));
		addActor(title);
		title.setSize(background.getWidth(), 50);
		title.setAlignment(Align.center);
		title.setPosition(0, getHeight() - title.getHeight() - 10);
		
		tabImage = new Image(Assets.getInstance().atlasMain.findRegion("tab_bxh_mnpk"));
		tabImage.setOrigin(Align.center);
		tabImage.setPosition(getWidth() / 2 - tabImage.getWidth() / 2, getHeight() - tabImage.getHeight() - 80);
		addActor(tabImage);
		
		listTable = new Table();
		listTable.align(Align.topLeft);
		listScroll = new ScrollPane(listTable);
		// The list is as wide as the tab header and 180 units shorter than the panel, which leaves
		// room for the title, the header and the page strip.
		listScroll.setSize(tabImage.getWidth(), getHeight() - 180);
		addActor(listScroll);
		listScroll.setScrollingDisabled(true, false);
		listScroll.setPosition(getWidth() / 2 - listScroll.getWidth() / 2, 56);
		
		
		pageTable = new Table();
		pageTable.align(Align.topLeft);
		pageScroll = new ScrollPane(pageTable);
		pageScroll.setSize(tabImage.getWidth(), 55);
		addActor(pageScroll);
		// Buttons are added to one table row with no row breaks, so the strip scrolls only
		// sideways.
		pageScroll.setScrollingDisabled(false, true);
		pageScroll.setPosition(getWidth() / 2 - pageScroll.getWidth() / 2, -2);
	}

	public final void showPage(int index) {
		listScroll.setScrollbarsOnTop(true);
		// The old rows are removed first, so a failure below leaves an empty list, not a stale
		// one.
		listTable.clear();
		try {
			if (entryCount >= (index - 1) * 0) {
				// Pages are 1-based: page 2 starts at entry 15.
				int start = (index - 1) * pageSize;
				if (selectedPage != null) {
					selectedPage.setSelected(false);
				}
				// An index outside the button list throws here; the catch below prints the
				// exception, and the list stays empty.
				selectedPage = pageButtons.get(index - 1);
				selectedPage.setSelected(true, false);
				int stopIndex;
				// The last page may be short: with 40 entries, page 3 covers entries 30 to 39 and
				// does not reach 44.
				if (entryCount < pageSize * index) {
					stopIndex = entryCount;
				} else {
					stopIndex = pageSize * index;
				}

				for (int i = start; i < stopIndex; i++) {
					HistoryRow historyRow = new HistoryRow(this);
					PlayerInfo temp = MiniPokerDialog.results.get(i);
					historyRow.titleLabel.setText(temp.name);
					historyRow.detailLabel.setText(
							temp.displayName.length() > 20 ? temp.displayName.subSequence(0, 20) + "..." : temp.displayName);
					historyRow.stakeLabel.setText(GameState.formatCount(temp.bet));
					historyRow.winLabel.setText(GameState.formatCount(temp.win));
					for (int j = 0; j < 5; j++) {
						historyRow.stars[j].setCard(temp.cards[j]);
					}
					listTable.add(historyRow);
					listTable.row();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	public final void loadEntries() {
		// Old buttons and the old selection are dropped, so showPage will not try to unselect a
		// button that is no longer shown.
		pageTable.clear();
		pageButtons.clear();
		selectedPage = null;
		entryCount = MiniPokerDialog.results.size();
		// Ceiling division: 30 entries give 2 pages, and 31 give 3.
		pageCount = entryCount / pageSize + (entryCount % pageSize != 0 ? 1 : 0);
		if (entryCount > 0) {
			int pageNumber = 0;
			while (pageNumber < pageCount) {
				// The counter is incremented before use, so labels and indices run from 1 to
				// pageCount.
				pageNumber++;
				ActionButton pageBtn = new HistoryPageButton(this, String.valueOf(pageNumber), Assets.getInstance().atlasMain.findRegion("o_mnpoker1"),
						Assets.getInstance().fontE, Color.WHITE, pageNumber);
				pageBtn.setSelectedDrawable(new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("o_mnpoker2")));
				pageButtons.add(pageBtn);
				pageTable.add(pageBtn);
			}
			// After a reload the panel always opens on the first page.
			showPage(1);
		}
	}

	@Override
	public final void popIn() {
		// With no results, loadEntries is skipped, and any pages and buttons from an earlier load
		// stay as they were.
		if (MiniPokerDialog.results.size() > 0) {
			loadEntries();
		}
		super.popIn();
	}
}
