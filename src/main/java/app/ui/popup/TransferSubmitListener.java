/*
 * Click listener on the transfer amount field. Each click resets the shared input overlay,
 * attaches the amount field, sets an action with an empty label and a callback that does nothing,
 * then turns on numeric input.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class TransferSubmitListener extends ClickListener {
	TransferSubmitListener(TransferPanel parent, TopUpDialog dia) {
		panel = parent;
		dialog = dia;
	}

	final TransferPanel panel;
	final TopUpDialog dialog;

	@Override
	public void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		panel.dialog.app.screenManager.inputOverlay.reset();
		panel.dialog.app.screenManager.inputOverlay.attachField(panel.receiverField, false,
				"");
		panel.dialog.app.screenManager.inputOverlay.setAction("", true,
				panel.dialog,
				new TransferSubmitCallback(this));
		// Numeric input is set after reset and after the action, so the earlier calls in this
		// method cannot undo it.
		panel.dialog.app.screenManager.inputOverlay.setNumericInput(true);
	}
}
