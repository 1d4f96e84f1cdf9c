package app.cards.ui;

import xtam.batdia.component.Action;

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
