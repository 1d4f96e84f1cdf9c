/*
 * Handles a click on a BetOption. It stores the option's amount in RoomListScreen's static field,
 * shows the login screen and collapses the popup. It then relabels the toggle button, asks
 * Analytics to refresh the tables and moves the selection highlight to this option.
 */
package app.ui.lobby;

import app.network.handler.Analytics;
import app.screen.GameState;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class BetOptionClickListener extends ClickListener {
    final BetOption option;
    final RoomListScreen owner;
    final BetPopup popup;

    BetOptionClickListener(final BetOption option, RoomListScreen owner, BetPopup popup) {
		this.option = option;
		this.owner = owner;
		this.popup = popup;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float x, float y) {
        RoomListScreen.lastUpdateTime = this.option.coinValue;
        this.option.owner.router.getLoginScreen().show();
        this.popup.hide();
        // An amount of 0 means all bet levels, so the toggle shows the all text instead of an
        // amount.
        if (this.option.coinValue == 0L) {
            this.popup.toggleButton.setLabel("Tất cả MC");
        }
        else {
            this.popup.toggleButton.setLabel(GameState.formatCount(this.option.coinValue) + " Xu");
        }
        Analytics.refreshTables();
        // The previous selection is null before the first click. After that, its highlight is
        // cleared first so only one option shows it.
        if (this.option.owner.selectedOption != null) {
            this.option.owner.selectedOption.setSelected(false);
        }
        (this.option.owner.selectedOption = this.option).setSelected(true);
        // The hint image over the toggle is hidden once a choice has been made.
        this.popup.hintImage.setVisible(false);
        super.clicked(inputEvent, x, y);
    }
}
