/*
 * Keyboard "Next" action callback for the serial field; its onConfirm does nothing.
 */
package app.ui.popup;

import app.assets.Callback;

final class SerialNextCallback implements Callback {
    final SerialFieldListener owner;

    SerialNextCallback(SerialFieldListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
    }
}
