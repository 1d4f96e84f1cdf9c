/*
 * Chip button whose click places a bet on the chip bar's dialog, using the amount held in the
 * bar's value1000 field.
 */
package app.bet.chips;

import app.game.widget.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
final class ChipAddButton1000 extends ActionButton
{
    final ChipBar chipBar;
    final TaiXiuDialog table;

    ChipAddButton1000(final ChipBar chipBar, final String label, final TextureRegion image, final BitmapFont font, final Color color, final TaiXiuDialog table) {
        super(label, image, font, color);
        this.chipBar = chipBar;
        this.table = table;
    }

    @Override
    public final void onClick() {
        // The amount is read at click time, so reassigning value1000 on the bar changes every
        // later stake.
        TaiXiuDialog.placeBet(this.chipBar.table, chipBar.value1000);
    }
}
