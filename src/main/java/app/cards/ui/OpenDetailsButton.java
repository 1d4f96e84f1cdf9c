/*
 * Button that shows the guide dialog; it creates the dialog on first use and stores it in the
 * router's hud field, so later presses reuse the same instance.
 */
package app.cards.ui;

import app.game.screen.ScreenRouter;
import app.game.widget.ActionButton;

final class OpenDetailsButton extends ActionButton {

	final MiniPokerDialog table;

	OpenDetailsButton(MiniPokerDialog table, String title) {

		super(title);
		this.table = table;
	}

	@Override
	public void onTrigger() {

		ScreenRouter screens = table.app.screenManager;

		if (screens.hud == null) {
			screens.hud = new GuideDialog(screens.windowStyle, screens.game);
		}

		screens.hud.show();
	}
}
