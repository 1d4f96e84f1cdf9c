package app.screen;

import app.game.table.ui.LevelView;
import app.network.handler.Analytics;
import app.ui.ActionButton;

final class SubmitNameTask extends ActionButton {
	final GameScreen screen;

	SubmitNameTask(GameScreen gameScreen, String label, LevelView levelView) {
		super(label);
		screen = gameScreen;
		view = levelView;
	}

	final LevelView view;

	@Override
	public final void onClick() {
		// Only logs the name; unlike SendNameTask, nothing is sent over the network.
		Analytics.logName(screen.getName());
		// Same panel rule as ToggleClickListener and SendNameTask.
		if (view.seatCount <= 4 && view.controller.table.mode != 3) {
			screen.setPanels(!screen.expanded, !screen.expanded, !screen.expanded);
		} else {
			screen.setPanels(false, !screen.expanded, !screen.expanded);
		}
	}
}
