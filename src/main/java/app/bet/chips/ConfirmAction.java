package app.bet.chips;

import app.game.ActionButton;
import app.game.screen.ScreenRouter;
import app.network.handler.Analytics;

/**
 * Pressing this hides the owner's dialog, resets Analytics, then opens the lobby screen.
 */
final class ConfirmAction extends ActionButton {
    final GameOwner owner;
    final GameSession session;
    final ScreenRouter screenRouter;

    ConfirmAction(GameOwner gameOwner, String str, GameSession gameSession, ScreenRouter screenRouter) {
        super(str);
        this.owner = gameOwner;
        this.session = gameSession;
        this.screenRouter = screenRouter;
    }

    @Override
    public final void execute() {
        // The dialog is hidden before the screen changes, and Analytics is reset only on this
        // confirm path.
        this.owner.dialog.hide();
        Analytics.reset();
        this.screenRouter.getLobbyScreen().show();
    }
}
