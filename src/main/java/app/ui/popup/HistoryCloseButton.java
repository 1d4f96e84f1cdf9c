/*
 * Close icon of the history popup. A click asks the host dialog to close it through closeLater().
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class HistoryCloseButton extends ActionButton {
    final HistoryScreen screen;
    HistoryCloseButton(HistoryScreen screen, String label) {
        super(label);
        this.screen = screen;
    }
    @Override public void onClick() {
        screen.host.closeLater();
    }
}
