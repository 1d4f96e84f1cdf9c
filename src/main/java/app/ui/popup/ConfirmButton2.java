/*
 * Confirm button for MessageDialog that runs the dialog's confirmHandler when one is set, then
 * closes the host popup.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class ConfirmButton2 extends ActionButton {
    final MessageDialog owner;

    ConfirmButton2(MessageDialog owner, String s) {
        super(s);
        this.owner = owner;
    }

    @Override
    public void onClick() {
        // With no handler set, confirming only closes the popup.
        if (this.owner.confirmHandler != null) {
            this.owner.confirmHandler.onConfirm();
        }
        this.owner.host.close();
    }
}
