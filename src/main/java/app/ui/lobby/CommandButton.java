/*
 * Lobby button with a label, image, font and color that keeps its LobbyScreen, so a click can open
 * the support dialog through that screen's router.
 */
package app.ui.lobby;

import app.game.widget.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class CommandButton extends ActionButton {
    final LobbyScreen screen;

    CommandButton(LobbyScreen screen, String label, com.badlogic.gdx.graphics.g2d.TextureRegion drawable, BitmapFont font, Color color) {
        super(label, drawable, font, color);
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        screen.router.supportDialog().show();
    }
}
