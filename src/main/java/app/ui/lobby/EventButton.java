/*
 * Labelled lobby button that, when clicked, goes through its owning LobbyScreen's router and shows
 * the lobby screen panel, so owner is needed only for that lookup.
 */
package app.ui.lobby;

import app.game.widget.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class EventButton extends ActionButton {
    final LobbyScreen owner;

    EventButton(LobbyScreen owner1, String text, com.badlogic.gdx.graphics.g2d.TextureRegion icon, BitmapFont font, Color textColor) {
        super(text, icon, font, textColor);
        owner = owner1;
    }

    @Override
    public final void onClick() {
        this.owner.router.getLobbyScreenPanel().show();
    }
}
