/*
 * Timed deal button: when its animation starts, TimedActor calls onFinish, which deals if no reel
 * is active and the money covers the stake.
 */
package app.cards.ui;

import app.screen.GameState;

final class BuyInButton extends TimedActor {

	final MiniPokerDialog table;

	BuyInButton(MiniPokerDialog table, MiniPokerDialog dialog) {

		super(dialog);
		this.table = table;
	}

	@Override
	public void onFinish() {
		if (table.controlPanel.isAnyCardActive()) {
			return;
		}

		// The stake is amount[betLevel], for example amount[1] at the middle level; a shorter
		// balance only gets a message.
		if (GameState.getInstance().progress.money >= MiniPokerDialog.amount[MiniPokerDialog.betLevel]) {
			table.controlPanel.deal();
		} else {
			table.app.screenManager.getRegisterScreen().showMessage("Bạn không còn đủ tiền!");
		}
	}
}
