/*
 * Counts a time down and shows it as mm:ss. setRemainingTime loads the seconds left and shows the
 * label only for a positive value. act subtracts each frame's time and rewrites the text until the
 * whole seconds reach zero, when it hides the label again.
 */
package app.bet.chips;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class CountdownClock extends Group {
	public Label timeLabel;
	float remainingTime;

	public CountdownClock(float widgetWidth, float widgetHeight, Label.LabelStyle labelStyle) {
		setSize(widgetWidth, widgetHeight);
		setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		remainingTime = 0;

		timeLabel = new Label("00:00", labelStyle);
		timeLabel.setSize(getWidth(), getHeight());
		timeLabel.setAlignment(1);

		addActor(timeLabel);
		setRemainingTime(0);
	}

	public void setRemainingTime(float time) {
		remainingTime = time;
		if (remainingTime > 0) {
			timeLabel.setVisible(true);
		} else {
			timeLabel.setVisible(false);
		}
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		if (remainingTime > 0) {
			float deltaTime = com.badlogic.gdx.Gdx.graphics.getDeltaTime();
			remainingTime -= deltaTime;
			// Whole seconds are truncated: 75.4 left gives 1 minute 15 seconds, shown as "01:15";
			// a single digit gets a leading "0".
			int minutes = ((int) remainingTime) / 60;
			int seconds = ((int) remainingTime) % 60;

			// Once less than a second remains, both parts are 0, so the text becomes "00:00" and
			// setRemainingTime(0) hides the label and stops further counting.
			if (minutes <= 0 && seconds <= 0) {
				timeLabel.setText("00:00");
				setRemainingTime(0);
			} else {
				timeLabel.setText((minutes >= 10 ? minutes : "0" + minutes) + ":" + (seconds >= 10 ? seconds : "0" + seconds));
			}

		}
	}

}
