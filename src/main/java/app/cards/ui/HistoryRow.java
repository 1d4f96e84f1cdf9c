/*
 * A single history row that uses the same shrunk bar background as HandRankRow. From left to right
 * it holds four labels (title, detail, stake, win) and then a group of five CardView actors at 40%
 * size. HistoryPanel.showPage fills the labels and cards directly through the package-visible
 * fields.
 */
package app.cards.ui;

import app.assets.Assets;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class HistoryRow extends Group {
	
	final HistoryPanel panel;
	Label titleLabel, detailLabel, stakeLabel, winLabel;
	CardView[] stars;

	public HistoryRow(HistoryPanel owner) {
		super();
		panel = owner;

		Image bar = new Image(Assets.getInstance().atlasMain.findRegion("bar_homthu"));
		bar.setSize(bar.getWidth() * 0.97f, bar.getHeight() * 0.97f - 10);
		bar.setOrigin(Align.center);
		setSize(bar.getWidth(), bar.getHeight());
		addActor(bar);
		stars = new CardView[5];
		for (int i = 0; i < 5; i++) {
			stars[i] = new CardView();
			stars[i].setSize(stars[i].getWidth() * 0.4f, stars[i].getHeight() * 0.4f);
		}
	
		titleLabel = new Label("1", Assets.getInstance().labelStyleR);
		titleLabel.setSize(180, bar.getHeight());
		// The title and detail columns wrap within their fixed widths, while the stake and win
		// columns do not.
		titleLabel.setWrap(true);
		titleLabel.setAlignment(Align.center);
		titleLabel.setPosition(0, 0);
		addActor(titleLabel);

		detailLabel = new Label("0", Assets.getInstance().labelStyleR);
		detailLabel.setSize(150, bar.getHeight());
		detailLabel.setAlignment(Align.center);
		// Columns sit 1 unit apart: title 0 to 180, detail 181 to 331, stake 332 to 492, win 493
		// to 648, and the cards from 649.
		detailLabel.setPosition(titleLabel.getX(Align.right) + 1, 0);
		detailLabel.setWrap(true);
		addActor(detailLabel);

		stakeLabel = new Label("0", Assets.getInstance().labelStyleR);
		stakeLabel.setSize(160, bar.getHeight());
		stakeLabel.setAlignment(Align.center);
		stakeLabel.setPosition(detailLabel.getX(Align.right) + 1, 0);
		addActor(stakeLabel);

		winLabel = new Label("0", Assets.getInstance().labelStyleR);
		winLabel.setSize(155, bar.getHeight());
		winLabel.setAlignment(Align.center);
		winLabel.setPosition(stakeLabel.getX(Align.right) + 1, 0);
		addActor(winLabel);
		
		Group row4Stars = new Group();
		row4Stars.setSize(208, bar.getHeight());
		addActor(row4Stars);
		row4Stars.setPosition(winLabel.getX(Align.right) + 1, 0);
		for (int i = 0; i < 5; i++) {
			row4Stars.addActor(stars[i]);
			// Cards start 12 units in and step 35 apart, so the fifth starts at 152.
			stars[i].setPosition(i * 35 + 12, 7);
		}
	}
}
