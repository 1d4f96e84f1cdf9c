package app.bet.table;

import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.math.ad;
import com.badlogic.gdx.math.ak;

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
	ak corner1 = new ak(0, 0);// left bottom
	ak corner2 = new ak(0, 0);// left top
	ak corner3 = new ak(0, 0);// right top
	ak corner4 = new ak(0, 0);// right bottom

	// ------------------------------------------------------------------------------------

	public boolean visible = true;

	boolean paused = false;

	boolean spinning = false;

	boolean shown = false;

	boolean locked = false;

	RoundTimer bat;

	public float width;
	public float height;

	ai whiteTexture;
	ai redTexture;
	ai diskTexture;

	public GameScreen screen;

	BoardSlot[] slots;

	// ------------------------------------------------------------------------------------

	public Board(GameScreen screen) {
		this.screen = screen;
		// -------------------------------------------------------------------------------

		whiteTexture = Assets.getInstance().atlasMain.a("trang1");
		redTexture = Assets.getInstance().atlasMain.a("do1");
		diskTexture = Assets.getInstance().atlasMain.a("dia");
		// Board width and height come from the disk texture. The corners and offsets below depend
		// on them, so they are set first.
		width = diskTexture.q;
		height = diskTexture.r;
		// -------------------------------------------------------------------------------

		slots = new BoardSlot[4];

		// -------------------------------------------------------------------------------
		layoutCorners();
		// -------------------------------------------------------------------------------

		for (int i = 0; i < 4; i++) {
			slots[i] = new BoardSlot(this);
			// Every slot starts offset to the disk centre, width / 2 and height / 2.
			slots[i].setOffset(width / 2, height / 2);
		}
		// -------------------------------------------------------------------------------

		bat = new RoundTimer(this.screen);
		// Centres the timer on the disk. x is still 0 here, so a 400 px disk and a 200 px timer
		// give offsetX 100.
		bat.setOffset(x + width / 2 - bat.width / 2, this.y + height / 2 - bat.height / 2);
		// -------------------------------------------------------------------------------
	}

	// ------------------------------------------------------------------------------------

	final void layoutCorners() {
		// Each corner takes x and y from a pair of values inside one quarter of the disk, with
		// margins of 45, 30 and 75 px. With width 400, the left pair is 45 and 170 and the right
		// pair is 200 and 325.
		corner1.a(ad.a(45, (width / 2 - 30)), ad
				.a(45, (height / 2 - 30)));

		corner2.a(ad.a(45, (width / 2 - 30)), ad
				.a(height / 2, (height - 75)));

		corner3.a(ad.a(width / 2, (width - 75)), ad
				.a(height / 2, (height - 75)));

		corner4.a(ad.a(width / 2, (width - 75)), ad
				.a(45, (height / 2 - 30)));
	}

	// ------------------------------------------------------------------------------------

	public final void spin(int maxVal) {
		// Stores two less than maxVal, so 10 gives 8, and restarts elapsed time.
		targetStep = maxVal - 2;

		spinning = true;
		elapsed = 0;
	}
}
