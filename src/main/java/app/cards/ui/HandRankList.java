/*
 * Builds a fixed 848 by 600 group that lists hand ranks for the guide: a title image at the top
 * and, below it, a table with one HandRankRow per rank. Each row gets a name, five card indices
 * for its sample hand, and three payout strings, one for each entry of MiniPokerDialog.amount. All
 * of this happens in the constructor, and no method here rebuilds the rows. GuideContent puts this
 * group in the first cell of its scroll table and sizes its pane from this group's width.
 */
package app.cards.ui;

import app.assets.Assets;
import app.screen.GameState;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

final class HandRankList extends Group {

	final GuideContent guide;
	private Table table;

	public HandRankList(GuideContent owner_) {
		super();
		guide = owner_;
		// The size is set first because the title and table positions below are computed from
		// getWidth and getHeight.
		setSize(848, 600);

		Image title = new Image(Assets.getInstance().atlasMain.findRegion("tab_HD_mnpk"));
		title.setOrigin(Align.center);
		// Centers the title horizontally and lines its top up with the group's top.
		title.setPosition(getWidth() / 2 - title.getWidth() / 2, getHeight() - title.getHeight());
		addActor(title);

		table = new Table();
		table.align(Align.topLeft);
		addActor(table);
		table.setSize(getWidth(), getHeight() - title.getHeight());
		// The table fills the height left under the title and is placed 5 below it. With title
		// height t, its y is (600 - t) - (600 - t) - 5 = -5, so its bottom sits just outside the
		// group.
		table.setPosition(0, title.getY() - table.getHeight() - 5);
		
		// Amounts are read once here; later MiniPokerDialog.amount changes show only in a new HandRankList.
		HandRankRow row1 = new HandRankRow(guide);
		// The top rank shows the same text in all three payout columns in place of a computed
		// amount.
		row1.setRow("Th\u00f9ng ph\u00e1 s\u1ea3nh A", new int[]{46, 47, 48, 49, 50}, "Qu\u1ef9 th\u01b0\u1edfng", "Qu\u1ef9 th\u01b0\u1edfng", "Qu\u1ef9 th\u01b0\u1edfng");
		table.add(row1);
		table.row();
		HandRankRow row1b = new HandRankRow(guide);
		// Each column is MiniPokerDialog.amount[0..2] times the hand's multiplier: 1000, 150, 50, 20, 13, 8,
		// 5, then 2.5 down the rows. Long literals keep the products out of int.
		row1b.setRow("Th\u00f9ng ph\u00e1 s\u1ea3nh", new int[]{25, 13, 14, 15, 16}, GameState.formatCount(MiniPokerDialog.amount[0] * 1000L), GameState.formatCount(MiniPokerDialog.amount[1] * 1000L), GameState.formatCount(MiniPokerDialog.amount[2] * 1000L));
		table.add(row1b);
		table.row();
		HandRankRow row2 = new HandRankRow(guide);
		row2.setRow("T\u1ee9 qu\u00fd", new int[]{11, 24, 37, 50, 10}, GameState.formatCount(MiniPokerDialog.amount[0] * 150L), GameState.formatCount(MiniPokerDialog.amount[1] * 150L), GameState.formatCount(MiniPokerDialog.amount[2] * 150L));
		table.add(row2);
		table.row();
		HandRankRow row3 = new HandRankRow(guide);
		row3.setRow("C\u00f9 l\u0169", new int[]{8, 21, 34, 18, 31}, GameState.formatCount(MiniPokerDialog.amount[0] * 50L), GameState.formatCount(MiniPokerDialog.amount[1] * 50L), GameState.formatCount(MiniPokerDialog.amount[2] * 50L));
		table.add(row3);
		table.row();
		HandRankRow row4 = new HandRankRow(guide);
		row4.setRow("Th\u00f9ng", new int[]{27, 29, 30, 34, 35}, GameState.formatCount(MiniPokerDialog.amount[0] * 20L), GameState.formatCount(MiniPokerDialog.amount[1] * 20L), GameState.formatCount(MiniPokerDialog.amount[2] * 20L));
		table.add(row4);
		table.row();
		HandRankRow row5 = new HandRankRow(guide);
		row5.setRow("S\u1ea3nh", new int[]{46, 21, 35, 36, 50}, GameState.formatCount(MiniPokerDialog.amount[0] * 13L), GameState.formatCount(MiniPokerDialog.amount[1] * 13L), GameState.formatCount(MiniPokerDialog.amount[2] * 13L));
		table.add(row5);
		table.row();
		HandRankRow row6 = new HandRankRow(guide);
		row6.setRow("S\u00e1m", new int[]{5, 18, 44, 14, 32}, GameState.formatCount(MiniPokerDialog.amount[0] * 8L), GameState.formatCount(MiniPokerDialog.amount[1] * 8L), GameState.formatCount(MiniPokerDialog.amount[2] * 8L));
		table.add(row6);
		table.row();
		HandRankRow row7 = new HandRankRow(guide);
		row7.setRow("Hai \u0111\u00f4i", new int[]{31, 44, 34, 38, 51}, GameState.formatCount(MiniPokerDialog.amount[0] * 5L), GameState.formatCount(MiniPokerDialog.amount[1] * 5L), GameState.formatCount(MiniPokerDialog.amount[2] * 5L));
		table.add(row7);
		table.row();
		HandRankRow row8 = new HandRankRow(guide);
		// The 2.5 multiplier is applied in float and the result is truncated to long, so an amount
		// of 1,001 gives 2,502.5, shown as 2,502.
		row8.setRow("\u0110\u00f4i J tr\u1edf l\u00ean", new int[]{34, 47, 2, 12, 26}, GameState.formatCount((long) (MiniPokerDialog.amount[0] * 2.5f)), GameState.formatCount((long) (MiniPokerDialog.amount[1] * 2.5f)), GameState.formatCount((long) (MiniPokerDialog.amount[2] * 2.5f)));
		table.add(row8);
		table.row();
	}
}
