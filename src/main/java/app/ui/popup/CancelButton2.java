/*
 * Button on the transfer panel whose click empties the ID and amount fields, leaving the panel
 * open and sending nothing to the server.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class CancelButton2 extends ActionButton {
	CancelButton2(TransferPanel parent, String normalTexture, TopUpDialog dia) {
		super(normalTexture);
		panel = parent;
		dialog = dia;
	}

	final TransferPanel panel;
	final TopUpDialog dialog;

	@Override
	public void onClick() {
		panel.senderField.setText("");
		panel.receiverField.setText("");
	}
}
