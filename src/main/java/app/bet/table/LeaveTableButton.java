package app.bet.table;

import app.network.handler.Analytics;
import app.ui.ActionButton;
import app.user.UserInfo;

final class LeaveTableButton extends ActionButton
{
    final GameScreen screen;

    LeaveTableButton(final GameScreen screen, final String label) {
        super(label);
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        // While the help screen is shown, the click goes to it and nothing else happens.
        if (this.screen.router.getHelpScreen().shown) {
            this.screen.router.getHelpScreen().open();
        }
        else if (this.screen.registered) {
            // When the user flag is unset, cancel is sent at once and the flag is set; otherwise
            // the user is asked to confirm first.
            if (!UserInfo.isRegistered()) {
                Analytics.sendCancel();
                UserInfo.setRegistered(true);
            }
            else {
                this.screen.router.getRankingScreen().showConfirm("Bạn có muốn hủy đăng ký rời bàn không?", new LeaveTableCancelConfirm(this));
            }
        }
        else {
            this.screen.router.getRankingScreen().showConfirm("Bạn có muốn rời bàn không?", new LeaveTableConfirm2(this));
        }
    }
}
