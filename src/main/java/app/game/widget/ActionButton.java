/*
 * Builds a scene2d Group that holds an Image and, optionally, a Label laid over it. One
 * ClickListener sends clicks into onClick unless the button is fixed, and the same listener's
 * pressed state darkens the image at each draw. Selection switches the image between the normal
 * drawable and an optional selected drawable. Several methods are aliases that forward to one
 * implementation, so callers using different names reach the same state: setText goes to setLabel,
 * setAlternateImage and setBackground go to setSelectedDrawable, setActive goes to setSelected,
 * and setEnabled goes to setFixed.
 */
package app.game.widget;

import app.assets.Assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Image button with an optional caption. The image is darkened while pressed; setSelected swaps it
 * for the selected drawable. Subclasses put the click action in onClick.
 */
public abstract class ActionButton extends Group {
	public final Image image;
	/** The caption; null for image-only buttons. It covers the button and is aligned by labelAlign. */
	public Label label;
	/** The same caption under the name some callers use. */
	public Label buttonContent;
	/**
	 * The alignment passed to the label on every resize; 1 is libGDX's Align.center.
	 */
	public int labelAlign = 1;
	public boolean selected;
	/** A fixed button shows no pressed state and ignores clicks. */
	public boolean fixed;
	Drawable normalDrawable, selectedDrawable;
	final ClickListener clickListener;

	public ActionButton(String regionName) {
		this(Assets.getInstance().atlasMain.findRegion(regionName));
	}

	public ActionButton(TextureRegion region) {
		normalDrawable = new TextureRegionDrawable(region);
		image = new Image(normalDrawable);
		addActor(image);
		// The button takes the region's preferred size; sizeChanged then stretches the image to
		// match.
		setSize(image.getPrefWidth(), image.getPrefHeight());
		addListener(clickListener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Fixed buttons still receive the event, but the action is skipped.
				if (!fixed) onClick();
			}
		});
	}

	/** The name is read back by getName(). */
	public ActionButton(TextureRegion region, String name) {
		this(region);
		setName(name);
	}

	public ActionButton(String text, TextureRegion region, BitmapFont font, Color color) {
		this(region);
		buttonContent = label = new Label(text, new Label.LabelStyle(font, color));
		// A label that cannot be touched lets presses fall through to the group's listener, so the
		// caption does not block clicks.
		label.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		addActor(label);
		// The group was sized in this(region) before the label existed, so this call lays the
		// label out for that size.
		sizeChanged();
	}

	public ActionButton(String text, TextureRegion region, Color color) {
		this(text, region, Assets.getInstance().font16, color);
	}

	public ActionButton(String text, TextureRegion region) {
		this(text, region, Color.WHITE);
	}

	/** The click action. Some subclasses override it under the name onTrigger, onAction or execute. */
	public void onClick() { onTrigger(); }
	public void onTrigger() { onAction(); }
	public void onAction() { execute(); }
	public void execute() {}

	@Override
	protected void sizeChanged() {
		// Resizing the group stretches the image and label to fill it; labelAlign is only
		// reapplied here, so a later change to it waits for the next resize.
		image.setSize(getWidth(), getHeight());
		if (label != null) {
			label.setBounds(0, 0, getWidth(), getHeight());
			label.setAlignment(labelAlign);
		}
	}

	public void setLabel(String text) {
		// Requires a captioned button; image-only buttons have no label.
		label.setText(text);
	}

	/** setLabel under MessageHandler's name. */
	public void setText(String text) { setLabel(text); }

	public void setSelectedDrawable(Drawable drawable) {
		selectedDrawable = drawable;
		// A button that is already selected shows the new drawable at once.
		if (selected) image.setDrawable(drawable);
	}

	public void setAlternateImage(Drawable drawable) { setSelectedDrawable(drawable); }
	public void setBackground(Drawable drawable) { setSelectedDrawable(drawable); }

	public void setSelected(boolean selected) {
		this.selected = selected;
		// Without a selected drawable, selection changes the flag only and the image stays normal.
		image.setDrawable(selected && selectedDrawable != null ? selectedDrawable : normalDrawable);
	}

	/** The second flag has no visible effect; the callers pass it along with the state. */
	public void setSelected(boolean selected, boolean flag) {
		setSelected(selected);
	}

	public void setActive(boolean selected, boolean flag) {
		setSelected(selected);
	}

	public void setFixed(boolean fixed) {
		this.fixed = fixed;
	}

	public void setEnabled(boolean enabled) { setFixed(!enabled); }

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The tint is set on every frame, so the image's colour always returns to white once the
		// press ends, and any other colour set on the image is replaced.
		float c = !fixed && clickListener.isVisualPressed() ? 0.75f : 1f;
		image.setColor(c, c, c, 1f);
		super.draw(batch, parentAlpha);
	}
}
