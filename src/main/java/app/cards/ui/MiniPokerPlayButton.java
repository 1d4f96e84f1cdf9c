/*
 * Button that opens the poker history window, but only while no hand card is active; if the static
 * history is still empty, it first sends a packet of type 18 and prints any send failure.
 */
package app.cards.ui;

import app.game.widget.ActionButton;
import app.network.Network;
import app.network.Packet;

final class MiniPokerPlayButton extends ActionButton {
	@Override
	public final void onClick() {
		if (!this.miniPoker.controlPanel.isAnyCardActive()) {
			if (MiniPokerDialog.history.size() == 0) {
				try {
					Packet s = new Packet((byte) 18);
					Network.getInstance().send(s);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			this.miniPoker.app.screenManager.pokerHistoryWindow().show();
		}
	}

	MiniPokerPlayButton(final MiniPokerDialog miniPoker, final String n) {
		super(n);
		this.miniPoker = miniPoker;
	}

	final MiniPokerDialog miniPoker;
}
