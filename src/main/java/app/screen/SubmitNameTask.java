/*
 * Button that reports the seat's name through Analytics.logName without sending a packet. It then
 * toggles panels by the same seat-count and tableMode rule as SendNameTask.
 */
package app.screen;

import app.game.player.PlayerSeat;

import app.game.table.ui.LevelView;
import app.network.handler.Analytics;
import app.game.widget.ActionButton;

public final class SubmitNameTask extends ActionButton {
	final PlayerSeat screen;

	public SubmitNameTask(PlayerSeat gameScreen, String label, LevelView levelView) {
		super(label);
		screen = gameScreen;
		view = levelView;
	}

	final LevelView view;

	@Override
	public final void onClick() {
		Analytics.logName(screen.getName());
		// With five or more seats, or with tableMode 3, the first panel flag is always false.
		if (view.seatCount <= 4 && view.tableMode != 3) {
			screen.setPanels(!screen.expanded, !screen.expanded, !screen.expanded);
		} else {
			screen.setPanels(false, !screen.expanded, !screen.expanded);
		}
	}
}
