/*
 * Click listener that flips its ToggleButton's checked state on each click and then calls
 * onToggle.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ToggleListener extends ClickListener {
    final ToggleButton toggle;
    ToggleListener(ToggleButton toggle) {
        this.toggle = toggle;
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // The state changes before onToggle, so the handler reads the new checked value.
        toggle.setChecked(!toggle.checked);
        toggle.onToggle();
    }
}
