package app.ui.popup;

import app.assets.Callback;
import app.config.AppConfig;
import app.screen.GameState;

final class Sms10kConfirm implements Callback {
    final Sms10kButton button;

    Sms10kConfirm(Sms10kButton button) {
        this.button = button;
    }

    @Override
    public final void onConfirm() {
        // Sends only while AppConfig.isOffline is true. The body is name, a space, then
        // progress.username.
        if (AppConfig.isOffline) {
            button.panel.screen.app.platform.sendSms(GameState.getInstance().name + " " + GameState.getInstance().progress.username, GameState.getInstance().prefix);
        }
    }
}
