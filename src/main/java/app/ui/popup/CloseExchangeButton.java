/*
 * Close button of ExchangeDialog; its action only closes the host popup and does not change which
 * tab was showing.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class CloseExchangeButton extends ActionButton {
    final ExchangeDialog owner;

    CloseExchangeButton(ExchangeDialog owner, String region) {
        super(region);
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        this.owner.host.close();
    }
}
