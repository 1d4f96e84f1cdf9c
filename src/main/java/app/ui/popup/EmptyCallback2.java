/*
 * Callback whose onConfirm does nothing; PasswordSubmitListener hands it to the keyboard's
 * setAction.
 */
package app.ui.popup;

import app.assets.Callback;

final class EmptyCallback2 implements Callback {
    final PasswordSubmitListener listener;

    EmptyCallback2(PasswordSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onConfirm() {
    }
}
