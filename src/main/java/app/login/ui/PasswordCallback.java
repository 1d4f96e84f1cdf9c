/*
 * Keyboard callback for the password field whose confirm hook takes no action.
 */
package app.login.ui;

import app.assets.Callback;

final class PasswordCallback implements Callback {
	final PasswordFieldListener listener;

	PasswordCallback(PasswordFieldListener panel) {

		listener = panel;
	}

	@Override
	public final void onConfirm() {
	}
}
