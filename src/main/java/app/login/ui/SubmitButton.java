package app.login.ui;

import app.game.ActionButton;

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
        // Acts only while the name field is visible.
        if (panel.nameField.isVisible()) {
            // Name and password must be non-empty. The name needs at least 6 characters, and the
            // confirmation must match exactly, which also rules out an empty confirmation.
            if (panel.nameField.getText().length() > 0 && panel.passwordField.getText().length() > 0) {
                if (panel.nameField.getText().length() < 6)
                    panel.screen.table.getNotifier().show("Tên đăng nhập phải lớn hơn 5 ký tự", null);
                else if (!panel.passwordField.getText().equals(panel.confirmField.getText()))
                    panel.screen.table.getNotifier().show("Mật khẩu không trùng khớp, bạn vui lòng nhập lại!", null);
                else {
                    // The loader is shown before platform.login gets the name and password.
                    panel.screen.table.getLoader().show();
                    panel.screen.table.game.platform.login(panel.nameField.getText(), panel.passwordField.getText());
                }
            } else
                panel.screen.table.getNotifier().show("Bạn chưa nhập tên đăng nhập hoặc mật khẩu", null);
        }
    }
}
