/*
 * Empties the seat's hint label and hides its hint panel; both are PlayerSeat fields changed
 * directly.
 */
package app.screen;

import app.game.player.PlayerSeat;

final class ClearLabelRunnable implements Runnable {

	final PlayerSeat screen;

	ClearLabelRunnable(PlayerSeat gameScreen) {
		screen = gameScreen;
	}

	@Override
	public final void run() {
		screen.hintLabel.setText("");
		screen.hintPanel.setVisible(false);
	}
}
