package app.ui.lobby;

import app.screen.GameState;

import xtam.batdia.component.ClickListener;
import xtam.batdia.component.InputEvent;

/**
 * Shows the mail screen with the player's progress.
 */
final class OpenRankClickListener extends ClickListener {
    final HomeScreen screen;

    OpenRankClickListener(HomeScreen homeScreen) {
		this.screen = homeScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Passes the progress value read at click time, after the base handler runs.
        this.screen.router.getMailScreen().display(GameState.getInstance().progress);
    }
}
