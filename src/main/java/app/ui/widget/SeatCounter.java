/*
 * Lays out max person icons left to right with a 2 px gap, dimming the icons from index players
 * onward to 0.3 alpha.
 */
package app.ui.widget;

import app.assets.Assets;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/** A table-list row's seats: max person icons in a line, the first players bright, the free ones dimmed. */
public final class SeatCounter extends Group {
	public SeatCounter(int players, int max) {
		setTouchable(Touchable.disabled);
		float x = 0, h = 0;
		for (int i = 0; i < max; i++) {
			Image seat = new Image(Assets.getInstance().atlasMain.findRegion("nguoi"));
			if (i >= players) seat.getColor().a = 0.3f;
			seat.setPosition(x, 0);
			addActor(seat);
			x += seat.getWidth() + 2;
			h = seat.getHeight();
		}
		// The width leaves out the trailing gap: 4 seats of width w give 4w + 6. With max 0, the
		// size is 0 by 0.
		setSize(Math.max(0, x - 2), h);
	}
}
