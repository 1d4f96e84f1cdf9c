/*
 * Top-right button whose click shows the router's profile screen. It keeps both owner and router,
 * but only router is used.
 */
package app.ui.lobby;

import app.game.widget.ActionButton;
import app.game.screen.ScreenRouter;

final class SettingsButton extends ActionButton {
    final LobbyScreen owner;
    final ScreenRouter router;

    SettingsButton(LobbyScreen owner1, String text, ScreenRouter router1) {
        super(text);
        owner = owner1;
        router = router1;
    }

    @Override
    public final void onClick() {
        this.router.getProfileScreen().show();
    }
}
