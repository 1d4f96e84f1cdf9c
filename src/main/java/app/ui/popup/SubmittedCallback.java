/*
 * Callback for the processing popup shown after a request is sent; its onConfirm is empty.
 */
package app.ui.popup;

import app.assets.Callback;

final class SubmittedCallback implements Callback {
    final SubmitCardButton owner;

    SubmittedCallback(SubmitCardButton owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
    }
}
