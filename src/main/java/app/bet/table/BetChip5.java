/*
 * Fifth bet chip. On click it plays the click sound, moves the ring onto chip5 and makes it the
 * only active chip, like the other four. Its amount does not come from the chip: selectedBet is
 * set from the player's current money in GameState, and BetPanel hides this chip's value label.
 */
package app.bet.table;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.screen.GameState;

final class BetChip5 extends CounterWidget {
	// --------------------------------------------------------------------------
	// --------------------------------------------------------------------------
	final BetPanel panel;
	// --------------------------------------------------------------------------
	// --------------------------------------------------------------------------
	BetChip5(BetPanel panel, TextureRegion texture) {
		super(texture);
		this.panel = panel;
	}
	// --------------------------------------------------------------------------
	// --------------------------------------------------------------------------
	@Override
	public final void onClick() {
		GameState.getInstance().playClickSound();
		panel.highlight(panel.chip5);

		panel.chip1.active = false;
		panel.chip2.active = false;
		panel.chip3.active = false;
		panel.chip4.active = false;
		panel.chip5.active = true;
		
		// Unlike the other chips, the selected bet comes from GameState progress.money, not from
		// this chip's value.
		panel.screen.selectedBet = GameState.getInstance().progress.money;
	}
	// --------------------------------------------------------------------------
}
