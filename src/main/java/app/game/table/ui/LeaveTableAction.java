package app.game.table.ui;

import app.game.widget.ActionButton;
import app.network.handler.Analytics;
import app.user.UserInfo;

final class LeaveTableAction extends ActionButton {
    final LevelView owner;

    LeaveTableAction(LevelView owner, String imageName) {
        super(imageName);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        // An open help screen takes the click and is only closed.
        if (this.owner.table.getHelpScreen().shown) {
            this.owner.table.getHelpScreen().hide();
        } else if (UserInfo.isRegistered()) {
            if (!UserInfo.isLeaving()) {
                Analytics.leaveTable();
                UserInfo.setLeaving(true);
            } else {
                this.owner.table.getRankingScreen().show("Bạn có muốn hủy đăng ký rời bàn không?", new LeaveConfirmListener(this));
            }
        } else {
            // Unregistered users are asked before leaving.
            this.owner.table.getRankingScreen().show("Bạn có muốn rời bàn không?", new LeaveNoConfirmListener(this));
        }

    }
}
