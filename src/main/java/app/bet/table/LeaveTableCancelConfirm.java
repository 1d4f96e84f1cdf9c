/*
 * Confirmation callback that acts only when AppConfig.isOffline is true. It closes the loading
 * dialog, then calls leaveTableNow if GameState is busy; otherwise it calls leaveTable and clears
 * the leaving flag.
 */
package app.bet.table;

import app.assets.Callback;
import app.config.AppConfig;
import app.network.handler.Analytics;
import app.screen.GameState;
import app.model.UserInfo;

final class LeaveTableCancelConfirm implements Callback
{
    final LeaveTableButton button;

    LeaveTableCancelConfirm(final LeaveTableButton button) {
        this.button = button;
    }

    public final void call() {
        if (AppConfig.isOffline) {
            this.button.screen.router.loadingDialog().close();
            if (GameState.getInstance().busy) {
                Analytics.leaveTableNow();
            }
            else {
                Analytics.leaveTable();
                UserInfo.setLeaving(false);
            }
        }
    }
}
