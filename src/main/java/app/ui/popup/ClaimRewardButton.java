/*
 * Button on a GiftBoxPopup that, when clicked, adds the popup's amount to the player's money in
 * GameState and then closes the popup's host dialog.
 */
package app.ui.popup;

import app.screen.GameState;
import app.game.widget.ActionButton;

final class ClaimRewardButton extends ActionButton {
    final GiftBoxPopup giftBox;

    ClaimRewardButton(GiftBoxPopup giftBox, String iconName) {
        super(iconName);
        this.giftBox = giftBox;
    }

    @Override
    public final void onClick() {
        // Adds amount to the balance before the host closes.
        GameState.getInstance().progress.money += giftBox.amount;
        giftBox.host.close();
    }
}
