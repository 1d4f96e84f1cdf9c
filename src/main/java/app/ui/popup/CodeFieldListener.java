/*
 * Handles taps on the code field. It resets the shared on-screen keyboard, binds it to codeField
 * and sets an action with an empty label whose callback is CodeNextCallback.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class CodeFieldListener extends ClickListener {
    final CardTopUpPanel panel;
    final TopUpDialog screen;

    CodeFieldListener(CardTopUpPanel panel, TopUpDialog screen) {
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.screen.app.screenManager.keyboard.reset();
        panel.screen.app.screenManager.keyboard.bind(panel.codeField, false, "");
        panel.screen.app.screenManager.keyboard.setAction("", false, panel.screen, new CodeNextCallback(this));
    }
}
