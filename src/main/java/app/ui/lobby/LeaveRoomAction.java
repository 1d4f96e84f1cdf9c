/*
 * Home screen button that opens the shop screen unless the shared GameState combo equals 10, the
 * same check BackClickListener makes.
 */
package app.ui.lobby;

import app.screen.GameState;
import app.game.widget.ActionButton;

final class LeaveRoomAction extends ActionButton {
	final HomeScreen screen;

	LeaveRoomAction(HomeScreen screen, String text) {
		super(text);
		this.screen = screen;
	}

	@Override
	public final void onClick() {
		if (GameState.getInstance().combo != 10) {
			this.screen.router.getShopScreen().open();
		}
	}
}
