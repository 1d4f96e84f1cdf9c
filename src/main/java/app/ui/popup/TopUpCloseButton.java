package app.ui.popup;

import app.game.widget.ActionButton;

final class TopUpCloseButton extends ActionButton {
    final TopUpScreen screen;
    TopUpCloseButton(TopUpScreen screen, String label) {
        super(label);
        this.screen = screen;
    }
    /**
     * Closes through the host dialog that owns this screen.
     */
    @Override public void onClick() {
        screen.host.closeLater();
    }
}
