/*
 * Close button for HistoryContent: execute closes the dialog that hosts that content.
 */
package app.bet.chips;

import app.game.widget.ActionButton;

final class CloseHistoryAction extends ActionButton {
    final HistoryContent history;

    CloseHistoryAction(HistoryContent historyContent, String str) {
        super(str);
        this.history = historyContent;
    }

    @Override
    public final void execute() {
        this.history.host.close();
    }
}
