/*
 * Button action that collapses the owning MenuWheel's menu and then shows the mini poker window
 * from the ScreenRouter it was given when it was built.
 */
package app.bet.chips;

import app.game.widget.ActionButton;
import app.game.screen.ScreenRouter;

final class CancelAction extends ActionButton {
    final MenuWheel owner;
    final FloatingMenu session;
    final ScreenRouter screenRouter;

    CancelAction(MenuWheel gameOwner, String str, FloatingMenu gameSession, ScreenRouter screenRouter) {
        super(str);
        this.owner = gameOwner;
        this.session = gameSession;
        this.screenRouter = screenRouter;
    }

    @Override
    public final void execute() {
        // Unlike ConfirmAction, this leaves Analytics untouched and opens mini poker.
        this.owner.menu.collapse();
        this.screenRouter.miniPokerWindow().show();
    }
}
