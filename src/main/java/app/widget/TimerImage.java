/*
 * A clock picture with a centred label. setTime starts or stops the count, and act lowers it each
 * frame by the frame's delta.
 */
package app.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.assets.Assets;

/** Clock image with the seconds left written over it; counts down by itself and hides at 0. */
public final class TimerImage extends Group {
	final Label label;
	float remaining;

	public TimerImage(TextureRegion region) {
		Image image = new Image(region);
		addActor(image);
		setSize(image.getWidth(), image.getHeight());
		label = new Label("", new Label.LabelStyle(Assets.getInstance().timerFont, Color.WHITE));
		label.setBounds(0, 0, getWidth(), getHeight());
		label.setAlignment(1);
		addActor(label);
		setTouchable(Touchable.disabled);
		setTime(0);
	}

	/**
	 * Zero or negative seconds hide the timer and also stop the count, because act only counts
	 * while remaining is above 0.
	 */
	public void setTime(int seconds) {
		remaining = seconds;
		label.setText(String.valueOf(seconds));
		setVisible(seconds > 0);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		if (remaining > 0) {
			remaining = Math.max(0, remaining - delta);
			// The shown value is rounded up, so 2.3 s left reads 3. The label reads 0 only on the
			// frame where remaining reaches 0, and that same frame hides the timer.
			label.setText(String.valueOf((int) Math.ceil(remaining)));
			if (remaining == 0) {
				setVisible(false);
			}
		}
	}
}
