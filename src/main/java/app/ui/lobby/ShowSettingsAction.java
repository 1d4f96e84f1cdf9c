/*
 * Home screen text button that shows the router's profile screen when clicked, the same action
 * ShowRankAction performs from the room list.
 */
package app.ui.lobby;

import app.game.screen.ScreenRouter;
import app.game.widget.ActionButton;

final class ShowSettingsAction extends ActionButton {
	final HomeScreen screen;
	final ScreenRouter router;

	ShowSettingsAction(HomeScreen screen, String text, ScreenRouter router) {
		super(text);
		this.screen = screen;
		this.router = router;
	}

	@Override
	public final void onClick() {
		this.router.getProfileScreen().show();
	}
}
