/*
 * A bar, a label and a stop button in one row. start resets everything and schedules the whole
 * countdown as libGDX actions, so the countdown only advances while the stage acts.
 */
package game.table.controls;

import app.assets.Assets;
import app.game.widget.ActionButton;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** A table countdown: seconds left and a shrinking bar; the stop button stops it (sendTimer(0)). */
public class TimerPanel extends Group {
	public final Label timerLabel;
	public final Image timerBar;
	public final ActionButton stopButton;

	public TimerPanel() {
		timerBar = new Image(Assets.getInstance().atlasMain.findRegion("timer2"));
		timerBar.setSize(200.0F, 12.0F);
		timerLabel = new Label("", Assets.getInstance().labelStyle18);
		timerLabel.setPosition(0.0F, 16.0F);
		stopButton = new StopTimerButton(this, "btn_boqua");
		stopButton.setPosition(210.0F, 0.0F);
		addActor(timerBar);
		addActor(timerLabel);
		addActor(stopButton);
		setSize(210.0F + stopButton.getWidth(), 40.0F);
		// childrenOnly lets touches on the group's empty area pass through; only the bar, the
		// label and the button can be hit.
		setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.childrenOnly);
	}

	/** Counts down from seconds. */
	public void start(String text, int seconds) {
		timerLabel.setVisible(true);
		timerBar.setVisible(true);
		setVisible(true);
		toFront(); // over the hand, so the stop button takes the tap
		// Clearing first stops a previous countdown's shrink and label updates from running on
		// over the new one.
		timerBar.clearActions();
		timerBar.setWidth(200.0F);
		timerBar.addAction(Actions.sizeTo(0.0F, 12.0F, seconds));
		timerLabel.clearActions();
		// One delayed update per second down to 0. For start(text, 3): "text 3" shows at once,
		// "text 2" at 1 s, "text 1" at 2 s and "text 0" at 3 s, when the next action also hides
		// the panel.
		for (int i = 0; i <= seconds; i++) {
			final int left = seconds - i;
			timerLabel.addAction(Actions.delay(i, Actions.run(() -> timerLabel.setText(text + " " + left))));
		}
		timerLabel.addAction(Actions.delay(seconds, Actions.run(() -> setVisible(false))));
	}
}
