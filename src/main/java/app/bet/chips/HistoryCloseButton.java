/*
 * Close button for a SessionHistoryDialog; a click closes that dialog's host popup, in the same
 * way BetCloseButton does for TaiXiuDialog.
 */
package app.bet.chips;

import app.game.widget.ActionButton;

final class HistoryCloseButton extends ActionButton {
    final SessionHistoryDialog owner;

    HistoryCloseButton(SessionHistoryDialog dialog, String label) {
        super(label);
        this.owner = dialog;
    }

    @Override
    public final void onClick() {
        this.owner.host.close();
    }
}
