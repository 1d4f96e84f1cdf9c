/*
 * Text-and-image button on a GameTableStage built from a label, region, font and color; a click
 * sends Analytics.leaveRoom, the same request LeaveRoomAction sends.
 */
package app.game.table.ui;

import app.game.widget.ActionButton;
import app.network.handler.Analytics;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;

final class TextLabelButton extends ActionButton {
    final GameTableStage owner;

    TextLabelButton(GameTableStage owner, String text, com.badlogic.gdx.graphics.g2d.TextureRegion region, BitmapFont font, Color color) {
        super(text, region, font, color);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        Analytics.leaveRoom();
    }
}
