package app.ui.popup;

import app.assets.Assets;

/** An SMS top-up tile: the SMS icon, the coins it gives and its price. */
abstract class AmountButton extends ClickableCard {
	final TopUpDialog screen;

	AmountButton(TopUpDialog screen, String title, String price) {
		super(Assets.getInstance().atlasMain.findRegion("ic_sms"), title, price);
		this.screen = screen;
	}
}
