/*
 * Keyboard callback for the registration name field; it keeps the listener that created it, and
 * confirming runs no code here.
 */
package app.login.ui;

import app.assets.Callback;

final class NameFieldCallback implements Callback {
    final NameFieldClickListener handler;

    NameFieldCallback(NameFieldClickListener handler) {
        this.handler = handler;
    }

    @Override
    public final void onConfirm() {
    }
}
