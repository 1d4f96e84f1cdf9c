/*
 * Toggle button of the bet popup. Each click flips the expanded flag, then shows or hides the
 * dropdown parts.
 */
package app.ui.lobby;

import app.game.widget.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
final class BetToggleButton extends ActionButton {
    final RoomListScreen owner;
    final BetPopup popup;

    BetToggleButton(BetPopup popup, String text, TextureRegion region, BitmapFont bitmapFont, Color color, RoomListScreen owner) {
        super(text, region, bitmapFont, color);
		this.popup = popup;
		this.owner = owner;
    }

    @Override
    public final void onClick() {
        // The flip decides the branch: a collapsed popup opens, and an open one closes through
        // hide(), which also clears the flag.
        this.popup.expanded = !this.popup.expanded;
        if (this.popup.expanded) {
            final BetPopup popup = this.popup;
            popup.expanded = true;
            popup.listBackground.setVisible(true);
            popup.scrollPane.setVisible(true);
            // The full-screen background is shown with the list so that a click outside it can
            // close the popup.
            popup.background.setVisible(true);
            return;
        }
        this.popup.hide();
    }
}
