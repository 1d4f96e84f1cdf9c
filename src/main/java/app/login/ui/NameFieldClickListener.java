/*
 * Click listener on the registration name field that resets the router's shared on-screen keyboard
 * and binds it to that field, with its prompt and a "Next" action.
 */
package app.login.ui;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class NameFieldClickListener extends ClickListener {
    final RegisterPanel panel;
    final LoadingScreen screen;

    NameFieldClickListener(RegisterPanel panel, LoadingScreen screen) {
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
        super.clicked(paramInputEvent, paramFloat1, paramFloat2);
        panel.screen.router.keyboard.reset();
        // The placeholder passed here matches the field's own message text set in RegisterPanel.
        panel.screen.router.keyboard.bind(panel.nameField, true, "  Tên đăng nhập");
        // The second argument is false here, while the password and confirm listeners pass true;
        // the name field's nextField in RegisterPanel is the password field.
        panel.screen.router.keyboard.setAction("Next", false, panel, new NameFieldCallback(this));

    }
}
