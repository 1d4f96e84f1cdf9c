/*
 * Callback given to the input overlay's action for the amount field; execute takes no action.
 */
package app.ui.popup;

import app.assets.Callback;

final class TransferSubmitCallback implements Callback {
	TransferSubmitCallback(TransferSubmitListener owner) {
		this.owner = owner;
	}

	final TransferSubmitListener owner;

	@Override
	public void execute() {
	}
}
