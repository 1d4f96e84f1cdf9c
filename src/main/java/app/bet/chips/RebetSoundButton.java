/*
 * On click, reports action code 2 with the dialog's total bet, but only when that total is
 * non-zero.
 */
package app.bet.chips;

import app.network.handler.Analytics;
import app.game.widget.ActionButton;

final class RebetSoundButton extends ActionButton
{
    final TaiXiuDialog dialog;

    RebetSoundButton(final TaiXiuDialog dialog, final String label)
    {
        super(label);
        this.dialog = dialog;
    }

    @Override
    public final void onClick()
    {
        // With a zero total the click does nothing.
        if (TaiXiuDialog.getTotalBet(this.dialog) != 0L) {
            Analytics.sendAction((byte)2, TaiXiuDialog.getTotalBet(this.dialog));
        }
    }
}
