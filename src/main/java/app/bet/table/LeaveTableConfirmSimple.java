/*
 * GameScreen-bound callback with the same flow as LeaveTableConfirm2. Only when
 * AppConfig.isOffline is set does it close the loading dialog, then leave now if busy or call
 * leaveTable, without touching the leaving flag.
 */
package app.bet.table;

import app.assets.Callback;
import app.config.AppConfig;
import app.network.handler.Analytics;
import app.screen.GameState;

final class LeaveTableConfirmSimple implements Callback
{
    final GameScreen screen;

    LeaveTableConfirmSimple(final GameScreen screen) {
        this.screen = screen;
    }

    public final void call() {
        if (AppConfig.isOffline) {
            this.screen.router.loadingDialog().close();
            if (GameState.getInstance().busy) {
                Analytics.leaveTableNow();
            }
            else {
                Analytics.leaveTable();
            }
        }
    }
}
