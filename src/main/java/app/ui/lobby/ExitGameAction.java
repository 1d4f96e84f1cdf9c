/*
 * Exit button on the home screen. It disconnects from the network, disposes all routed screens and
 * then routes to the login screen.
 */
package app.ui.lobby;

import app.game.screen.GameEvent;
import app.game.screen.ScreenRouter;
import app.network.Network;
import app.game.widget.ActionButton;

final class ExitGameAction extends ActionButton {
    final HomeScreen screen;
    final ScreenRouter router;

    ExitGameAction(HomeScreen screen, String text, ScreenRouter router) {
        super(text);
        this.screen = screen;
        this.router = router;
    }

    @Override
    public final void onClick() {
        Network.getInstance().disconnect();
        // Disposal happens after the disconnect and before routing, so setting the login screen is
        // the last step.
        this.router.disposeAll();
        this.router.setScreen(GameEvent.LOGIN);
    }
}
