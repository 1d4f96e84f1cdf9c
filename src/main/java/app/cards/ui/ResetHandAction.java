/*
 * One-shot action that calls the hand's deal, which clears and respins it, then finishes
 * immediately.
 */
package app.cards.ui;

import com.badlogic.gdx.scenes.scene2d.Action;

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
