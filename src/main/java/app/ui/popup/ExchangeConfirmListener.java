/*
 * Confirm-dialog callback created by ExchangeButton. On confirm, it reports the selected card's id
 * and price to Analytics.trackExchange, and only does so when AppConfig.isOffline is true.
 */
package app.ui.popup;

import app.assets.Callback;
import app.config.AppConfig;
import app.network.handler.Analytics;

final class ExchangeConfirmListener implements Callback {
    final ExchangeButton button;

    ExchangeConfirmListener(ExchangeButton button) {
        this.button = button;
    }

    @Override
    public final void onConfirm() {
        if (AppConfig.isOffline){
            Analytics.trackExchange(button.dialog.card.id, button.dialog.card.price);
        }
    }
}
