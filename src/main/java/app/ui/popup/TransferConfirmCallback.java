/*
 * Callback given to the input overlay's Next action for the ID field; execute takes no action.
 */
package app.ui.popup;

import app.assets.Callback;

final class TransferConfirmCallback implements Callback {
	TransferConfirmCallback(TransferConfirmListener owner) {
		this.owner = owner;
	}

	final TransferConfirmListener owner;

	@Override
	public void execute() {
	}
}
