package app.ui.popup;

import app.screen.GameState;
import app.ui.ActionButton;

final class SubmitCardButton extends ActionButton {
    final CardTopUpPanel panel;
    final GameScreen2 screen;

    SubmitCardButton(CardTopUpPanel panel, String texture, GameScreen2 screen) {
        super(texture);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        // Checks run in order and only the first failure is shown. serialField must be non-blank
        // and at most 15 chars untrimmed (14 digits plus two spaces is rejected). Then codeField
        // must be non-blank, then selectedIndex not negative.
        if (panel.serialField.getText().toString() == null || (panel.serialField.getText().toString().trim().equals("") || panel.serialField.getText().toString().length() > 15)) {
            panel.screen.app.popups.getNoticeDialog().show("Mã số thẻ không hợp lệ!", new InvalidCodeCallback(this));
        } else if (panel.codeField.getText().toString().trim().equals("")) {
            panel.screen.app.popups.getNoticeDialog().show("Bạn hãy nhập vào số Serial", new MissingSerialCallback(this));
        } else if (panel.selectedIndex < 0) {
            panel.screen.app.popups.getNoticeDialog().show("Loại thẻ không hợp lệ!", new InvalidCardTypeCallback(this));
        } else {
            // The untrimmed texts are sent. The processing notice appears as soon as submitCard
            // returns.
            GameScreen2.submitCard(GameState.getInstance().progress.playerId, panel.selectedIndex, panel.serialField.getText().toString(), panel.codeField.getText().toString());
            panel.screen.app.popups.getNoticeDialog().show("Hệ thống đang xử lý!", new SubmittedCallback(this));
        }
    }
}
