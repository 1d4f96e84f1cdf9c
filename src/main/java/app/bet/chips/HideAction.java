/*
 * Button action that stores its wheel and menu, but its execute body is empty.
 */
package app.bet.chips;

import app.game.widget.ActionButton;

final class HideAction extends ActionButton {
    final MenuWheel owner;
    final FloatingMenu session;

    HideAction(MenuWheel gameOwner, String str, FloatingMenu gameSession) {
        super(str);
        this.owner = gameOwner;
        this.session = gameSession;
    }

    @Override
    public final void execute() {
    }
}
