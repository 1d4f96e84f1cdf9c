package app.ui.popup;

import app.assets.Callback;

/**
 * Keyboard action callback for the code field; its onConfirm does nothing.
 */
final class CodeNextCallback implements Callback {
    final CodeFieldListener owner;

    CodeNextCallback(CodeFieldListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
    }
}
