/*
 * Keyboard callback for the username field whose confirm hook takes no action.
 */
package app.login.ui;

import app.assets.Callback;

final class UsernameCallback implements Callback {
	final UsernameFieldListener listener;

	UsernameCallback(UsernameFieldListener panel) {

		listener = panel;
	}

	@Override
	public final void onConfirm() {
	}
}
