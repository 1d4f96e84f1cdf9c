/*
 * Clear button for a TaiXiuDialog's pending bet: a click zeroes both the totalBet field and its
 * label, keeping the two in step.
 */
package app.bet.chips;

import app.game.widget.ActionButton;

final class DeleteBetButton extends ActionButton {
    final TaiXiuDialog owner;

    DeleteBetButton(TaiXiuDialog dialog, String label) {
        super(label);
        this.owner = dialog;
    }

    @Override
    public final void onClick() {
        this.owner.totalBet = 0;
        this.owner.totalBetLabel.setText("0");
    }
}
