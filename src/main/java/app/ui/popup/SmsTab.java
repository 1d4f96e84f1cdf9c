/*
 * Tab button that asks its owning top-up dialog to switch to tab index 3.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.game.widget.ActionButton;

final class SmsTab extends ActionButton {
	final TopUpDialog owner;

	SmsTab(TopUpDialog parent, TextureRegion normalTexture) {
		super(normalTexture);
		owner = parent;
	}

	@Override
	public void onClick() {
		// Index 3 selects this tab and shows the message credit panel.
		owner.showTab(3);
	}
}
