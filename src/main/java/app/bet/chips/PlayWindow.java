/*
 * Popup dialog whose buildContent installs a SessionHistoryDialog, the type BetClickListener casts
 * the content to.
 */
package app.bet.chips;

import app.game.MainGame;
import app.ui.popup.PopupDialog;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class PlayWindow extends PopupDialog {
    public PlayWindow(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override // app.ui.popup.PopupDialog
    public final void buildContent() {
        this.content = new SessionHistoryDialog(this.owner, this);
    }
}
