/*
 * Close button for RewardPopup; a click closes the host popup that holds the event list.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class RewardCloseButton extends ActionButton {
    final RewardPopup owner;

    RewardCloseButton(RewardPopup owner, String s) {
        super(s);
        this.owner = owner;
    }

    @Override
    public void onClick() {
        this.owner.host.close();
    }
}
