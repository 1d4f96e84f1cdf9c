/*
 * Fourth bet chip. On click it sounds the click, moves the panel highlight onto chip4 and leaves
 * chip4 as the single active chip. It then copies chip4's value into screen.selectedBet, the
 * amount that any betting area sends on its next click.
 */
package app.bet.table;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.screen.GameState;

final class BetChip4 extends CounterWidget {
	// --------------------------------------------------------------------------
	// --------------------------------------------------------------------------
	final BetPanel panel;
	// --------------------------------------------------------------------------
	// --------------------------------------------------------------------------
	BetChip4(BetPanel panel, TextureRegion texture) {
		super(texture);
		this.panel = panel;
	}
	// --------------------------------------------------------------------------
	// --------------------------------------------------------------------------
	@Override
	public final void onClick() {
		GameState.getInstance().playClickSound();
		panel.highlight(panel.chip4);

		panel.chip1.active = false;
		panel.chip2.active = false;
		panel.chip3.active = false;
		panel.chip4.active = true;
		panel.chip5.active = false;
		panel.screen.selectedBet = panel.chip4.value;
	}
	// --------------------------------------------------------------------------
}
