/*
 * Cancel button for NameChangeDialog whose action closes the host popup without reading or sending
 * the typed name.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class CancelNameButton extends ActionButton {
    final NameChangeDialog owner;

    CancelNameButton(NameChangeDialog owner, String region) {
        super(region);
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        this.owner.host.close();
    }
}
