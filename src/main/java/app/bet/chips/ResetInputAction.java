/*
 * Button that calls doubleBet on the chip bar's table when clicked; the label text, image, font
 * and color go straight to ActionButton.
 */
package app.bet.chips;

import app.game.widget.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class ResetInputAction extends ActionButton {
	final ChipBar chipBar;
	final TaiXiuDialog dialog;

	ResetInputAction(ChipBar chipBarRef, String string, com.badlogic.gdx.graphics.g2d.TextureRegion texture, BitmapFont font, Color color, TaiXiuDialog dialogRef) {
		super(string, texture, font, color);
		chipBar = chipBarRef;
		dialog = dialogRef;
	}

	@Override
	public final void onClick() {
		chipBar.table.doubleBet();
	}
}
