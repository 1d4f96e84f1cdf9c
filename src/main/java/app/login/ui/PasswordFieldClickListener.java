/*
 * Click listener on the registration password field that resets the router's shared on-screen
 * keyboard and binds it to that field, with a "Next" action.
 */
package app.login.ui;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class PasswordFieldClickListener extends ClickListener {
    final RegisterPanel panel;
    final LoadingScreen screen;

    PasswordFieldClickListener(RegisterPanel panel, LoadingScreen screen) {
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
        super.clicked(paramInputEvent, paramFloat1, paramFloat2);
        panel.screen.router.keyboard.reset();
        // The prompt matches the field's own message text; the field is masked, and its nextField
        // in RegisterPanel is the confirm field.
        panel.screen.router.keyboard.bind(panel.passwordField, true, "  Mật khẩu");
        // Unlike the name field this passes true as the second argument; the callback keeps a
        // reference back to this listener.
        panel.screen.router.keyboard.setAction("Next", true, panel, new PasswordFieldCallback(this));
    }
}
