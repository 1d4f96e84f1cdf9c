/*
 * Listener on WaitingOverlay's full-screen backdrop. Each click runs ClickListener's default
 * handling and then slides the overlay away.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class OverlayClickListener extends ClickListener {
    final WaitingOverlay overlay;

    OverlayClickListener(WaitingOverlay overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        overlay.slideOut();
    }
}
