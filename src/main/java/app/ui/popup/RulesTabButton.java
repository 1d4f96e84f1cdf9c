/*
 * Text tab in ExchangeDialog, built from a label, region, font and colour. Its action calls
 * showTab(2), which selects this tab and shows only the rules panel.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.game.widget.ActionButton;

final class RulesTabButton extends ActionButton {
    final ExchangeDialog owner;

    RulesTabButton(ExchangeDialog owner, String label, TextureRegion region, BitmapFont font, Color color) {
        super(label, region, font, color);
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        this.owner.showTab(2);
    }
}
