/*
 * Callback given to the confirm dialog when the player lacks coins for a table. It opens the shop
 * screen only while AppConfig.isOffline is true.
 */
package app.ui.lobby;

import app.assets.Callback;
import app.config.AppConfig;

final class CoinShortageCallback implements Callback {
    final TableJoinListener joinListener;

    CoinShortageCallback(TableJoinListener tableJoinListener) {
		this.joinListener = tableJoinListener;
    }
    
    @Override
    public final void call() {
        if (AppConfig.isOffline) {
            this.joinListener.row.owner.router.getShopScreen().open();
        }
    }
}
