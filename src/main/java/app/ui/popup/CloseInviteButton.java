/*
 * Close button of InviteDialog: sets AppConfig.isOffline to false and closes the host popup
 * without running the dialog's callback.
 */
package app.ui.popup;

import app.config.AppConfig;
import app.game.widget.ActionButton;

final class CloseInviteButton extends ActionButton {
    final InviteDialog owner;

    CloseInviteButton(InviteDialog owner, String region) {
        super(region);
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        AppConfig.isOffline = false;
        this.owner.host.close();
    }
}
