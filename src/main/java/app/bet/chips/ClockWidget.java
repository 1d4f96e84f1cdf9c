/*
 * Builds a non-touchable clock face: the "dongho" atlas image sets the group's size and a centered
 * origin, and a CountdownClock of the same size lies over it with its time label tinted royal
 * blue.
 */
package app.bet.chips;

import app.assets.Assets;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class ClockWidget extends Group {
	public CountdownClock clock;
	
	public ClockWidget() {
		this.setOrigin(1);
		this.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);

		// add chronometer
		Image chronometerLabelFrame = new Image(Assets.getInstance().atlasMain.findRegion("dongho"));
		setSize(chronometerLabelFrame.getWidth(), chronometerLabelFrame.getHeight());
		addActor(chronometerLabelFrame);

		// Public so outside code can start a countdown with clock.setRemainingTime; the label
		// stays hidden until then.
		clock = new CountdownClock(this.getWidth(), this.getHeight(), Assets.getInstance().labelStyleTt);
		clock.timeLabel.setColor(Color.ROYAL);
		this.addActor(clock);
	}
}
