/*
 * Type-2 betting area; on click its placeBet sends the currently selected chip amount with bet
 * code 3. Sending needs betting to be open and the player's username not to match screen.roundKey,
 * and a visible notice is hidden before sending. When betting is closed, a notice message appears
 * in its place.
 */
package app.bet.table;

import app.network.handler.Analytics;
import app.screen.GameState;

final class BetArea2 extends BetArea {
	// --------------------------------------------------------------------------
	final BetAreaPanel panel;
	final GameScreen screen;
	// --------------------------------------------------------------------------
	BetArea2(BetAreaPanel panel, GameScreen screen) {
		super(2);
		this.panel = panel;
		this.screen = screen;
	}
	// --------------------------------------------------------------------------
	// --------------------------------------------------------------------------
	@Override
	public final void placeBet() {
		Session s = screen.session;
		if (screen.bettingOpen) {
			if (!GameState.getInstance().progress.username.equals(screen.roundKey)) {
				if (s.getNotice().isVisible()) {
					s.getNotice().setVisible(false);
				}
				Analytics.sendBet((byte) 3, screen.selectedBet);
			}
		} else {
			s.getNotice().showMessage("Chưa đến thời gian đặt cược !");
		}
	}
	// --------------------------------------------------------------------------
}
