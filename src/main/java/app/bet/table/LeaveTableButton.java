/*
 * Leave-table button that, depending on the help-screen and play state, closes the help screen,
 * requests leaving, or asks for confirmation through the ranking screen.
 */
package app.bet.table;

import app.network.handler.Analytics;
import app.game.widget.ActionButton;
import app.model.UserInfo;

final class LeaveTableButton extends ActionButton
{
    final GameScreen screen;

    LeaveTableButton(final GameScreen screen, final String label) {
        super(label);
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        // While the help screen is shown, the click only closes it.
        if (this.screen.router.getHelpScreen().shown) {
            this.screen.router.getHelpScreen().hide();
        }
        else if (UserInfo.isPlaying()) {
            if (!UserInfo.isLeaving()) {
                Analytics.leaveTable();
                UserInfo.setLeaving(true);
            }
            else {
                this.screen.router.getRankingScreen().showConfirm("Bạn có muốn hủy đăng ký rời bàn không?", new LeaveTableCancelConfirm(this));
            }
        }
        else {
            // When the user is not playing, every click asks for confirmation before anything is
            // sent.
            this.screen.router.getRankingScreen().showConfirm("Bạn có muốn rời bàn không?", new LeaveTableConfirm2(this));
        }
    }
}
