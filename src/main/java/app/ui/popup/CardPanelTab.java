/*
 * Tab button that asks its owning top-up dialog to switch to tab index 4.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.game.widget.ActionButton;

final class CardPanelTab extends ActionButton {
	final TopUpDialog owner;

	CardPanelTab(TopUpDialog parent, TextureRegion normalTexture) {
		super(normalTexture);
		owner = parent;
	}

	@Override
	public void onClick() {
		// In showTab, index 4 selects this tab and hides every panel.
		owner.showTab(4);
	}
}
