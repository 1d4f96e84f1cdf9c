/*
 * Button that closes the host dialog of the ForgotPasswordPopup it was built with, without sending
 * anything.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class CancelButton extends ActionButton {
    final ForgotPasswordPopup popup;

    CancelButton(ForgotPasswordPopup popup, String iconName) {
        super(iconName);
        this.popup = popup;
    }

    @Override
    public final void onClick() {
        popup.host.close();
    }
}
