package app.ui.popup;

import xtam.batdia.component.ClickListener;
import xtam.batdia.component.InputEvent;

/**
 * Slides the owning WaitingOverlay out on click, after the base click handling has run.
 */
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
