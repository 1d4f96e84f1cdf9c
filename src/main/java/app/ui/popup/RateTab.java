/*
 * Tab button that asks its owning top-up dialog to switch to tab index 2.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.game.widget.ActionButton;

final class RateTab extends ActionButton {
	final TopUpDialog owner;

	RateTab(TopUpDialog parent, TextureRegion normalTexture) {
		super(normalTexture);
		owner = parent;
	}

	@Override
	public void onClick() {
		// Index 2 selects this tab and shows goldPanel, the table panel.
		owner.showTab(2);
	}
}
