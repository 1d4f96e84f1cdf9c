/*
 * Home screen button that either opens the exchange window or sends a request packet to the
 * server, depending on the shared item lists.
 */
package app.ui.lobby;

import app.game.screen.ScreenRouter;
import app.network.Network;
import app.network.Packet;
import app.screen.GameState;
import app.game.widget.ActionButton;

final class StartGameAction extends ActionButton {
	final HomeScreen screen;
	final ScreenRouter router;

	StartGameAction(HomeScreen screen, String text, ScreenRouter router) {
		super(text);
		this.screen = screen;
		this.router = router;
	}

	@Override
	public final void onClick() {
		// The exchange window opens, and the login screen hides, only when both queuedItems and
		// activeItems are non-empty. If either list is empty, the packet is sent instead.
		if (GameState.getInstance().queuedItems.size() > 0
				&& GameState.getInstance().activeItems.size() > 0) {
			this.router.exchangeWindow().show();
			this.router.getLoginScreen().hide();
		} else {
			try {
				Packet packet = new Packet((byte)-58);
				Network.getInstance().send(packet);
			} catch (Exception e) {
				// a failed request is ignored
			}
		}
	}
}
