/*
 * One row of the history list: a scaled background with index, name, bet and win labels laid out
 * left to right, then a group holding five small card views. showPage creates one row per record
 * and fills its labels and cards directly through these fields.
 */
package app.cards.ui;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.assets.Assets;

import com.badlogic.gdx.utils.Align;

public final class HistoryRow2 extends Group {

	public HistoryRow2(HistoryDialog2 dialog) {
		super();
		this.historyDialog = dialog;

		Image bg = new Image(Assets.getInstance().atlasMain.findRegion("bar_homthu"));
		// The row is 97% of the bar texture and 10 px shorter, and the row group takes that size.
		bg.setSize(bg.getWidth() * 0.97f, bg.getHeight() * 0.97f - 10);
		bg.setOrigin(Align.center);
		this.setSize(bg.getWidth(), bg.getHeight());
		this.addActor(bg);

		cards = new CardView[5];
		for (int j = 0; j < 5; j++) {
			cards[j] = new CardView();
			cards[j].setSize(cards[j].getWidth() * 0.4f, cards[j].getHeight() * 0.4f);
		}
		// index label
		indexLabel = new Label("1", Assets.getInstance().rowLabelStyle);
		indexLabel.setSize(118, bg.getHeight());
		indexLabel.setAlignment(Align.center);
		indexLabel.setPosition(0, 0);
		this.addActor(indexLabel);
		// name label
		nameLabel = new Label("0", Assets.getInstance().rowLabelStyle);
		nameLabel.setSize(210, bg.getHeight());
		nameLabel.setAlignment(Align.center);
		// Each column starts 1 px right of the previous one's right edge: index 0–118, name
		// 119–329, bet 330–495, win 496–646, and the card group from 647.
		nameLabel.setPosition(indexLabel.getX(Align.right) + 1, 0);
		nameLabel.setWrap(true);
		this.addActor(nameLabel);
		// bet label
		betLabel = new Label("0", Assets.getInstance().rowLabelStyle);
		betLabel.setSize(165, bg.getHeight());
		betLabel.setAlignment(Align.center);
		betLabel.setPosition(nameLabel.getX(Align.right) + 1, 0);
		this.addActor(betLabel);
		// win label
		winLabel = new Label("0", Assets.getInstance().rowLabelStyle);
		winLabel.setSize(150, bg.getHeight());
		winLabel.setAlignment(Align.center);
		winLabel.setPosition(betLabel.getX(Align.right) + 1, 0);
		this.addActor(winLabel);

		Group group = new Group();
		group.setSize(208, bg.getHeight());
		this.addActor(group);
		group.setPosition(winLabel.getX(Align.right) + 1, 0);
		for (int i = 0; i < 5; i++) {
			group.addActor(cards[i]);
			// Cards sit 35 px apart starting at x 15 (15, 50, 85, 120, 155), each drawn at 40% of
			// its own size.
			cards[i].setPosition(i * 35 + 15, 7);
		}
	}

	final HistoryDialog2 historyDialog;

	Label indexLabel;
	Label nameLabel;
	Label betLabel;
	Label winLabel;

	CardView[] cards;

}
