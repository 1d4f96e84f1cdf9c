package app.ui.popup;

import app.screen.GameState;

final class Sms15kButton extends AmountButton {
    final MessageCreditPanel panel;
    final GameScreen2 screen;

    Sms15kButton(MessageCreditPanel panel, String name, String price, GameScreen2 screen) {
        super(panel.screen, name, price);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        // The prompt re-reads maxSessions on every click, so it can differ from the label fixed at
        // construction.
        panel.screen.app.popups.getConfirmDialog().show("Nhắn tin để nạp "+GameState.formatCount(GameState.getInstance().maxSessions)+" Xu (phí 15k)?", new Sms15kConfirm(this));
    }
}
