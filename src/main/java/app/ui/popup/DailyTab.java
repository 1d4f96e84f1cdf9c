/*
 * Tab button that asks its owning top-up dialog to switch to tab index 7.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.game.widget.ActionButton;

final class DailyTab extends ActionButton {
	final TopUpDialog owner;

	DailyTab(TopUpDialog parent, TextureRegion normalTexture) {
		super(normalTexture);
		owner = parent;
	}

	@Override
	public void onClick() {
		// Index 7 selects this tab and makes iapPanel, the agent panel, the visible one.
		owner.showTab(7);
	}
}
