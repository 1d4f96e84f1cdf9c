/*
 * Builds one clickable betting area as a scene2d Group: a base image enlarged by 10%, a column of
 * four coin icons, a centered odds caption, a hidden rotating highlight ring and two amount
 * labels. The constructor's int picks which atlas region, which coin face/back pattern and which
 * odds text are used. Subclasses supply placeBet, which the BetAreaListener attached last in the
 * constructor calls on a click. The two running amounts live in totalBet and myBet, and each
 * mutator below rewrites the matching label so the number and its on-screen text change together.
 */
package app.bet.table;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.assets.Assets;
import app.screen.GameState;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public abstract class BetArea extends Group {
	// --------------------------------------------------------------------------
	Image highlight;
	// --------------------------------------------------------------------------
	Label totalLabel;
	/**
	 * Shown by totalLabel; private, so it changes only through addTotal, setTotal and reset, each
	 * of which also refreshes the label.
	 */
	private long totalBet;
	// --------------------------------------------------------------------------
	Label myBetLabel;
	/**
	 * Package-visible, unlike totalBet, so a direct write from elsewhere in the package skips the
	 * label refresh that addMyBet and setMyBet do.
	 */
	long myBet;

	/**
	 * BetAreaListener puts hoverTexture into chipImage on press and normalTexture back on release;
	 * in every case below both fields hold the same atlas region.
	 */
	TextureRegion normalTexture;
	TextureRegion hoverTexture;

	/**
	 * Stays null for any type outside 1 to 4, because the default case builds nothing.
	 */
	Image chipImage;

	Label oddsLabel;

	// --------------------------------------------------------------------------
	public BetArea(int type) {
		// -------------------------------------------------------------------------------
		switch (type) {
			// Type 1: four coinFace icons with odds 1:10.
			case 1:
				// -------------------------------------------------------------------------------
				normalTexture = Assets.getInstance().atlasMain.findRegion("cuanho4");
				hoverTexture = Assets.getInstance().atlasMain.findRegion("cuanho4");
				chipImage = new Image(normalTexture);
				// Enlarges the base image by 10% over its region size; the Group then takes this
				// enlarged size, and the odds label, ring and amount labels below read
				// getWidth/getHeight, so this has to come first.
				chipImage.setSize(chipImage.getWidth() * 1.1f, chipImage.getHeight() * 1.1f);
				addActor(chipImage);
				// -------------------------------------------------------------------------------
				setSize(chipImage.getWidth(), chipImage.getHeight());
				// -------------------------------------------------------------------------------
				Image m1 = new Image(Assets.getInstance().coinFace);
				// Coins are 21x21 at x=10 and stack upward with a 1px gap: each y is the previous
				// y + 21 + 1, giving 8, 30, 52 and 74.
				m1.setSize(21, 21);
				m1.setPosition(10, 8);
				addActor(m1);

				Image m2 = new Image(Assets.getInstance().coinFace);
				m2.setSize(21, 21);
				m2.setPosition(10, m1.getY() + m1.getHeight() + 1);
				addActor(m2);

				Image m3 = new Image(Assets.getInstance().coinFace);
				m3.setSize(21, 21);
				m3.setPosition(10, m2.getY() + m2.getHeight() + 1);
				addActor(m3);

				Image m4 = new Image(Assets.getInstance().coinFace);
				m4.setSize(21, 21);
				m4.setPosition(10, m3.getY() + m3.getHeight() + 1);
				addActor(m4);

				// -------------------------------------------------------------------------------
				oddsLabel = new Label("1:10", Assets.getInstance().oddsLabelStyle);
				oddsLabel.setSize(getWidth(), getHeight());
				// Label fills the whole area and alignment 1 centers the text both ways.
				oddsLabel.setAlignment(1);
				oddsLabel.setColor(Color.YELLOW);
				addActor(oddsLabel);
				// -------------------------------------------------------------------------------
				break;

			// Type 2: four coinBack icons, the same 1:10 odds and layout as type 1, with a
			// different base region.
			case 2:
				// -------------------------------------------------------------------------------
				normalTexture = Assets.getInstance().atlasMain.findRegion("cuanho2");
				hoverTexture = Assets.getInstance().atlasMain.findRegion("cuanho2");
				chipImage = new Image(normalTexture);
				chipImage.setSize(chipImage.getWidth() * 1.1f, chipImage.getHeight() * 1.1f);
				addActor(chipImage);
				// -------------------------------------------------------------------------------
				setSize(chipImage.getWidth(), chipImage.getHeight());
				// -------------------------------------------------------------------------------
				Image tr1 = new Image(Assets.getInstance().coinBack);
				tr1.setSize(21, 21);
				tr1.setPosition(10, 8);
				addActor(tr1);

				Image tr2 = new Image(Assets.getInstance().coinBack);
				tr2.setSize(21, 21);
				tr2.setPosition(10, tr1.getY() + tr1.getHeight() + 1);
				addActor(tr2);

				Image tr3 = new Image(Assets.getInstance().coinBack);
				tr3.setSize(21, 21);
				tr3.setPosition(10, tr2.getY() + tr2.getHeight() + 1);
				addActor(tr3);

				Image tr4 = new Image(Assets.getInstance().coinBack);
				tr4.setSize(21, 21);
				tr4.setPosition(10, tr3.getY() + tr3.getHeight() + 1);
				addActor(tr4);

				// -------------------------------------------------------------------------------
				oddsLabel = new Label("1:10", Assets.getInstance().oddsLabelStyle);
				oddsLabel.setSize(getWidth(), getHeight());
				oddsLabel.setAlignment(1);
				oddsLabel.setColor(Color.YELLOW);
				addActor(oddsLabel);
				// -------------------------------------------------------------------------------
				break;

			// Type 3: one coinBack at the bottom, then three coinFace above it, with odds 1:3.
			case 3:
				// -------------------------------------------------------------------------------
				normalTexture = Assets.getInstance().atlasMain.findRegion("cuanho2");
				hoverTexture = Assets.getInstance().atlasMain.findRegion("cuanho2");
				chipImage = new Image(normalTexture);
				chipImage.setSize(chipImage.getWidth() * 1.1f, chipImage.getHeight() * 1.1f);
				addActor(chipImage);
				// -------------------------------------------------------------------------------
				setSize(chipImage.getWidth(), chipImage.getHeight());
				// -------------------------------------------------------------------------------
				Image dr1 = new Image(Assets.getInstance().coinBack);
				dr1.setSize(21, 21);
				dr1.setPosition(10, 8);
				addActor(dr1);

				Image dr2 = new Image(Assets.getInstance().coinFace);
				dr2.setSize(21, 21);
				dr2.setPosition(10, dr1.getY() + dr1.getHeight() + 1);
				addActor(dr2);

				Image dr3 = new Image(Assets.getInstance().coinFace);
				dr3.setSize(21, 21);
				dr3.setPosition(10, dr2.getY() + dr2.getHeight() + 1);
				addActor(dr3);

				Image dr4 = new Image(Assets.getInstance().coinFace);
				dr4.setSize(21, 21);
				dr4.setPosition(10, dr3.getY() + dr3.getHeight() + 1);
				addActor(dr4);

				// -------------------------------------------------------------------------------
				oddsLabel = new Label("1:3", Assets.getInstance().oddsLabelStyle);
				oddsLabel.setSize(getWidth(), getHeight());
				oddsLabel.setAlignment(1);
				oddsLabel.setColor(Color.YELLOW);
				addActor(oddsLabel);
				// -------------------------------------------------------------------------------
				break;

			// Type 4: one coinFace at the bottom, then three coinBack above it, with odds 1:3 and
			// the same base region style as the others.
			case 4:
				// -------------------------------------------------------------------------------
				normalTexture = Assets.getInstance().atlasMain.findRegion("cuanho3");
				hoverTexture = Assets.getInstance().atlasMain.findRegion("cuanho3");
				chipImage = new Image(normalTexture);
				chipImage.setSize(chipImage.getWidth() * 1.1f, chipImage.getHeight() * 1.1f);
				addActor(chipImage);
				// -------------------------------------------------------------------------------
				setSize(chipImage.getWidth(), chipImage.getHeight());
				// -------------------------------------------------------------------------------
				Image trd1 = new Image(Assets.getInstance().coinFace);
				trd1.setSize(21, 21);
				trd1.setPosition(10, 8);
				addActor(trd1);

				Image td2 = new Image(Assets.getInstance().coinBack);
				td2.setSize(21, 21);
				td2.setPosition(10, trd1.getY() + trd1.getHeight() + 1);
				addActor(td2);

				Image trd3 = new Image(Assets.getInstance().coinBack);
				trd3.setSize(21, 21);
				trd3.setPosition(10, td2.getY() + td2.getHeight() + 1);
				addActor(trd3);

				Image td4 = new Image(Assets.getInstance().coinBack);
				td4.setSize(21, 21);
				td4.setPosition(10, trd3.getY() + trd3.getHeight() + 1);
				addActor(td4);
				// -------------------------------------------------------------------------------
				// -------------------------------------------------------------------------------
				oddsLabel = new Label("1:3", Assets.getInstance().oddsLabelStyle);
				oddsLabel.setSize(getWidth(), getHeight());
				oddsLabel.setAlignment(1);
				oddsLabel.setColor(Color.YELLOW);
				addActor(oddsLabel);
				break;

			// Any other type adds no base, coins or odds, and the Group keeps size 0x0, so the
			// ring and labels below are laid out against zero width and height.
			default:
				break;
		}
		// -------------------------------------------------------------------------------
		// -------------------------------------------------------------------------------
		highlight = new Image(Assets.getInstance().atlasMain.findRegion("winxocdia"));
		// Ring is drawn at 80% of its region size; origin 1 puts the rotation pivot at its center,
		// so the endless rotateBy(360, 3) turns it in place, one full turn every 3 seconds.
		highlight.setSize(highlight.getWidth() * 0.8f, highlight.getHeight() * 0.8f);
		highlight.setOrigin(1);
		// Alpha 0.7 lets the area show through the ring.
		highlight.getColor().a = 0.7f;
		// getX(1)/getY(1) give this Group's center in its parent's coordinates; at construction
		// the Group still sits at 0,0, so this equals the local center and the ring is centered on
		// the area.
		highlight.setPosition(getX(1), getY(1), 1);
		highlight.addAction(
				Actions.forever(
						Actions.rotateBy(360, 3)
				)
		);
		
		// Starts hidden; setHighlighted toggles it, driven by BetAreaPanel.setActiveArea.
		highlight.setVisible(false);
		
		// Added after the coins and odds label so it draws over them, and before the amount labels
		// so they stay on top of it.
		addActor(highlight);
		// -------------------------------------------------------------------------------
		totalLabel = new Label("100K", Assets.getInstance().amountLabelStyle);
		totalLabel.setColor(Color.valueOf("5e8dec"));
		totalLabel.setWidth(getWidth());
		// Pins the total to the top edge: y = area height minus label height.
		totalLabel.setPosition(0, getHeight() - totalLabel.getHeight());
		totalLabel.setAlignment(1);
		addActor(totalLabel);
		// -------------------------------------------------------------------------------
		myBetLabel = new Label("100K", Assets.getInstance().amountLabelStyle);
		myBetLabel.setColor(Color.valueOf("e15fed"));
		myBetLabel.setWidth(getWidth());
		// My-bet amount sits along the bottom edge, 2px up.
		myBetLabel.setPosition(0, 2);
		myBetLabel.setAlignment(1);
		// Both labels must exist before the reset() that follows, which replaces their placeholder
		// text with 0.
		addActor(myBetLabel);
		// -------------------------------------------------------------------------------
		reset();
		// -------------------------------------------------------------------------------
		addListener(new BetAreaListener(this));
	}

	// --------------------------------------------------------------------------
	public abstract void placeBet();

	/**
	 * Shows or hides only the ring; amounts and the click handling do not change.
	 */
	public final void setHighlighted(boolean highlighted) {
		highlight.setVisible(highlighted);
	}

	// --------------------------------------------------------------------------
	public final void addTotal(long bet) {
		// Adds to the running total, e.g. 5000 then 20000 gives 25000, and the label shows
		// formatShort of the sum.
		totalBet += bet;
		totalLabel.setText("" + GameState.formatShort(totalBet));
	}

	// --------------------------------------------------------------------------
	public final void reset() {
		// Unlike the other mutators, reset writes the raw number, so both labels read 0 rather
		// than a formatShort result.
		totalBet = 0;
		totalLabel.setText("" + totalBet);

		myBet = 0;
		myBetLabel.setText("" + myBet);
	}

	// --------------------------------------------------------------------------
	public final void addMyBet(long bet) {
		// Accumulates like addTotal but for myBet and myBetLabel.
		myBet += bet;
		myBetLabel.setText("" + GameState.formatShort(myBet));
	}

	// --------------------------------------------------------------------------
	public final void setTotal(long total) {
		// Overwrites instead of adding; later addTotal calls then add onto this value.
		totalBet = total;
		totalLabel.setText("" + GameState.formatShort(totalBet));
	}

	// --------------------------------------------------------------------------
	public final void setMyBet(long bet) {
		// Overwrites myBet outright and refreshes myBetLabel with the formatShort text.
		myBet = bet;
		myBetLabel.setText("" + GameState.formatShort(myBet));
	}

	// --------------------------------------------------------------------------
}
