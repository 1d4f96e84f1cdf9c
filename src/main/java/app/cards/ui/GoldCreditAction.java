/*
 * One-shot scene2d action that adds a fixed amount to the player's money and zeroes the mini poker
 * dialog's pending winGold, finishing in a single frame.
 */
package app.cards.ui;

import app.screen.GameState;
import com.badlogic.gdx.scenes.scene2d.Action;

public final class GoldCreditAction extends Action {
	final MiniPokerDialog miniPoker;
	final long amount;

	public GoldCreditAction(MiniPokerDialog miniPokerDialog, long l) {
		super();
		this.miniPoker = miniPokerDialog;
		this.amount = l;
	}

	@Override
	public final boolean act(float f) {
		GameState.getInstance().progress.money += this.amount;
		this.miniPoker.winGold = 0L;
		return true;
	}
}
