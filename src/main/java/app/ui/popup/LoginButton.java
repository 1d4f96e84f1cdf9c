/*
 * Confirm button of ForgotPasswordPopup. If the name field is non-empty, it sends a request built
 * from that name and shows the loading dialog; otherwise it shows a notice.
 */
package app.ui.popup;

import app.network.Network;
import app.network.handler.Analytics;
import app.game.widget.ActionButton;

final class LoginButton extends ActionButton {
    final ForgotPasswordPopup popup;

    LoginButton(ForgotPasswordPopup popup, String iconName) {
        super(iconName);
        this.popup = popup;
    }

    @Override
    public final void onClick() {
        if (popup.usernameField.getText().toString() != null && !popup.usernameField.getText().toString().equals("")){
            Network.getInstance().send(Analytics.buildForgotPassword(popup.usernameField.getText().toString()));
            popup.app.screenManager.loadingDialog().show();
        }
        else
            popup.app.screenManager.getNotifier().show("Nhập vào tên đăng nhập!");

        // Runs in both branches, so an empty name shows the notice and still closes the popup.
        popup.host.close();
    }
}
