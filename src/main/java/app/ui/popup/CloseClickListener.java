/*
 * Click listener that runs the base ClickListener handling and then asks the WaitingOverlay given
 * at construction to slide out.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class CloseClickListener extends ClickListener {
    final WaitingOverlay overlay;
    CloseClickListener(WaitingOverlay owner) {
        super();
        this.overlay = owner;
    }
    
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        overlay.slideOut();
    }
}
