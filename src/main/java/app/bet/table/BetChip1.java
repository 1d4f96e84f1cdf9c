/*
 * First bet chip. On click it plays the click sound and moves the panel's selection ring onto
 * itself. It marks itself as the only active chip and copies its own value into the screen's
 * selectedBet, which the betting areas send when they are clicked.
 */
package app.bet.table;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.screen.GameState;

final class BetChip1 extends CounterWidget {
	// --------------------------------------------------------------------------
	final BetPanel panel;
	// --------------------------------------------------------------------------
	BetChip1(BetPanel panel, TextureRegion texture) {
		super(texture);
		this.panel = panel;
	}

	// --------------------------------------------------------------------------
	@Override
	public final void onClick() {
		GameState.getInstance().playClickSound();
		panel.highlight(panel.chip1);

		panel.chip1.active = true;
		panel.chip2.active = false;
		panel.chip3.active = false;
		panel.chip4.active = false;
		panel.chip5.active = false;
		panel.screen.selectedBet = panel.chip1.value;
	}
	// --------------------------------------------------------------------------
}
