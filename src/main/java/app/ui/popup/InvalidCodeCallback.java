package app.ui.popup;

import app.assets.Callback;

/**
 * Callback for the popup shown when the serial field fails its check; its onConfirm is empty.
 */
final class InvalidCodeCallback implements Callback {
    final SubmitCardButton owner;

    InvalidCodeCallback(SubmitCardButton owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
    }
}
