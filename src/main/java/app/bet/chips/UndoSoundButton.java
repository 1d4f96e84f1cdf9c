/*
 * On click, reports action code 1 with the dialog's total bet, but only when that total is
 * non-zero.
 */
package app.bet.chips;

import app.network.handler.Analytics;
import app.game.widget.ActionButton;

final class UndoSoundButton extends ActionButton
{
    final TaiXiuDialog dialog;

    UndoSoundButton(final TaiXiuDialog dialog, final String label)
    {
        super(label);
        this.dialog = dialog;
    }

    @Override
    public final void onClick()
    {
        // With a zero total the click does nothing.
        if (TaiXiuDialog.getTotalBet(this.dialog) != 0L) {
            Analytics.sendAction((byte)1, TaiXiuDialog.getTotalBet(this.dialog));
        }
    }
}
