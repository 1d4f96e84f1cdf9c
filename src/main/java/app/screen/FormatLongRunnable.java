/*
 * Writes the stored number into the seat's valueLabel in GameState.formatCount's short form, so
 * 2,500,000 shows as 2,500K.
 */
package app.screen;

import app.game.player.PlayerSeat;

final class FormatLongRunnable implements Runnable {
	final PlayerSeat screen;
	final long value;

	FormatLongRunnable(PlayerSeat gameScreen, long number) {
		screen = gameScreen;
		value = number;
	}

	@Override
	public final void run() {
		screen.valueLabel.setText(GameState.formatCount(value) + "");
	}
}
