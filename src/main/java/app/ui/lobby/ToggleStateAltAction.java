/*
 * Room list filter button. It shows the login screen, inverts the shared canRedo flag, sets stage
 * to 2 and asks Analytics to refresh the tables.
 */
package app.ui.lobby;

import app.game.screen.ScreenRouter;
import app.network.handler.Analytics;
import app.screen.GameState;
import app.game.widget.ActionButton;

final class ToggleStateAltAction extends ActionButton {
    final RoomListScreen owner;
    final ScreenRouter router;

    ToggleStateAltAction(RoomListScreen owner, String text, ScreenRouter router) {
        super(text);
        this.owner = owner;
        this.router = router;
    }

    @Override
    public final void onClick() {
        this.router.getLoginScreen().show();
        GameState.getInstance().canRedo = !GameState.getInstance().canRedo;
        // stage is 2 after every click, whether canRedo was turned on or off.
        GameState.getInstance().stage = 2;
        Analytics.refreshTables();
    }
}
