/*
 * Holds two overlapping labels covering its 300 by 30 box, both hidden at first. The text
 * runnables fill them, and HidePlusAction or HideMinusAction hides them together with the popup.
 * Taps pass through because the group is not touchable.
 */
package app.game.widget;

import app.assets.Assets;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** The "+x" / "-x" text that rises beside a seat after a result (ScorePopupRunnable). */
public class ScorePopup extends Group {
	public final Label plusLabel, minusLabel;

	public ScorePopup() {
		setSize(300.0F, 30.0F);
		setTouchable(Touchable.disabled);
		// Each label gets a fresh style that reuses the shared font with its own colour, so
		// labelStyle18 itself is not recoloured.
		plusLabel = new Label("", new Label.LabelStyle(Assets.getInstance().labelStyle18.font, Color.YELLOW));
		minusLabel = new Label("", new Label.LabelStyle(Assets.getInstance().labelStyle18.font, Color.RED));
		for (Label l : new Label[] { plusLabel, minusLabel }) {
			l.setBounds(0.0F, 0.0F, getWidth(), getHeight());
			l.setVisible(false);
			addActor(l);
		}
	}
}
