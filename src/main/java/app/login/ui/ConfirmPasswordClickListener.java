/*
 * Click listener on the registration panel's confirm-password field that points the router's
 * shared on-screen keyboard at that field, with its placeholder prompt and a confirm callback.
 */
package app.login.ui;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ConfirmPasswordClickListener extends ClickListener {
    final RegisterPanel panel;
    final LoadingScreen screen;

    ConfirmPasswordClickListener(RegisterPanel panel, LoadingScreen screen) {
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
        super.clicked(paramInputEvent, paramFloat1, paramFloat2);
        // The keyboard is reset, then bound to this field, then given its action label and
        // callback; the name and password listeners use the same three steps in the same order.
        panel.screen.router.keyboard.reset();
        panel.screen.router.keyboard.bind(panel.confirmField, true, "  Mật khẩu");
        // The action label is empty rather than "Next" as on the other two fields; in
        // RegisterPanel the confirm field is the only one with no nextField set.
        panel.screen.router.keyboard.setAction("", true, panel, new ConfirmPasswordCallback(this));
    }
}
