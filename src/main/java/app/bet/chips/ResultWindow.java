/*
 * Popup dialog whose buildContent installs a TaiXiuDialog built with the owner game and this
 * dialog as its host.
 */
package app.bet.chips;

import app.game.MainGame;
import app.ui.popup.PopupDialog;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class ResultWindow extends PopupDialog {
    public ResultWindow(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override // app.ui.popup.PopupDialog
    public final void buildContent() {
        this.content = new TaiXiuDialog(this.owner, this);
    }
}
