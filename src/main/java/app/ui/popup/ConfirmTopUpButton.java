/*
 * Confirm button of the top-up screen. With a package chosen in selectedPackage it opens the
 * payment dialog; otherwise it shows a toast and opens nothing.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class ConfirmTopUpButton extends ActionButton {
    final TopUpScreen screen;
    ConfirmTopUpButton(TopUpScreen screen, String label) {
        super(label);
        this.screen = screen;
    }
    @Override public void onClick() {
        if (screen.selectedPackage != null) {
            screen.app.screenManager.getPaymentDialog().open();
        } else {
            screen.app.screenManager.getToast().show("Bạn chưa chọn mức nạp IAP!");
        }
    }
}
