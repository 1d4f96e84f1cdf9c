/*
 * Handles taps on the serial field. It resets the shared on-screen keyboard, binds it to
 * serialField and sets a "Next" action whose callback, SerialNextCallback, has an empty onConfirm.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class SerialFieldListener extends ClickListener {
    final CardTopUpPanel panel;
    final TopUpDialog screen;

    SerialFieldListener(CardTopUpPanel panel, TopUpDialog screen) {
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        panel.screen.app.screenManager.keyboard.reset();
        panel.screen.app.screenManager.keyboard.bind(panel.serialField, false, "");
        panel.screen.app.screenManager.keyboard.setAction("Next", false, panel.screen, new SerialNextCallback(this));
    }
}
