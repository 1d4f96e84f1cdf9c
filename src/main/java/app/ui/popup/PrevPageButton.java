/*
 * Back arrow of a PagerPanel: hides the current page, steps index back with wrap-around, and shows
 * the new page.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class PrevPageButton extends ActionButton {
    final PagerPanel panel;
    final RewardPopup owner;

    PrevPageButton(PagerPanel panel, String s, RewardPopup owner) {
        super(s);
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public void onClick() {
        if (this.panel.pages.size() > 0) {
            this.panel.pages.get(this.panel.index).setVisible(false);
            this.panel.index--;
            // Going below zero wraps to the last page: with count 3, index 0 becomes -1 and then
            // 2.
            if (this.panel.index < 0) {
                this.panel.index = this.panel.count - 1;
            }
            this.panel.pages.get(this.panel.index).setVisible(true);
        }
    }
}
