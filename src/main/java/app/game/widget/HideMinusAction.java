/*
 * act returns true, so the action ends on its first frame. Placed last in a sequence, it runs
 * once, after the steps before it.
 */
package app.game.widget;

import com.badlogic.gdx.scenes.scene2d.Action;

/** Hides a score popup's minus label, and the popup, at the end of its rise. */
public final class HideMinusAction extends Action {
	final ScorePopup popup;

	public HideMinusAction(ScorePopup popup) {
		this.popup = popup;
	}

	@Override
	public boolean act(float delta) {
		popup.minusLabel.setVisible(false);
		popup.setVisible(false);
		return true;
	}
}
