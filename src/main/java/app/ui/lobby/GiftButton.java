/*
 * Labelled lobby button whose click opens the router's message screen with GameState's rewards,
 * read from the singleton at click time rather than when the button is built.
 */
package app.ui.lobby;

import app.game.widget.ActionButton;
import app.screen.GameState;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class GiftButton extends ActionButton {
    final LobbyScreen owner;

    GiftButton(LobbyScreen owner1, String text, com.badlogic.gdx.graphics.g2d.TextureRegion icon, BitmapFont font, Color textColor) {
        super(text, icon, font, textColor);
        owner = owner1;
    }

    @Override
    public final void onClick() {
        this.owner.router.getMessageScreen().open(GameState.getInstance().rewards);
    }
}
