/*
 * Hides itself and calls Analytics.sendReady; ActionPanel's onSeatStatus and setCurrentPlayer
 * decide when it shows again.
 */
package game.table.controls;

import app.game.widget.ActionButton;
import app.network.handler.Analytics;

final class ReadyButton extends ActionButton {
	@Override
	public final void onClick() {
		this.panel.readyButton.setVisible(false);
		Analytics.sendReady();
	}

	ReadyButton(ActionPanel panel, String unpressedTexture) {
		super(unpressedTexture);
		this.panel = panel;
	}

	final ActionPanel panel;
}
