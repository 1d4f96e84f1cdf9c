package app.ui.popup;

import app.screen.GameState;
import app.ui.ActionButton;

final class ClaimRewardButton extends ActionButton {
    final GiftBoxPopup giftBox;

    ClaimRewardButton(GiftBoxPopup giftBox, String iconName) {
        super(iconName);
        this.giftBox = giftBox;
    }

    @Override
    public final void onClick() {
        // Adds amount to progress.status before the host closes.
        GameState.getInstance().progress.status += giftBox.amount;
        giftBox.host.close();
    }
}
