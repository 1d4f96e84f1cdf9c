/*
 * Room list button that shows the login screen and flips the static tickChecked flag. It then
 * mirrors the flag on the owner's tick image and refreshes the tables.
 */
package app.ui.lobby;

import app.game.screen.ScreenRouter;
import app.network.handler.Analytics;
import app.game.widget.ActionButton;

final class ToggleVisibilityAction extends ActionButton {
    final RoomListScreen owner;
    final ScreenRouter router;

    ToggleVisibilityAction(RoomListScreen owner, String text, ScreenRouter router) {
        super(text);
        this.owner = owner;
        this.router = router;
    }

    @Override
    public final void onClick() {
        this.router.getLoginScreen().show();
        // The flag is static and shared by every RoomListScreen instance, while the tick image
        // belongs to this owner.
        RoomListScreen.tickChecked = !RoomListScreen.tickChecked;
        this.owner.tickImage.setVisible(RoomListScreen.tickChecked);
        Analytics.refreshTables();
    }
}
