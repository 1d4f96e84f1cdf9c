/*
 * Hides play and pass and calls Analytics.sendPass; unlike PlayButton, it leaves passWasVisible
 * unchanged for restoreButtons.
 */
package game.table.controls;

import app.game.widget.ActionButton;
import app.network.handler.Analytics;

final class PassButton extends ActionButton {
	@Override
	public final void onClick() {
		this.panel.passButton.setVisible(false);
		this.panel.playButton.setVisible(false);
		Analytics.sendPass();
	}

	PassButton(ActionPanel panel, String unpressedTexture) {
		super(unpressedTexture);
		this.panel = panel;
	}

	final ActionPanel panel;
}
