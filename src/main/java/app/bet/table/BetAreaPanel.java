/*
 * Lays out the four betting areas in one row, left to right, 25px apart. It passes itself and the
 * screen to each area so their placeBet can reach the screen's state. setActiveArea turns the
 * highlight ring on for at most one area at a time.
 */
package app.bet.table;

import com.badlogic.gdx.scenes.scene2d.Group;

public final class BetAreaPanel extends Group {
	// ------------------------------------------------------------------------------------
	GameScreen screen;
	// ------------------------------------------------------------------------------------
	public BetArea area1;
	public BetArea area2;
	public BetArea area3;
	public BetArea area4;
	// ------------------------------------------------------------------------------------
	public BetAreaPanel(GameScreen screen) {
		this.screen = screen;
		// -------------------------------------------------------------------------------
		area1 = new BetArea1(this, screen);
		addActor(area1);
		area1.setPosition(0, 0);
		// -------------------------------------------------------------------------------
		area2 = new BetArea2(this, screen);
		addActor(area2);
		// Each area starts at the previous area's right edge plus 25.
		area2.setPosition(area1.getX() + area1.getWidth() + 25, 0);
		// -------------------------------------------------------------------------------
		area3 = new BetArea3(this, screen);
		addActor(area3);
		area3.setPosition(area2.getX() + area2.getWidth() + 25, 0);
		// -------------------------------------------------------------------------------
		area4 = new BetArea4(this, screen);
		addActor(area4);
		// The panel size assumes all four areas are as wide as area1: four widths plus three 25px
		// gaps, e.g. width 100 gives 4*100 + 75 = 475.
		area4.setPosition(area3.getX() + area3.getWidth() + 25, 0);
		// -------------------------------------------------------------------------------
		setSize(area1.getWidth() * 4 + 75, area1.getHeight());
		// -------------------------------------------------------------------------------
	}
	// ------------------------------------------------------------------------------------
	public final void setActiveArea(int positionA) {
		// 0 clears every highlight, 1 to 4 highlight just that area, and any other value leaves
		// the highlights as they are.
		switch (positionA) {
			case 0:
				area1.setHighlighted(false);
				area2.setHighlighted(false);
				area3.setHighlighted(false);
				area4.setHighlighted(false);
				break;
			case 1:
				area1.setHighlighted(true);
				area2.setHighlighted(false);
				area3.setHighlighted(false);
				area4.setHighlighted(false);
				break;
			case 2:
				area1.setHighlighted(false);
				area2.setHighlighted(true);
				area3.setHighlighted(false);
				area4.setHighlighted(false);
				break;
			case 3:
				area1.setHighlighted(false);
				area2.setHighlighted(false);
				area3.setHighlighted(true);
				area4.setHighlighted(false);
				break;
			case 4:
				area1.setHighlighted(false);
				area2.setHighlighted(false);
				area3.setHighlighted(false);
				area4.setHighlighted(true);
				break;
		}
	}
	// ------------------------------------------------------------------------------------
}
