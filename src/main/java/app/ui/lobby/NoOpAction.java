/*
 * Text button for the room list screen whose click handler is empty, so clicking it has no effect.
 */
package app.ui.lobby;

import app.game.widget.ActionButton;

final class NoOpAction extends ActionButton {
    final RoomListScreen owner;

    NoOpAction(RoomListScreen owner, String text) {
        super(text);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
    }
}
