/*
 * Room list filter button. It shows the login screen, inverts the shared canPlay flag, sets stage
 * to 3 and asks Analytics to refresh the tables.
 */
package app.ui.lobby;

import app.game.screen.ScreenRouter;
import app.network.handler.Analytics;
import app.screen.GameState;
import app.game.widget.ActionButton;

final class ToggleFlagAction extends ActionButton {
    final RoomListScreen owner;
    final ScreenRouter router;

    ToggleFlagAction(RoomListScreen owner, String text, ScreenRouter router) {
        super(text);
        this.owner = owner;
        this.router = router;
    }

    @Override
    public final void onClick() {
        this.router.getLoginScreen().show();
        GameState.getInstance().canPlay = !GameState.getInstance().canPlay;
        // stage becomes 3 whatever the new canPlay value is.
        GameState.getInstance().stage = 3;
        Analytics.refreshTables();
    }
}
