/*
 * Tab button that asks its owning top-up dialog to switch to tab index 1.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.game.widget.ActionButton;

final class CardTab extends ActionButton {
	final TopUpDialog owner;

	CardTab(TopUpDialog parent, TextureRegion normalTexture) {
		super(normalTexture);
		owner = parent;
	}

	@Override
	public void onClick() {
		// Index 1 selects this tab, shows the card panel and selects carrier 2 on it.
		owner.showTab(1);
	}
}
