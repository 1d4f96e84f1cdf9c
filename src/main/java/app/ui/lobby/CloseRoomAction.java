package app.ui.lobby;

import app.game.screen.GameEvent;
import app.game.screen.ScreenRouter;
import app.game.widget.ActionButton;

/**
 * Button that routes back with GameEvent.GAME_LIST; owner is stored but not read in this class.
 */
final class CloseRoomAction extends ActionButton {
    final RoomListScreen owner;
    final ScreenRouter router;

    CloseRoomAction(RoomListScreen owner, String text, ScreenRouter router) {
        super(text);
        this.owner = owner;
        this.router = router;
    }

    @Override
    public final void onClick() {
        // Routing is left entirely to the router, so this button changes no lobby state itself.
        this.router.setScreen(GameEvent.GAME_LIST);
    }
}
