package app.cards.ui;

import app.net.Network;
import app.net.Packet;
import app.widget.ActionButton;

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

		if (MiniPokerDialog.pendingResults.size() == 0) {
			try {

				Packet packet = new Packet((byte) 23);

				Network.getInstance().send(packet);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		table.app.screenManager.getCardScreen().show();
	}
}
