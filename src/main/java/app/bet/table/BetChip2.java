/*
 * Second bet chip. Clicking it plays the click sound, moves the BetPanel's ring onto chip2 and
 * sets chip2 as the only active chip of the five. It then puts chip2's value into
 * screen.selectedBet, so the next click on a betting area sends that amount.
 */
package app.bet.table;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.screen.GameState;

final class BetChip2 extends CounterWidget {
	// --------------------------------------------------------------------------
	// --------------------------------------------------------------------------
	final BetPanel panel;
	// --------------------------------------------------------------------------
	// --------------------------------------------------------------------------
	BetChip2(BetPanel panel, TextureRegion texture) {
		super(texture);
		this.panel = panel;
	}
	// --------------------------------------------------------------------------
	// --------------------------------------------------------------------------
	@Override
	public final void onClick() {
		GameState.getInstance().playClickSound();
		panel.highlight(panel.chip2);

		panel.chip1.active = false;
		panel.chip2.active = true;
		panel.chip3.active = false;
		panel.chip4.active = false;
		panel.chip5.active = false;
		panel.screen.selectedBet = panel.chip2.value;
	}
	// --------------------------------------------------------------------------
}
