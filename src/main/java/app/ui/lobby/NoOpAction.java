package app.ui.lobby;

import app.ui.widget.ActionButton;

/**
 * Labelled button whose click does nothing.
 */
final class NoOpAction extends ActionButton {
    final RoomListScreen owner;

    NoOpAction(RoomListScreen owner, String text) {
        this.owner = owner;
        super(text);
    }

    /**
     * Intentionally empty, so clicks on this button have no effect.
     */
    @Override
    public final void onClick() {
    }
}
