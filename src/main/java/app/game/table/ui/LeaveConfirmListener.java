/*
 * Callback LeaveTableAction uses when a leave is already registered; on confirm, and only with
 * AppConfig.isOffline set, it closes the loading dialog, sends leaveTable and clears UserInfo's
 * leaving flag.
 */
package app.game.table.ui;

import app.assets.Callback;
import app.config.AppConfig;
import app.network.handler.Analytics;
import app.model.UserInfo;

final class LeaveConfirmListener implements Callback {
    final LeaveTableAction owner;

    LeaveConfirmListener(LeaveTableAction owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        if (AppConfig.isOffline) {
            this.owner.owner.router.loadingDialog().close();
            Analytics.leaveTable();
            UserInfo.setLeaving(false);
        }

    }
}
