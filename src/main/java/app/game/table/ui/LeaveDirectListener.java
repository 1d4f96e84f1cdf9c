/*
 * Leave callback bound to a LevelView; on confirm, and only while AppConfig.isOffline is set, it
 * closes the loading dialog, then sends leaveTableNow when GameState is busy and leaveTable
 * otherwise.
 */
package app.game.table.ui;

import app.assets.Callback;
import app.config.AppConfig;
import app.network.handler.Analytics;
import app.screen.GameState;

final class LeaveDirectListener implements Callback {
    final LevelView owner;

    LeaveDirectListener(LevelView owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        if (AppConfig.isOffline) {
            this.owner.router.loadingDialog().close();
            if (GameState.getInstance().busy) {
                Analytics.leaveTableNow();
            } else {
                Analytics.leaveTable();
            }
        }

    }
}
