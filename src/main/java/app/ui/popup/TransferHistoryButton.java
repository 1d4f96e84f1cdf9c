/*
 * Button that sends an empty packet with opcode -73. Any exception from building or sending the
 * packet is printed and otherwise ignored.
 */
package app.ui.popup;

import app.network.Network;
import app.network.Packet;
import app.game.widget.ActionButton;

final class TransferHistoryButton extends ActionButton {
	TransferHistoryButton(TransferPanel parent, String normalTexture, TopUpDialog dia) {
		super(normalTexture);
		panel = parent;
		dialog = dia;
	}

	final TransferPanel panel;
	final TopUpDialog dialog;

	@Override
	public void onClick() {
		try {
			Packet packet = new Packet((byte) -73);
			Network.getInstance().send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
