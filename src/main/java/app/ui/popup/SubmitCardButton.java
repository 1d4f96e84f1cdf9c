/*
 * Submit button of the card tab. On click it checks the fields and the selected carrier, then
 * either shows a popup for the first failure or sends the top-up request and shows a processing
 * popup. Each popup gets its own callback object, and every one of those has an empty onConfirm.
 */
package app.ui.popup;

import app.screen.GameState;
import app.game.widget.ActionButton;

final class SubmitCardButton extends ActionButton {
    final CardTopUpPanel panel;
    final TopUpDialog screen;

    SubmitCardButton(CardTopUpPanel panel, String texture, TopUpDialog screen) {
        super(texture);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        // The checks stop at the first failure. The serial text must be non-blank and at most 15
        // characters, counted untrimmed, so 14 digits plus two spaces fails. Next the code field
        // must be non-blank, and then selectedIndex must be 0 or above.
        if (panel.serialField.getText().toString() == null || (panel.serialField.getText().toString().trim().equals("") || panel.serialField.getText().toString().length() > 15)) {
            panel.screen.app.screenManager.messagePopup().showMessageWithCallback("Mã số thẻ không hợp lệ!", new InvalidCodeCallback(this));
        } else if (panel.codeField.getText().toString().trim().equals("")) {
            panel.screen.app.screenManager.messagePopup().showMessageWithCallback("Bạn hãy nhập vào số Serial", new MissingSerialCallback(this));
        } else if (panel.selectedIndex < 0) {
            panel.screen.app.screenManager.messagePopup().showMessageWithCallback("Loại thẻ không hợp lệ!", new InvalidCardTypeCallback(this));
        } else {
            // Serial and code are sent as typed, without trimming, together with the username and
            // the carrier id.
            TopUpDialog.sendTopUpRequest(GameState.getInstance().progress.username, panel.selectedIndex, panel.serialField.getText().toString(), panel.codeField.getText().toString());
            panel.screen.app.screenManager.messagePopup().showMessageWithCallback("Hệ thống đang xử lý!", new SubmittedCallback(this));
        }
    }
}
