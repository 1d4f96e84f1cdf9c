/*
 * Popup whose content is a HistoryContent. clearContent and clearHistory both empty that content's
 * row table.
 */
package app.bet.chips;

import app.game.MainGame;
import app.ui.popup.PopupDialog;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class HistoryWindow extends PopupDialog {
    public HistoryWindow(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override // app.ui.popup.PopupDialog
    public final void buildContent() {
        this.content = new HistoryContent(this.owner, this);
    }

    /** clearHistory under MessageHandler's name. */
    public final void clearContent() { clearHistory(); }

    /**
     * The cast holds because buildContent stores a HistoryContent.
     */
    public final void clearHistory() {
        ((HistoryContent) this.content).table.clear();
    }
}
