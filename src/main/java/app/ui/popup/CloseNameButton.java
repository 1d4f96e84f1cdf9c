/*
 * Corner close button of NameChangeDialog; like CancelNameButton, its action only closes the host
 * popup.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class CloseNameButton extends ActionButton {
    final NameChangeDialog owner;

    CloseNameButton(NameChangeDialog owner, String region) {
        super(region);
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        this.owner.host.close();
    }
}
