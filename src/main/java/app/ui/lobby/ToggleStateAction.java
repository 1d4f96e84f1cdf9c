package app.ui.lobby;

import app.game.screen.ScreenRouter;
import app.network.handler.Analytics;
import app.screen.GameState;
import app.game.widget.ActionButton;

/**
 * Button that flips canUndo and sets stage to 1 before refreshing tables.
 */
final class ToggleStateAction extends ActionButton {
    final RoomListScreen owner;
    final ScreenRouter router;

    ToggleStateAction(RoomListScreen owner, String text, ScreenRouter router) {
        super(text);
        this.owner = owner;
        this.router = router;
    }

    @Override
    public final void onClick() {
        this.router.getLoginScreen().show();
        // Each click inverts canUndo; stage is set to 1 regardless of the new value.
        GameState.getInstance().canUndo = !GameState.getInstance().canUndo;
        GameState.getInstance().stage = 1;
        Analytics.refreshTables();
    }
}
