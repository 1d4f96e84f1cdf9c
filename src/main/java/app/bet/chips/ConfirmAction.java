package app.bet.chips;

import app.game.widget.ActionButton;
import app.game.screen.ScreenRouter;
import app.network.handler.Analytics;

/**
 * Pressing this collapses the wheel, asks the server for Tài Xỉu (Analytics.reset), then opens it.
 */
final class ConfirmAction extends ActionButton {
    final MenuWheel owner;
    final FloatingMenu session;
    final ScreenRouter screenRouter;

    ConfirmAction(MenuWheel gameOwner, String str, FloatingMenu gameSession, ScreenRouter screenRouter) {
        super(str);
        this.owner = gameOwner;
        this.session = gameSession;
        this.screenRouter = screenRouter;
    }

    @Override
    public final void execute() {
        // The wheel collapses before the window opens; only this path sends the open request.
        this.owner.menu.collapse();
        Analytics.reset();
        this.screenRouter.taiXiuWindow().show();
    }
}
