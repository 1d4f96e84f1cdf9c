/*
 * Back arrow of the mail detail view. A click calls showMessage(null) on the detail panel's list
 * panel, which swaps from the mail back to the list.
 */
package app.ui.popup;

import app.game.widget.ActionButton;

final class BackButton extends ActionButton {
    final MessageDetailPanel detailPanel;
    final MessageListPanel listPanel;
    BackButton(MessageDetailPanel detailPanel, String label, MessageListPanel listPanel) {
        super(label);
        this.detailPanel = detailPanel;
        this.listPanel = listPanel;
    }
    @Override public void onClick() {
        detailPanel.listPanel.showMessage(null);
    }
}
