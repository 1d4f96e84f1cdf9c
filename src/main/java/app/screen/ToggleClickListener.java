/*
 * Click handler for a seat with three possible outcomes. It toggles the seat's panels, sends an
 * invite-list request from an empty seat, or, while GameState is busy, toggles only the second
 * panel.
 */
package app.screen;

import app.game.player.PlayerSeat;

import app.game.table.ui.LevelView;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public final class ToggleClickListener extends ClickListener {
	final PlayerSeat screen;
	final LevelView view;

	public ToggleClickListener(PlayerSeat gameScreen, LevelView levelView) {
		screen = gameScreen;
		view = levelView;
	}

	@Override
	public final void clicked(InputEvent inputEvent, float x, float y) {
		// Called first so that ClickListener keeps its own click bookkeeping.
		super.clicked(inputEvent, x, y);
		if (!GameState.getInstance().busy) {
			// Phase 0 (an empty seat) asks for the free players to invite instead of toggling any panel.
			if (screen.phase == 0) {
				app.network.Network.getInstance().send(new app.network.Packet((byte) -74));
			} else {
				// Hides the actor of each of the view's seatCount seats before the panels are
				// toggled.
				for (int i = 0; i < view.seatCount; ++i) {
					view.seats[i].actor.setVisible(false);
				}
				if (view.seatCount <= 4 && view.tableMode != 3) {
					screen.setPanels(!screen.expanded, !screen.expanded, !screen.expanded);
				} else {
					screen.setPanels(false, !screen.expanded, !screen.expanded);
				}
			}
		} else {
			// While busy, the first and third flags are forced to false.
			screen.setPanels(false, !screen.expanded, false);
		}
	}
}
