package app.cards.ui;

import xtam.batdia.component.Action;

public final class ResetHandAction extends Action {
	final HandView hand;

	public ResetHandAction(HandView hand) {

		this.hand = hand;
	}

	@Override
	public boolean act(float delta) {

		hand.deal();

		return true;
	}
}
