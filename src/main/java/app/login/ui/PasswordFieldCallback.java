/*
 * Keyboard callback for the registration password field; it keeps the listener that created it,
 * and confirming runs no code here.
 */
package app.login.ui;

import app.assets.Callback;

final class PasswordFieldCallback implements Callback {
    final PasswordFieldClickListener handler;

    PasswordFieldCallback(PasswordFieldClickListener handler) {
        this.handler = handler;
    }

    @Override
    public final void onConfirm() {
    }
}
