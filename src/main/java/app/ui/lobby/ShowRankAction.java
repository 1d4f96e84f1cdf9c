/*
 * Room list text button that shows the router's profile screen on click.
 */
package app.ui.lobby;

import app.game.screen.ScreenRouter;
import app.game.widget.ActionButton;

final class ShowRankAction extends ActionButton {
    final RoomListScreen owner;
    final ScreenRouter router;

    ShowRankAction(RoomListScreen owner, String text, ScreenRouter router) {
        super(text);
        this.owner = owner;
        this.router = router;
    }

    @Override
    public final void onClick() {
        // ShowSettingsAction on the home screen opens the same screen.
        this.router.getProfileScreen().show();
    }
}
