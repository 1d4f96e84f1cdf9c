/*
 * Reads seat 0's selected values; with none, only the toast shows and the buttons stay. Otherwise
 * the values go to Analytics.playCards after play and pass are hidden.
 */
package game.table.controls;

import app.game.widget.ActionButton;
import app.network.handler.Analytics;

final class PlayButton extends ActionButton {
	@Override
	public final void onClick() {
		int[] selectedCards = this.panel.seats[0].hand.getSelectedValues();
		if(selectedCards == null) {
			this.panel.router.toast.show("Chưa chọn bài!", 3);
		} else {
			// Recorded before hiding, since afterwards pass would always read as invisible and
			// restoreButtons could never bring it back.
			this.panel.passWasVisible = this.panel.passButton.isVisible();
			this.panel.playButton.setVisible(false);
			this.panel.passButton.setVisible(false);
			Analytics.playCards(selectedCards);
		}
	}

	PlayButton(ActionPanel panel, String unpressedTexture) {
		super(unpressedTexture);
		this.panel = panel;
	}

	final ActionPanel panel;
}
