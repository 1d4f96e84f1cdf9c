/*
 * Submit button of the coin transfer panel. It validates the ID and amount fields and checks the
 * amount against the player's coin balance. It then sends a packet with opcode -72 that carries
 * the target ID and the amount as two longs. Each failed check shows a message dialog instead and
 * sends nothing.
 */
package app.ui.popup;

import java.io.DataOutputStream;
import java.io.IOException;

import app.network.Network;
import app.network.Packet;
import app.screen.GameState;
import app.game.widget.ActionButton;

final class ConfirmButton extends ActionButton {
	ConfirmButton(TransferPanel parent, String normalTexture, TopUpDialog dia) {
		super(normalTexture);
		panel = parent;
		dialog = dia;
	}

	final TransferPanel panel;
	final TopUpDialog dialog;

	@Override
	public void onClick() {
		GameState.getInstance();
		// Only the amount field gets a numeric test here; a non-numeric ID makes the parse below
		// throw, and the catch handles it.
		if (!GameState.isNumeric(panel.receiverField.getText())) {
			panel.dialog.app.screenManager.getMessageDialog().show("Nhập sai!", new ConfirmInvalidCallback(this));
			return;
		}
		// An empty field, or an amount of zero or less, stops here; for example an amount of "0"
		// parses to 0 and shows the fill-in message.
		if (panel.senderField.getText().length() <= 0
				|| panel.receiverField.getText().length() <= 0
				|| Long.parseLong(panel.receiverField.getText().trim()) <= 0) {
			panel.dialog.app.screenManager.getMessageDialog().show(
					"Vui lòng nhập đầy đủ thông tin!");
		} else {
			try {
				// A balance equal to the amount is allowed; only an amount above progress.money is
				// refused.
				if (GameState.getInstance().progress.money < Long
						.parseLong(panel.receiverField.getText().toString())) {
					panel.dialog.app.screenManager.getMessageDialog().show(
							"Bạn không đủ Xu để chuyển");
					return;
				}
				long userid = Long.parseLong(panel.senderField.getText().trim());
				long coin = Long.parseLong(panel.receiverField.getText().trim());

				// The payload order is ID then amount, each written as an 8-byte long.
				Packet packet = new Packet((byte) -72);
				DataOutputStream dos = packet.out;
				try {
					dos.writeLong(userid);
					dos.writeLong(coin);
				} catch (IOException e) {
					e.printStackTrace();
				}
				Network.getInstance().send(packet);
			} catch (Exception e) {
				panel.dialog.app.screenManager
						.getMessageDialog().show(
								"Vui lòng nhập đúng UserID cần chuyển đến, xem UserID trong phần thông tin cá nhân!",
								new ConfirmErrorCallback(this));
			}
		}
	}
}
