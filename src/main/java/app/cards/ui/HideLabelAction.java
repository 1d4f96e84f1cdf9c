/*
 * One-shot action that hides the label of the view held by the ShowLabelAction that queued it, and
 * finishes on its first act.
 */
package app.cards.ui;

import com.badlogic.gdx.scenes.scene2d.Action;

final class HideLabelAction extends Action {

	final ShowLabelAction action;

	HideLabelAction(ShowLabelAction action) {

		this.action = action;
	}

	@Override
	public boolean act(float delta) {

		action.view.label.setVisible(false);

		return true;
	}
	
}
