/*
 * Callback LeaveTableAction passes to the dialog when the user is not playing; with
 * AppConfig.isOffline set it closes the loading dialog, then sends leaveTableNow if GameState is
 * busy and leaveTable if not.
 */
package app.game.table.ui;

import app.assets.Callback;
import app.config.AppConfig;
import app.network.handler.Analytics;
import app.screen.GameState;

final class LeaveNoConfirmListener implements Callback {
    final LeaveTableAction owner;

    LeaveNoConfirmListener(LeaveTableAction owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        if (AppConfig.isOffline) {
            this.owner.owner.router.loadingDialog().close();
            if (GameState.getInstance().busy) {
                Analytics.leaveTableNow();
            } else {
                Analytics.leaveTable();
            }
        }

    }
}
