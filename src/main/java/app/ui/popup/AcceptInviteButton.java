/*
 * Accept action of InviteDialog: sets AppConfig.isOffline to true, runs the dialog's callback
 * onConfirm if one is set, then closes the host popup.
 */
package app.ui.popup;

import app.config.AppConfig;
import app.game.widget.ActionButton;

final class AcceptInviteButton extends ActionButton {
    final InviteDialog owner;

    AcceptInviteButton(InviteDialog owner, String region) {
        super(region);
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        AppConfig.isOffline = true;
        if (this.owner.callback != null) {
            this.owner.callback.onConfirm();
        }
        this.owner.host.close();
    }
}
