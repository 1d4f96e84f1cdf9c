/*
 * Decline action of InviteDialog: clears AppConfig.isOffline, sets GameState's isVisible flag to
 * false, then closes the host popup without running the callback.
 */
package app.ui.popup;

import app.config.AppConfig;
import app.screen.GameState;
import app.game.widget.ActionButton;

final class DeclineAllButton extends ActionButton {
    final InviteDialog owner;

    DeclineAllButton(InviteDialog owner, String region) {
        super(region);
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        AppConfig.isOffline = false;
        GameState.getInstance().isVisible = false;
        this.owner.host.close();
    }
}
