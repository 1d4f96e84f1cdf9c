/*
 * Third bet chip. Its click handler plays the click sound, centers the selection ring on chip3 and
 * clears every other chip's active flag while setting its own. Finally it stores chip3's value in
 * screen.selectedBet, which the betting areas read when they place a bet.
 */
package app.bet.table;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.screen.GameState;

final class BetChip3 extends CounterWidget {
	// --------------------------------------------------------------------------
	// --------------------------------------------------------------------------
	final BetPanel panel;
	// --------------------------------------------------------------------------
	// --------------------------------------------------------------------------
	BetChip3(BetPanel panel, TextureRegion texture) {
		super(texture);
		this.panel = panel;
	}
	// --------------------------------------------------------------------------
	// --------------------------------------------------------------------------
	@Override
	public final void onClick() {
		GameState.getInstance().playClickSound();
		panel.highlight(panel.chip3);

		panel.chip1.active = false;
		panel.chip2.active = false;
		panel.chip3.active = true;
		panel.chip4.active = false;
		panel.chip5.active = false;

		panel.screen.selectedBet = panel.chip3.value;
	}
	// --------------------------------------------------------------------------
}
