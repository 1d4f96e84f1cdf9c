package app.cards.ui;

import app.widget.ActionButton;

final class ToggleVisibilityButton extends ActionButton {

	final MiniPokerDialog table;

	ToggleVisibilityButton(MiniPokerDialog table, String title) {

		super(title);
		this.table = table;
	}

	@Override
	public void onTrigger() {

		MiniPokerDialog.autoPlay = !MiniPokerDialog.autoPlay;
		
		table.autoTick.setVisible(MiniPokerDialog.autoPlay);
	}
}
