/*
 * Scrolls one label leftwards across a fixed 450 by 40 box each frame and clips drawing to the
 * box; setText restarts the text at the right edge. At 60 px/s, a 300 px text needs (450 + 300) /
 * 60 = 12.5 s to cross before it starts again.
 */
package app.game.widget;

import app.assets.Assets;
import app.game.table.ui.TableStage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** Announcement marquee of the top bar: the text scrolls right to left inside the clipped box. */
public class NameField extends Group {
	final Label label;
	/** Scroll speed in px per second. */
	public float speed = 60f;

	public NameField(TableStage stage) {
		setSize(450f, 40f);
		label = new Label("", new Label.LabelStyle(Assets.getInstance().font16, Color.WHITE));
		label.setTouchable(Touchable.disabled);
		addActor(label);
	}

	public void setText(String text) {
		label.setText(text);
		label.pack();
		label.setPosition(getWidth(), (getHeight() - label.getHeight()) / 2);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		label.moveBy(-speed * delta, 0);
		// The label restarts only once all of it has left the box on the left.
		if (label.getRight() < 0) label.setX(getWidth());
	}

	@Override
	protected void drawChildren(Batch batch, float parentAlpha) {
		// Flushing before clipBegin keeps draws batched earlier from being cut by the scissor. The
		// second flush draws the children before clipEnd removes the clip.
		batch.flush();
		if (clipBegin(0, 0, getWidth(), getHeight())) {
			super.drawChildren(batch, parentAlpha);
			batch.flush();
			clipEnd();
		}
	}
}
