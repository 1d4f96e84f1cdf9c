package app.ui.popup;

import xtam.batdia.component.ClickListener;
import xtam.batdia.component.InputEvent;

final class OverlayClickListener extends ClickListener {
    final WaitingOverlay overlay;

    OverlayClickListener(WaitingOverlay overlay) {
        this.overlay = overlay;
    }

    /**
     * A click on the dimmed full-screen backdrop slides the overlay out.
     */
    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        overlay.slideOut();
    }
}
