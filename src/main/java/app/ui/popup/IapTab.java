package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.game.widget.ActionButton;

final class IapTab extends ActionButton {
	final TopUpDialog owner;

	IapTab(TopUpDialog parent, TextureRegion normalTexture) {
		super(normalTexture);
		owner = parent;
	}

	/**
	 * Calls showTab(5); that case shows ratePanel, not iapPanel.
	 */
	@Override
	public void onClick() {
		owner.showTab(5);
	}
}
