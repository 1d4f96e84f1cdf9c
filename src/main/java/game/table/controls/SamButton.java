/*
 * Accepts the overlay's offer: hides sam and skip, hides the overlay and sends choice 1, the same
 * steps OverlayTap takes on a qualifying tap.
 */
package game.table.controls;

import app.game.widget.ActionButton;
import app.network.handler.Analytics;

import com.badlogic.gdx.graphics.Color;

final class SamButton extends ActionButton {
	@Override
	public final void onClick() {
		this.panel.samButton.setVisible(false);
		this.panel.skipButton.setVisible(false);
		this.panel.overlay.hide();
		Analytics.sendChoice(1);
	}

	/**
	 * The string, region and colour all go to ActionButton's three-argument constructor.
	 */
	SamButton(ActionPanel panel, String unpressedTexture, com.badlogic.gdx.graphics.g2d.TextureRegion unpressedRegion, Color downColor) {
		super(unpressedTexture, unpressedRegion, downColor);
		this.panel = panel;
	}

	final ActionPanel panel;
}
