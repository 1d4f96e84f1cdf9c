/*
 * Top-bar back button whose click first calls router.disposeAll and then routes to GameEvent.HOME,
 * the same two steps as the lobby's back-key handling.
 */
package app.ui.lobby;

import app.game.widget.ActionButton;
import app.game.screen.GameEvent;
import app.game.screen.ScreenRouter;

final class BackButton extends ActionButton {
    final LobbyScreen owner;
    final ScreenRouter router;

    BackButton(LobbyScreen owner1, String s, ScreenRouter router1) {
        super(s);
        owner = owner1;
        router = router1;
    }

    @Override
    public final void onClick() {
        this.router.disposeAll();
        this.router.setScreen(GameEvent.HOME);
    }
}
