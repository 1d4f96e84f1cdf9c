/*
 * Confirm callback for WithdrawAction that, only with AppConfig.isOffline set, refreshes the
 * top-up window's buttons.
 */
package app.game.table.ui;

import app.assets.Callback;
import app.config.AppConfig;

final class WithdrawConfirmListener implements Callback {
    final WithdrawAction owner;

    WithdrawConfirmListener(WithdrawAction owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        if (AppConfig.isOffline) {
            this.owner.owner.router.topUpWindow().refreshButtons();
        }

    }
}
