package app.ui.popup;

import app.assets.Callback;
import app.config.AppConfig;
import app.screen.GameState;

final class Sms15kConfirm implements Callback {
    final Sms15kButton button;

    Sms15kConfirm(Sms15kButton button) {
        this.button = button;
    }

    @Override
    public final void onConfirm() {
        // Sends only while AppConfig.isOffline is true. The body is giftUrl, a space, then
        // progress.username.
        if (AppConfig.isOffline) {
            button.panel.screen.app.platform.sendSms(GameState.getInstance().giftUrl + " " + GameState.getInstance().progress.username, GameState.getInstance().suffix);
        }
    }
}
