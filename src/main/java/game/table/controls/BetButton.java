/*
 * Click handler that loads fixed values into seat 0's hand and both piles, clears the cards to
 * beat, hides itself and the hand panel, then runs onTurnChanged for the local user.
 */
package game.table.controls;

import app.game.widget.ActionButton;
import app.network.Packet;
import app.screen.GameState;

final class BetButton extends ActionButton {
	@Override
	public final void onClick() {
		int[] lastCards = new int[]{0};
		this.panel.seats[0].hand.select(new int[]{26, 1, 14, 3, 17, 48, 10, 36, 50, 51});
		this.panel.playPile.select(lastCards);
		this.panel.passPile.select(new int[]{9, 22, 35, 48});
		// With selectedCards null, onTurnChanged shows only play and, unless the user is the
		// leader, locks seat 0's hand.
		this.panel.selectedCards = null;
		this.panel.betButton.setVisible(false);
		this.panel.handPanel.setVisible(false);
		this.panel.onTurnChanged(GameState.getInstance().progress.username, (Packet)null);
	}

	BetButton(ActionPanel panel, String unpressedTexture) {
		super(unpressedTexture);
		this.panel = panel;
	}

	final ActionPanel panel;
}
