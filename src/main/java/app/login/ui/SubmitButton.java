/*
 * Validates the registration form and starts registration through the platform layer, showing a
 * message popup for each failed rule.
 */
package app.login.ui;

import app.game.widget.ActionButton;

final class SubmitButton extends ActionButton {
    final RegisterPanel panel;
    final LoadingScreen screen;

    SubmitButton(RegisterPanel panel, String paramString, LoadingScreen screen) {
        super(paramString);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void onTrigger() {
        // Acts only while the name field is visible; otherwise the tap does nothing.
        if (panel.nameField.isVisible()) {
            // Name and password must both be non-empty; the confirmation is not checked for
            // emptiness, but it must equal the password.
            if (panel.nameField.getText().length() > 0 && panel.passwordField.getText().length() > 0) {
                // Rules are checked in order (empty fields, name length, password match), so only
                // the first failure is reported; names under 6 characters fail, e.g. "abcde" (5)
                // fails and "abcdef" (6) passes.
                if (panel.nameField.getText().length() < 6)
                    panel.screen.router.messagePopup().showMessageWithCallback("Tên đăng nhập phải lớn hơn 5 ký tự", null);
                else if (!panel.passwordField.getText().equals(panel.confirmField.getText()))
                    panel.screen.router.messagePopup().showMessageWithCallback("Mật khẩu không trùng khớp, bạn vui lòng nhập lại!", null);
                else {
                    // The loader is shown before platform.register gets the name and password.
                    panel.screen.router.loadingDialog().show();
                    panel.screen.router.game.platform.register(panel.nameField.getText(), panel.passwordField.getText());
                }
            } else
                panel.screen.router.messagePopup().showMessageWithCallback("Bạn chưa nhập tên đăng nhập hoặc mật khẩu", null);
        }
    }
}
