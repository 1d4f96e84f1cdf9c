/*
 * Popup dialog whose buildContent installs a GuideContent built with the owner game and this
 * dialog as its host.
 */
package app.bet.chips;

import app.game.MainGame;
import app.ui.popup.PopupDialog;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class GuideWindow extends PopupDialog {
    public GuideWindow(Window.WindowStyle windowStyle, MainGame mainGame) {
        super(windowStyle, mainGame);
    }

    @Override // app.ui.popup.PopupDialog
    public final void buildContent() {
        this.content = new GuideContent(this.owner, this);
    }
}
