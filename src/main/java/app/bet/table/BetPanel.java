/*
 * Builds the row of five bet chips, 20px apart, with a rotating-style background ring placed
 * behind the selected chip. Each chip's onClick calls highlight to move the ring, sets the active
 * flags and stores the chosen amount in screen.selectedBet. The ring is added first so it draws
 * beneath the chips, and it starts centered on chip1.
 */
package app.bet.table;

import app.assets.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class BetPanel extends Group {
	// ------------------------------------------------------------------------------------
	GameScreen screen;

	// ------------------------------------------------------------------------------------

	public CounterWidget chip1;
	public CounterWidget chip2;
	public CounterWidget chip3;
	public CounterWidget chip4;
	public CounterWidget chip5;

	// ------------------------------------------------------------------------------------

	Image background;

	// ------------------------------------------------------------------------------------
	
	public BetPanel(GameScreen screen) {
		this.screen = screen;
		// -------------------------------------------------------------------------------
		background = new Image(Assets.getInstance().atlasMain.findRegion("muccuocxoay"));
		addActor(background);
		// Origin 1 is the center, so setPosition with alignment 1 below places the ring by its
		// center.
		background.setOrigin(1);
		// -------------------------------------------------------------------------------
		chip1 = new BetChip1(this, Assets.getInstance().atlasMain.findRegion("muccuoc1"));
		chip1.setPosition(0, 0);
		addActor(chip1);
		// -------------------------------------------------------------------------------
		chip2 = new BetChip2(this, Assets.getInstance().atlasMain.findRegion("muccuoc2"));
		// Each chip starts at the previous chip's right edge plus 20.
		chip2.setPosition(chip1.getX() + chip1.getWidth() + 20, 0);
		addActor(chip2);
		// -------------------------------------------------------------------------------
		chip3 = new BetChip3(this, Assets.getInstance().atlasMain.findRegion("muccuoc3"));
		chip3.setPosition(chip2.getX() + chip2.getWidth() + 20, 0);
		addActor(chip3);
		// -------------------------------------------------------------------------------
		chip4 = new BetChip4(this, Assets.getInstance().atlasMain.findRegion("muccuoc4"));
		chip4.setPosition(chip3.getX() + chip3.getWidth() + 20, 0);
		addActor(chip4);
		// -------------------------------------------------------------------------------
		chip5 = new BetChip5(this, Assets.getInstance().atlasMain.findRegion("muccuoc5"));
		// chip5's label is hidden, because its amount comes from the player's money rather than a
		// fixed value.
		chip5.label.setVisible(false);
		chip5.setPosition(chip4.getX() + chip4.getWidth() + 20, 0);
		// Chips are added after the background so the ring draws beneath them.
		addActor(chip5);
		// -------------------------------------------------------------------------------
		background.setPosition(chip1.getX(1) + 2, chip1.getY(1) + 2, 1);
		// -------------------------------------------------------------------------------
		setSize(chip1.getWidth() * 5 + 80, chip1.getHeight());
		// -------------------------------------------------------------------------------
	}

	// ------------------------------------------------------------------------------------

	public final void highlight(CounterWidget widget) {
		// Centers the ring on the given chip, 2px right and up. The other BetChip classes call
		// this before updating the active flags.
		background.setPosition(widget.getX(1) + 2, widget.getY(1) + 2, 1);
	}
	// ------------------------------------------------------------------------------------
}
