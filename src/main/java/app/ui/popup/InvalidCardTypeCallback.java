package app.ui.popup;

import app.assets.Callback;

/**
 * Callback for SubmitCardButton's invalid card type popup; its onConfirm does nothing.
 */
final class InvalidCardTypeCallback implements Callback {
    final SubmitCardButton owner;

    InvalidCardTypeCallback(SubmitCardButton owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
    }
}
