/*
 * Mirrors HideMinusAction for the plus label: act completes at once, so it runs a single time when
 * its sequence reaches it.
 */
package app.game.widget;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Hides a score popup's plus label, and the popup, at the end of its rise. */
public final class HidePlusAction extends Action {
	final ScorePopup popup;

	public HidePlusAction(ScorePopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean act(float delta) {
		popup.plusLabel.setVisible(false);
		popup.setVisible(false);
		return true;
	}
}
