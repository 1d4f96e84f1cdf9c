/*
 * Image button on a GameTableStage; each click sends Analytics.leaveRoom directly, with no
 * confirmation step.
 */
package app.game.table.ui;

import app.game.widget.ActionButton;
import app.network.handler.Analytics;

final class LeaveRoomAction extends ActionButton {
    final GameTableStage owner;

    LeaveRoomAction(GameTableStage owner, String imageName) {
        super(imageName);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        Analytics.leaveRoom();
    }
}
