package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.game.widget.ActionButton;

final class GoldTransferTab extends ActionButton {
	final TopUpDialog owner;

	GoldTransferTab(TopUpDialog parent, TextureRegion normalTexture) {
		super(normalTexture);
		owner = parent;
	}

	/**
	 * Calls showTab(6), which shows transferPanel and clears its fields.
	 */
	@Override
	public void onClick() {
		owner.showTab(6);
	}
}
