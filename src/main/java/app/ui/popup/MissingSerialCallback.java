package app.ui.popup;

import app.assets.Callback;

/**
 * Callback for the popup shown when the code field is blank; its onConfirm is empty.
 */
final class MissingSerialCallback implements Callback {
    final SubmitCardButton owner;

    MissingSerialCallback(SubmitCardButton owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
    }
}
