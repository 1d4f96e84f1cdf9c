/*
 * Callback tied to a ShowOverlayAction; its onConfirm reads the AppConfig.isLoggedIn flag into a
 * local and changes no state.
 */
package app.game.table.ui;

import app.assets.Callback;
import app.config.AppConfig;

final class OverlayListener implements Callback {
    final ShowOverlayAction owner;

    OverlayListener(ShowOverlayAction owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        boolean loggedIn = AppConfig.isLoggedIn;
    }
}
