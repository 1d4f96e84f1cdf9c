/*
 * Button that opens the poker top window when no reel is active; if the dialog's results list is
 * empty it first sends a type 23 packet with no body.
 */
package app.cards.ui;

import app.network.Network;
import app.network.Packet;
import app.game.widget.ActionButton;

final class SendRequestButton extends ActionButton {

	final MiniPokerDialog table;

	SendRequestButton(MiniPokerDialog table, String title) {

		super(title);
		this.table = table;
	}

	@Override
	public void onTrigger() {
		if (table.controlPanel.isAnyCardActive()) {
			return;
		}

		if (MiniPokerDialog.results.size() == 0) {
			try {

				Packet packet = new Packet((byte) 23);

				Network.getInstance().send(packet);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// The window is shown even when the send failed.
		table.app.screenManager.pokerTopWindow().show();
	}
}
