/*
 * A clickable group that shows a value as short-formatted text over an image, and subclasses
 * decide what a click does through onClick. The group takes the image's size, and setValue keeps
 * the stored value and the label text in step.
 */
package app.bet.table;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.assets.Assets;
import app.screen.GameState;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public abstract class CounterWidget extends Group {
	public boolean active = false;
	long value = 0;
	public Image image;
	public Label label;

	public CounterWidget(final TextureRegion region) {
		this.image = new Image(region);
		this.addActor(image);
		this.setSize(image.getWidth(), image.getHeight());
		label = new Label(""+GameState.formatShort(value), Assets.getInstance().labelStyle);
		label.setSize(this.getWidth(), this.getHeight());
		label.setAlignment(1);
		label.setColor(Color.WHITE);
		// The label fills the whole group and is centered (alignment 1), then shifted 2 right and
		// 6 up.
		label.setPosition(2, 6);
		this.addActor(label);
		this.addListener(new CounterClickListener(this));
	}
	
	public abstract void onClick();
	
	public final void setValue(long value) {
		this.value = value;
		this.label.setText(""+GameState.formatShort(value));
	}

}
