/*
 * Room list button that shows the login screen and then asks Analytics to refresh the table list.
 */
package app.ui.lobby;

import app.game.screen.ScreenRouter;
import app.network.handler.Analytics;
import app.game.widget.ActionButton;

final class RefreshAction extends ActionButton {
    final RoomListScreen owner;
    final ScreenRouter router;

    RefreshAction(RoomListScreen owner, String text, ScreenRouter router) {
        super(text);
        this.owner = owner;
        this.router = router;
    }

    @Override
    public final void onClick() {
        // The login screen is shown before the refresh request goes out.
        this.router.getLoginScreen().show();
        Analytics.refreshTables();
    }
}
