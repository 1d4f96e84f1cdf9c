/*
 * Holds position, size and spin state for the round's disk, together with four BoardSlot pieces
 * and a RoundTimer centered on it. Width and height come from the disk region, and the piece
 * textures are loaded before the slots are created because each slot reads whiteTexture.
 * layoutCorners picks four random points, one per quadrant of the disk. spin arms the spin state
 * by setting the target step, raising spinning and clearing elapsed.
 */
package app.bet.table;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import app.assets.Assets;

public final class Board {
	// ------------------------------------------------------------------------------------

	public float x;
	public float y;
	// ------------------------------------------------------------------------------------
	float elapsed;
	float targetStep;
	// ------------------------------------------------------------------------------------
	public int speed = 3;
	// ------------------------------------------------------------------------------------
	Vector2 corner1 = new Vector2(0, 0);// left bottom
	Vector2 corner2 = new Vector2(0, 0);// left top
	Vector2 corner3 = new Vector2(0, 0);// right top
	Vector2 corner4 = new Vector2(0, 0);// right bottom

	// ------------------------------------------------------------------------------------

	public boolean visible = true;

	boolean paused = false;

	boolean spinning = false;

	boolean shown = false;

	boolean locked = false;

	RoundTimer bat;

	public float width;
	public float height;

	TextureRegion whiteTexture;
	TextureRegion redTexture;
	TextureRegion diskTexture;

	public GameScreen screen;

	/**
	 * Always four slots, created in the constructor.
	 */
	BoardSlot[] slots;

	// ------------------------------------------------------------------------------------

	public Board(GameScreen screen) {
		this.screen = screen;
		// -------------------------------------------------------------------------------

		whiteTexture = Assets.getInstance().atlasMain.findRegion("trang1");
		redTexture = Assets.getInstance().atlasMain.findRegion("do1");
		diskTexture = Assets.getInstance().atlasMain.findRegion("dia");
		width = diskTexture.getRegionWidth();
		height = diskTexture.getRegionHeight();
		// -------------------------------------------------------------------------------

		slots = new BoardSlot[4];

		// -------------------------------------------------------------------------------
		layoutCorners();
		// -------------------------------------------------------------------------------

		for (int i = 0; i < 4; i++) {
			slots[i] = new BoardSlot(this);
			// All four slots get the same offset, the disk's center, so they draw at one spot
			// until something moves them.
			slots[i].setOffset(width / 2, height / 2);
		}
		// -------------------------------------------------------------------------------

		bat = new RoundTimer(this.screen);
		// x and y are still 0 here, so the timer is centered on the disk at the origin; moving the
		// board later does not move this offset. For example, disk 400 wide and timer 200 wide
		// gives offsetX 100.
		bat.setOffset(x + width / 2 - bat.width / 2, this.y + height / 2 - bat.height / 2);
		// -------------------------------------------------------------------------------
	}

	// ------------------------------------------------------------------------------------

	final void layoutCorners() {
		// Each corner lies in its own quadrant with a margin: left x in [45, w/2-30], right x in
		// [w/2, w-75]; lower y in [45, h/2-30], upper y in [h/2, h-75]. For example, width 400
		// gives left x in 45..170 and right x in 200..325. width and height must already be set.
		corner1.set(MathUtils.random(45, (width / 2 - 30)), MathUtils
				.random(45, (height / 2 - 30)));

		corner2.set(MathUtils.random(45, (width / 2 - 30)), MathUtils
				.random(height / 2, (height - 75)));

		corner3.set(MathUtils.random(width / 2, (width - 75)), MathUtils
				.random(height / 2, (height - 75)));

		corner4.set(MathUtils.random(width / 2, (width - 75)), MathUtils
				.random(45, (height / 2 - 30)));
	}

	// ------------------------------------------------------------------------------------

	public final void spin(int maxVal) {
		// Stores the target step as maxVal minus 2, e.g. spin(10) targets 8, then flags spinning
		// and restarts elapsed at 0.
		targetStep = maxVal - 2;

		spinning = true;
		elapsed = 0;
	}
}
