/*
 * A PopupDialog whose content is an AvatarPopup, made in buildContent with the window's owner game
 * and with this window passed as the popup's host.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Window;

import app.game.MainGame;

public final class AvatarWindow extends PopupDialog {
    public AvatarWindow(Window.WindowStyle windowStyle, MainGame owner) {
        super(windowStyle, owner);
    }

    @Override
    public void buildContent() {
        // The avatar window's content is an AvatarPopup that uses this window as its host.
        this.content = new AvatarPopup(this.owner, this);
    }
}
