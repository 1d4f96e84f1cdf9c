/*
 * Close button for MessageDialog; a click closes the host popup without running confirmHandler.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class MessageCloseButton2 extends ActionButton {
    final MessageDialog owner;

    MessageCloseButton2(MessageDialog owner, String s) {
        super(s);
        this.owner = owner;
    }

    @Override
    public void onClick() {
        this.owner.host.close();
    }
}
