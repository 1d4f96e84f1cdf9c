/*
 * Keyboard callback for the confirm-password field; it keeps the listener that created it, and
 * confirming runs no code here.
 */
package app.login.ui;

import app.assets.Callback;

final class ConfirmPasswordCallback implements Callback {
    final ConfirmPasswordClickListener handler;

    ConfirmPasswordCallback(ConfirmPasswordClickListener handler) {
        this.handler = handler;
    }

    @Override
    public final void onConfirm() {
    }
}
