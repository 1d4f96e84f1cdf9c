/*
 * One tab in a NotificationDialog list, drawn with the given bar image, font and color; a click
 * asks the owner to select the notice at the tab's stored index.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.game.widget.ActionButton;

public final class TabButton extends ActionButton {
    final NotificationDialog owner;

    /**
     * Position of this tab in NotificationDialog.tabs and of its notice.
     */
    final int index;

    public TabButton(NotificationDialog owner, String s, TextureRegion textureRegion, BitmapFont font, Color color, int index) {
        super(s, textureRegion, font, color);
        this.owner = owner;
        this.index = index;
    }

    @Override
    public void onClick() {
        this.owner.selectItem(this.index);
    }
}
