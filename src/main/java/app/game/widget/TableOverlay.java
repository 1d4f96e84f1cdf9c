/*
 * Abstract dial group: subclasses supply onTap, which any tap on the dial calls, and may use the
 * protected view. show queues one delayed run action per second on the label, and hide cancels
 * them. The number shown and active are therefore independent: active stays true after the count
 * ends.
 */
package app.game.widget;

import app.assets.Assets;
import app.game.table.ui.LevelView;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

/** The Sâm countdown: a round dial with the seconds left. active from show until hide (the next turn), also once the count reaches 0; a tap calls onTap. */
public abstract class TableOverlay extends Group {
	public boolean active;
	protected final LevelView view;
	final Label label;

	public TableOverlay(LevelView view) {
		this.view = view;
		Image dial = new Image(Assets.getInstance().atlasMain.findRegion("dongho"));
		setSize(dial.getWidth(), dial.getHeight());
		addActor(dial);
		label = new Label("", Assets.getInstance().labelStyle18);
		label.setBounds(0.0F, 0.0F, getWidth(), getHeight());
		label.setAlignment(1);
		addActor(label);
		addListener(new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				onTap();
			}
		});
	}

	public abstract void onTap();

	/** Counts down from seconds to 0 and stays active until hide. */
	public void show(byte seconds) {
		active = true;
		// Pending steps are dropped so a second show restarts the count instead of mixing two
		// counts.
		label.clearActions();
		// seconds + 1 actions are queued, one per second. Example: seconds 3 shows 3 at once, then
		// 2, 1 and 0 one, two and three seconds later. A negative byte queues none and leaves the
		// label as it was, while active is still set.
		for (int i = 0; i <= seconds; i++) {
			final int left = seconds - i;
			label.addAction(Actions.delay(i, Actions.run(() -> label.setText(String.valueOf(left)))));
		}
	}

	public void hide() {
		active = false;
		label.clearActions();
		label.setText("");
	}
}
