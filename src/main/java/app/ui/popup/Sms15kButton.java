/*
 * Offer button for the 15.000 SMS top-up. A click opens the confirm dialog, showing maxSessions
 * formatted at click time, and passes it an Sms15kConfirm.
 */
package app.ui.popup;

import app.screen.GameState;

final class Sms15kButton extends AmountButton {
    final MessageCreditPanel panel;
    final TopUpDialog screen;

    Sms15kButton(MessageCreditPanel panel, String name, String price, TopUpDialog screen) {
        super(panel.screen, name, price);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        panel.screen.app.screenManager.confirmDialog().ask("Nhắn tin để nạp "+GameState.formatCount(GameState.getInstance().maxSessions)+" Xu (phí 15k)?", new Sms15kConfirm(this));
    }
}
