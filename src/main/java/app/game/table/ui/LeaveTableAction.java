/*
 * Leave button with three outcomes: an open help screen is only hidden, a playing user toggles a
 * registered leave, and anyone else gets a confirmation handled by LeaveNoConfirmListener.
 */
package app.game.table.ui;

import app.game.widget.ActionButton;
import app.network.handler.Analytics;
import app.model.UserInfo;

final class LeaveTableAction extends ActionButton {
    final LevelView owner;

    LeaveTableAction(LevelView owner, String imageName) {
        super(imageName);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        if (this.owner.router.getHelpScreen().shown) {
            this.owner.router.getHelpScreen().hide();
        } else if (UserInfo.isPlaying()) {
            // The first click while playing registers the leave and sets the flag; a later click
            // opens a confirmation handled by LeaveConfirmListener instead.
            if (!UserInfo.isLeaving()) {
                Analytics.leaveTable();
                UserInfo.setLeaving(true);
            } else {
                this.owner.router.confirmDialog().ask("Bạn có muốn hủy đăng ký rời bàn không?", new LeaveConfirmListener(this));
            }
        } else {
            this.owner.router.confirmDialog().ask("Bạn có muốn rời bàn không?", new LeaveNoConfirmListener(this));
        }

    }
}
