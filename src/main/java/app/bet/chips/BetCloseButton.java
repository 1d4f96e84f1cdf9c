/*
 * Close button for a TaiXiuDialog; a click closes the dialog's host popup.
 */
package app.bet.chips;

import app.game.widget.ActionButton;

final class BetCloseButton extends ActionButton {
    final TaiXiuDialog owner;

    BetCloseButton(TaiXiuDialog dialog, String label) {
        super(label);
        this.owner = dialog;
    }

    @Override
    public final void onClick() {
        this.owner.host.close();
    }
}
