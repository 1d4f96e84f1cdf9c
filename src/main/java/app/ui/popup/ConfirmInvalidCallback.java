/*
 * Callback paired with the invalid-input message from the transfer confirm button; execute takes
 * no action.
 */
package app.ui.popup;

import app.assets.Callback;

final class ConfirmInvalidCallback implements Callback {
	ConfirmInvalidCallback(ConfirmButton owner) {
		this.owner = owner;
	}

	final ConfirmButton owner;

	@Override
	public void execute() {
	}
}
