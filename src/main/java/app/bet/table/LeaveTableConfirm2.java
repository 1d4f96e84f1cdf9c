/*
 * Callback reached through a LeaveTableButton. When AppConfig.isOffline is set, it closes the
 * loading dialog and calls leaveTableNow if GameState is busy, else leaveTable, and leaves the
 * leaving flag untouched.
 */
package app.bet.table;

import app.assets.Callback;
import app.config.AppConfig;
import app.network.handler.Analytics;
import app.screen.GameState;

final class LeaveTableConfirm2 implements Callback
{
    final LeaveTableButton button;

    LeaveTableConfirm2(final LeaveTableButton button) {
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
            }
        }
    }
}
