/*
 * An abstract SMS top-up tile built on ClickableCard, showing the shared SMS button art with a
 * title and a price. It keeps the owning TopUpDialog for its subclasses.
 */
package app.ui.popup;

import app.assets.Assets;

/** An SMS top-up tile: the SMS icon, the coins it gives and its price. */
abstract class AmountButton extends ClickableCard {
	final TopUpDialog screen;

	AmountButton(TopUpDialog screen, String title, String price) {
		super(Assets.getInstance().atlasMain.findRegion("btn_sms"), title, price); // the atlas has no separate SMS icon
		this.screen = screen;
	}
}
