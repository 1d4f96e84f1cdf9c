/*
 * Fixed 445x203 overlay holding a multiplier image and a rising number label, both hidden until
 * actions show them; reset returns everything to that hidden start.
 */
package app.cards.ui;

import app.assets.Assets;

import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class MultiplierView extends Group {

	private TextureRegionDrawable frames[];
	Image image;
	Label label;

	public MultiplierView() {

		setSize(445f, 203f);
		setTouchable(Touchable.disabled);

		frames = new TextureRegionDrawable[9];

		for (int i = 0; i < frames.length; i++) {
			// Frames come from regions "mnpk" 1..9, so setFrame takes 1..9: setFrame(1) uses
			// frames[0].
			frames[i] = new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("mnpk", i + 1));
		}

		image = new Image(frames[3]);
		addActor(image);
		image.setX(getWidth() / 2 - image.getWidth() / 2);

		label = new Label("0", Assets.getInstance().labelStyleN);
		label.setSize(getWidth(), 40f);
		label.setAlignment(1);
		addActor(label);

		reset();
	}

	public void reset() {

		// Clears pending actions on all three actors so that queued shows or hides stop.
		clearActions();
		image.clearActions();
		label.clearActions();

		image.setVisible(false);
		label.setVisible(false);

		// Restores the Y positions that ShowLabelAction moves the label away from.
		image.setY(30);
		label.setY(40);
		setFrame((byte) 1);
		label.setText("0");
	}

	void setFrame(byte index) {
		image.setDrawable(frames[index - 1]);
	}
}
