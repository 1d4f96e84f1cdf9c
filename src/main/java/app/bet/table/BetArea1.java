/*
 * Type-1 betting area whose placeBet, called on click, sends screen.selectedBet through
 * Analytics.sendBet with bet code 2. It does this only while screen.bettingOpen is set and the
 * player's username differs from screen.roundKey; if betting is closed it shows a notice message
 * instead.
 */
package app.bet.table;

import app.network.handler.Analytics;
import app.screen.GameState;

final class BetArea1 extends BetArea {
	// --------------------------------------------------------------------------
	final BetAreaPanel panel;
	final GameScreen screen;
	// --------------------------------------------------------------------------
	BetArea1(BetAreaPanel panel, GameScreen screen) {
		super(1);
		this.panel = panel;
		this.screen = screen;
	}
	// --------------------------------------------------------------------------
	@Override
	public final void placeBet() {
		Session s = screen.session;
		if (screen.bettingOpen) {
			// When the username equals roundKey nothing happens at all: no bet is sent and no
			// message is shown.
			if (!GameState.getInstance().progress.username.equals(screen.roundKey)) {
				if (s.getNotice().isVisible()) {
					s.getNotice().setVisible(false);
				}
				Analytics.sendBet((byte) 2, screen.selectedBet);
			}
		} else {
			s.getNotice().showMessage("Chưa đến thời gian đặt cược !");
		}
	}
	// --------------------------------------------------------------------------
}
