/*
 * Button that flips the static isAuto flag, shared by all dialogs, and shows the auto tick only
 * while the flag is on.
 */
package app.cards.ui;

import app.game.widget.ActionButton;

final class ToggleVisibilityButton extends ActionButton {

	final MiniPokerDialog table;

	ToggleVisibilityButton(MiniPokerDialog table, String title) {

		super(title);
		this.table = table;
	}

	@Override
	public void onTrigger() {

		MiniPokerDialog.isAuto = !MiniPokerDialog.isAuto;
		
		table.autoTick.setVisible(MiniPokerDialog.isAuto);
	}
}
