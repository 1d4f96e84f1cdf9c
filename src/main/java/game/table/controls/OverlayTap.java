/*
 * Tap handler for the table overlay; it acts only when seat 0 is the local user's (exact name
 * match) and skip is showing, then sends choice 1 and hides sam, skip and the overlay, like
 * SamButton.
 */
package game.table.controls;

import app.game.widget.TableOverlay;
import app.network.handler.Analytics;
import app.screen.GameState;

final class OverlayTap extends TableOverlay {
	@Override
	public final void onTap() {
		// The skip check makes taps do nothing once a choice has hidden the buttons.
		if(this.panel.seats[0].isOccupied() && this.panel.seats[0].getName().equals(GameState.getInstance().progress.username) && this.panel.skipButton.isVisible()) {
			Analytics.sendChoice(1);
			this.panel.samButton.setVisible(false);
			this.panel.skipButton.setVisible(false);
			this.panel.overlay.hide();
		}

	}

	OverlayTap(ActionPanel panel, ActionPanel tap) {
		super(tap);
		this.panel = panel;
	}

	final ActionPanel panel;
}
