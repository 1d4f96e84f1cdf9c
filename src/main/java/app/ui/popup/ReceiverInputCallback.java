/*
 * Listens for keys on a TransferPanel field and calls confirmButton.onClick directly, so no click
 * event is involved.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/** Enter in the amount field submits the transfer, as the "Đồng ý" button does. */
final class ReceiverInputCallback implements TextField.TextFieldListener {
	final TransferPanel panel;
	final TopUpDialog dialog;

	ReceiverInputCallback(TransferPanel panel, TopUpDialog dialog) {
		this.panel = panel;
		this.dialog = dialog;
	}

	@Override
	public void keyTyped(TextField field, char c) {
		// Either a carriage return or a line feed triggers the confirm; every other key is ignored
		// here.
		if (c == '\r' || c == '\n') {
			panel.confirmButton.onClick();
		}
	}
}
