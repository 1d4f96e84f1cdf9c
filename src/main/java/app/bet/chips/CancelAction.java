package app.bet.chips;

import app.game.ActionButton;
import app.game.screen.ScreenRouter;

final class CancelAction extends ActionButton {
    final GameOwner owner;
    final GameSession session;
    final ScreenRouter screenRouter;

    CancelAction(GameOwner gameOwner, String str, GameSession gameSession, ScreenRouter screenRouter) {
        super(str);
        this.owner = gameOwner;
        this.session = gameSession;
        this.screenRouter = screenRouter;
    }

    @Override
    public final void execute() {
        // Unlike ConfirmAction, this leaves Analytics untouched and returns to the game screen,
        // not the lobby.
        this.owner.dialog.hide();
        this.screenRouter.getGameScreen().show();
    }
}
