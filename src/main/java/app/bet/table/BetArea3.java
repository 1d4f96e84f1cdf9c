/*
 * Type-3 betting area that, on click, reports the selected amount with bet code 4 through
 * Analytics.sendBet. Its guard is the same as in the other areas: the screen's bettingOpen flag
 * must be set and the username must not equal roundKey. Closed betting shows a notice message, and
 * an open notice is hidden when a bet goes out.
 */
package app.bet.table;

import app.network.handler.Analytics;
import app.screen.GameState;

final class BetArea3 extends BetArea {
	// --------------------------------------------------------------------------
	final GameScreen screen;
	final BetAreaPanel panel;
	// --------------------------------------------------------------------------
	BetArea3(BetAreaPanel panel, GameScreen screen) {
		super(3);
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
				Analytics.sendBet((byte) 4, screen.selectedBet);
			}
		} else {
			s.getNotice().showMessage("Chưa đến thời gian đặt cược !");
		}
	}
	// --------------------------------------------------------------------------
}
