/*
 * Callback bound to a GameScreen that does nothing unless AppConfig.isOffline is set. It then
 * closes the loading dialog and calls leaveTableNow when GameState is busy; otherwise it calls
 * leaveTable and clears the leaving flag.
 */
package app.bet.table;

import app.assets.Callback;
import app.config.AppConfig;
import app.network.handler.Analytics;
import app.screen.GameState;
import app.model.UserInfo;

final class LeaveTableConfirm implements Callback
{
    final GameScreen screen;

    LeaveTableConfirm(final GameScreen screen) {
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
                UserInfo.setLeaving(false);
            }
        }
    }
}
