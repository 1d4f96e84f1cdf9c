package app.ui.lobby;

import app.game.screen.GameEvent;
import app.game.screen.ScreenRouter;
import app.game.widget.ActionButton;

/**
 * Button that routes back with GameEvent.GAME_LIST from the home screen.
 */
final class CloseGameAction extends ActionButton {
	final HomeScreen screen;
	final ScreenRouter router;

	CloseGameAction(HomeScreen screen, String text, ScreenRouter router) {
		super(text);
		this.screen = screen;
		this.router = router;
	}

	@Override
	public final void onClick() {
		// Routing is left to the router; no home state changes here.
		this.router.setScreen(GameEvent.GAME_LIST);
	}
}
