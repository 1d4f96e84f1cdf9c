/*
 * Forward arrow of a PagerPanel: hides the current page, advances index with wrap-around, and
 * shows the new page.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class NextPageButton extends ActionButton {
    final PagerPanel panel;
    final RewardPopup owner;

    NextPageButton(PagerPanel panel, String s, RewardPopup owner) {
        super(s);
        this.panel = panel;
        this.owner = owner;
    }

    @Override
    public void onClick() {
        // Wrap-around uses count, not pages.size(): with count 3, index 2 becomes 3 and then 0.
        if (this.panel.pages.size() > 0) {
            this.panel.pages.get(this.panel.index).setVisible(false);
            this.panel.index++;
            if (this.panel.index > this.panel.count - 1) {
                this.panel.index = 0;
            }
            this.panel.pages.get(this.panel.index).setVisible(true);
        }
    }
}
