/*
 * Type-4 betting area, the last of the four, whose click sends screen.selectedBet with bet code 5.
 * Nothing is sent unless the screen's bettingOpen flag is true and the stored username differs
 * from screen.roundKey. When those hold, any visible notice is hidden first. When betting is
 * closed, the player gets a notice message instead of a bet.
 */
package app.bet.table;

import app.network.handler.Analytics;
import app.screen.GameState;

final class BetArea4 extends BetArea {
	// --------------------------------------------------------------------------
	// --------------------------------------------------------------------------
	final GameScreen screen;
	final BetAreaPanel panel;
	// --------------------------------------------------------------------------
	// --------------------------------------------------------------------------
	BetArea4(BetAreaPanel panel, GameScreen screen) {
		super(4);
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
				Analytics.sendBet((byte) 5, screen.selectedBet);
			}
		} else {
			s.getNotice().showMessage("Chưa đến thời gian đặt cược !");
		}
	}
	// --------------------------------------------------------------------------
}
