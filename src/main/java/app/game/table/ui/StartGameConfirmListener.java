/*
 * Confirm callback for StartGameAction; with AppConfig.isOffline set it does what the button does
 * without the ready check: clears the first seatCount ready flags, hides the start button and
 * sends startGame.
 */
package app.game.table.ui;

import app.assets.Callback;
import app.config.AppConfig;
import app.network.handler.Analytics;

final class StartGameConfirmListener implements Callback {
    final StartGameAction owner;

    StartGameConfirmListener(StartGameAction owner) {
        this.owner = owner;
    }

    @Override
    public final void onConfirm() {
        if (AppConfig.isOffline) {
            for (int i = 0; i < this.owner.owner.seatCount; ++i) {
                this.owner.owner.seats[i].setReady(false);
            }

            this.owner.owner.startButton.setVisible(false);
            Analytics.startGame();
        }

    }
}
