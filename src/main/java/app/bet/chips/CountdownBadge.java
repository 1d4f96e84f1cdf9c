/*
 * Builds a non-touchable badge: the "time3" image sets the group's size, and a royal-blue label
 * starting at "10" is laid over it and centered; the label is public so outside code can change
 * its text.
 */
package app.bet.chips;

import app.assets.Assets;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class CountdownBadge extends Group {
	public Label label;
	final TaiXiuDialog dialog;

	public CountdownBadge(TaiXiuDialog dialogRef) {
		dialog = dialogRef;
		Image backgroundImage = new Image(Assets.getInstance().atlasMain.findRegion("time3"));

		setSize(backgroundImage.getWidth(), backgroundImage.getHeight());
		setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		addActor(backgroundImage);

		label = new Label("10", Assets.getInstance().labelStyleTt);
		label.setColor(Color.ROYAL);
		// Giving the label the full group size is what lets center alignment put the text in the
		// middle of the image.
		label.setSize(getWidth(), getHeight());
		label.setAlignment(1);
		addActor(label);
	}
}
