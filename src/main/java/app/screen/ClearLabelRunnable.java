package app.screen;

final class ClearLabelRunnable implements Runnable {

	final GameScreen screen;

	ClearLabelRunnable(GameScreen gameScreen) {
		screen = gameScreen;
	}

	@Override
	public final void run() {
		// The hint text is cleared and its panel hidden together.
		screen.hintLabel.setText("");
		screen.hintPanel.setVisible(false);
	}
}
