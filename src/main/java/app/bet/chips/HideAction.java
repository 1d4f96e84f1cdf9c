package app.bet.chips;

import app.game.ActionButton;

final class HideAction extends ActionButton {
    final GameOwner owner;
    final GameSession session;

    HideAction(GameOwner gameOwner, String str, GameSession gameSession) {
        super(str);
        this.owner = gameOwner;
        this.session = gameSession;
    }

    /**
     * Pressing this button has no effect; owner and session are only held.
     */
    @Override
    public final void execute() {
    }
}
