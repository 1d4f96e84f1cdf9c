/*
 * Offer button for the 10.000 SMS top-up. A click opens the confirm dialog, showing session
 * formatted at click time, and passes it an Sms10kConfirm.
 */
package app.ui.popup;

import app.screen.GameState;

final class Sms10kButton extends AmountButton {
    final MessageCreditPanel panel;
    final TopUpDialog screen;

    Sms10kButton(MessageCreditPanel panel, String name, String price, TopUpDialog screen) {
        super(panel.screen, name, price);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        panel.screen.app.screenManager.confirmDialog().ask("Nhắn tin để nạp "+GameState.formatCount(GameState.getInstance().session)+" Xu (phí 10k)?", new Sms10kConfirm(this));
    }
}
