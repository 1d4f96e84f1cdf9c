/*
 * Image-only room list button that displays the router's message screen with the shared GameState
 * rewards, as ShowBalanceAction does on the home screen.
 */
package app.ui.lobby;

import app.game.screen.ScreenRouter;
import app.screen.GameState;
import app.game.widget.ActionButton;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
final class ShowMoneyAction extends ActionButton {
    final RoomListScreen owner;
    final ScreenRouter router;

    ShowMoneyAction(RoomListScreen owner, TextureRegion region, ScreenRouter router) {
        // The button is built from a texture region alone, so it has no text.
        super(region);
        this.owner = owner;
        this.router = router;
    }

    @Override
    public final void onClick() {
        this.router.getMessageScreen().display(GameState.getInstance().rewards);
    }
}
