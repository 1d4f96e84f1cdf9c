package app.screen;

final class FormatLongRunnable implements Runnable {
	final GameScreen screen;
	final long value;

	FormatLongRunnable(GameScreen gameScreen, long number) {
		screen = gameScreen;
		value = number;
	}

	@Override
	public final void run() {
		// formatCount gives emptyText for negative values.
		screen.valueLabel.setText(GameState.formatCount(value) + "");
	}
}
