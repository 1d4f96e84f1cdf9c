/*
 * Click listener on the transfer ID field. Each click resets the shared input overlay, attaches
 * the ID field to it, and sets a Next action whose callback does nothing.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class TransferConfirmListener extends ClickListener {
	TransferConfirmListener(TransferPanel parent, TopUpDialog dia) {
		panel = parent;
		dialog = dia;
	}

	final TransferPanel panel;
	final TopUpDialog dialog;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		panel.dialog.app.screenManager.inputOverlay.reset();
		panel.dialog.app.screenManager.inputOverlay.attachField(panel.senderField, false,
				"");
		// Unlike the amount field's listener, this one never calls setNumericInput.
		panel.dialog.app.screenManager.inputOverlay.setAction("Next", true,
				panel.dialog,
				new TransferConfirmCallback(this));
	}
}
