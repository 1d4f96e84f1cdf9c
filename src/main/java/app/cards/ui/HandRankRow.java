/*
 * One row of the hand-rank table. It has a bar background scaled to 97% of its texture and 10
 * units shorter, and from left to right a name label, a group of five small CardView actors, and
 * three value labels. The constructor lays out the columns once with 1-unit gaps, and setRow then
 * fills in the texts and cards.
 */
package app.cards.ui;

import app.assets.Assets;

import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class HandRankRow extends Group {

	final GuideContent guide;
	private Label nameLabel, valueLabel1, valueLabel2, valueLabel3;
	private CardView[] stars;

	public HandRankRow(GuideContent owner_) {
		super();
		guide = owner_;
		Image bar = new Image(Assets.getInstance().atlasMain.findRegion("bar_homthu"));
		bar.setSize(bar.getWidth() * 0.97f, bar.getHeight() * 0.97f - 10);
		bar.setOrigin(Align.center);
		// The row takes the shrunk bar's size, so every label below is exactly as tall as the bar.
		setSize(bar.getWidth(), bar.getHeight());
		addActor(bar);
		stars = new CardView[5];
		for (int i = 0; i < 5; i++) {
			stars[i] = new CardView();
			// Cards are drawn at 40% of their default size to fit inside the row.
			stars[i].setSize(stars[i].getWidth() * 0.4f, stars[i].getHeight() * 0.4f);
		}
		nameLabel = new Label("1", Assets.getInstance().labelStyleR);
		nameLabel.setSize(195, bar.getHeight());
		nameLabel.setAlignment(Align.center);
		nameLabel.setPosition(0, 0);
		addActor(nameLabel);
		Group row4Stars = new Group();
		row4Stars.setSize(205, bar.getHeight());
		addActor(row4Stars);
		row4Stars.setPosition(nameLabel.getX(Align.right) + 1, 0);
		for (int i = 0; i < 5; i++) {
			row4Stars.addActor(stars[i]);
			// Cards start 15 units into their group and step 35 units apart, so the fifth starts
			// at 4*35+15 = 155.
			stars[i].setPosition(i * 35 + 15, 7);
		}
		valueLabel1 = new Label("0", Assets.getInstance().labelStyleR);
		valueLabel1.setSize(155, bar.getHeight());
		valueLabel1.setAlignment(Align.center);
		// Each column starts 1 unit right of the previous one: the name runs from 0 to 195, the
		// cards from 196 to 401, then the values from 402 to 557, 558 to 703, and 704 to 849.
		valueLabel1.setPosition(row4Stars.getX(Align.right) + 1, 0);
		valueLabel1.setWrap(true);
		addActor(valueLabel1);
		valueLabel2 = new Label("0", Assets.getInstance().labelStyleR);
		valueLabel2.setSize(145, bar.getHeight());
		valueLabel2.setAlignment(Align.center);
		valueLabel2.setPosition(valueLabel1.getX(Align.right) + 1, 0);
		addActor(valueLabel2);
		valueLabel3 = new Label("0", Assets.getInstance().labelStyleR);
		valueLabel3.setSize(145, bar.getHeight());
		valueLabel3.setAlignment(Align.center);
		valueLabel3.setPosition(valueLabel2.getX(Align.right) + 1, 0);
		addActor(valueLabel3);
	}

	/**
	 * Cards must hold at least five entries, or the loop throws ArrayIndexOutOfBoundsException;
	 * entries past the fifth are ignored.
	 */
	public final void setRow(String name, int[] Cards, String value1, String value2, String value3) {
		nameLabel.setText(name);
		valueLabel1.setText(value1);
		valueLabel2.setText(value2);
		valueLabel3.setText(value3);
		for (int i = 0; i < 5; i++) {
			stars[i].setCard(Cards[i]);
		}
	}
}
