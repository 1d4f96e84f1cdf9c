/*
 * Close button for NotificationDialog; a click just closes the host popup that holds the dialog.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class NotificationCloseButton2 extends ActionButton {
    final NotificationDialog owner;

    NotificationCloseButton2(NotificationDialog owner, String s) {
        super(s);
        this.owner = owner;
    }

    @Override
    public void onClick() {
        this.owner.host.close();
    }
}
