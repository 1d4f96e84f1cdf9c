/*
 * Countdown shown over the board. The constructor reads the bat region's size, creates a
 * TimerImage and adds it straight to the screen, so the screen must be ready for actors when a
 * RoundTimer is built. setOffset only stores a position. setRemaining pushes the seconds to the
 * TimerImage and sets the active flag.
 */
package app.bet.table;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.assets.Assets;
import app.widget.TimerImage;

public final class RoundTimer {
	public float offsetX;
	public float offsetY;
	int remaining = 0;

	boolean running = true;
	public boolean active = false;

	TextureRegion batImage;
	public float width;
	public float height;

	GameScreen screen;

	BitmapFont font;
	String text = "";

	TimerImage timerImage;

	// ------------------------------------------------------------------------------------

	public RoundTimer(GameScreen screen) {
		this.screen = screen;
		// -------------------------------------------------------------------------------

		batImage = Assets.getInstance().atlasMain.findRegion("bat");
		// -------------------------------------------------------------------------------
		width = batImage.getRegionWidth();
		height = batImage.getRegionHeight();
		// -------------------------------------------------------------------------------

		timerImage = new TimerImage(Assets.getInstance().atlasMain.findRegion("timer2"));
		// Added to the screen, not to a Group here, so its position and drawing are handled by the
		// screen.
		screen.addActor(timerImage);

		font = Assets.getInstance().timerFont;
	}

	// ------------------------------------------------------------------------------------

	public final void setOffset(float x, float y) {
		offsetX = x;
		offsetY = y;
		// -------------------------------------------------------------------------------
	}


	// ------------------------------------------------------------------------------------

	public final void setRemaining(int second) {
		// Zero or negative deactivates the timer and shows 0, but remaining keeps its last
		// positive value; e.g. setRemaining(5) then setRemaining(-1) leaves remaining at 5.
		if (second <= 0) {
			active = false;

			timerImage.setTime(0);
		} else {
			active = true;

			timerImage.setTime(second);

			remaining = second;
		}
	}
}
