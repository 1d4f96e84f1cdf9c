/*
 * Hides sam and skip and sends choice 0; unlike SamButton, it leaves the overlay showing for later
 * turn handling to hide.
 */
package game.table.controls;

import app.game.widget.ActionButton;
import app.network.handler.Analytics;

final class SkipButton extends ActionButton {
	@Override
	public final void onClick() {
		this.panel.samButton.setVisible(false);
		this.panel.skipButton.setVisible(false);
		Analytics.sendChoice(0);
	}

	SkipButton(ActionPanel panel, String unpressedTexture) {
		super(unpressedTexture);
		this.panel = panel;
	}

	final ActionPanel panel;
}
