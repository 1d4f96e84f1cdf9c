/*
 * Tab button of ExchangeDialog whose action calls showTab(1), which selects this tab and shows
 * only the item panel, hiding the other four.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.game.widget.ActionButton;

final class ItemTabButton extends ActionButton {
    final ExchangeDialog owner;

    ItemTabButton(ExchangeDialog owner, TextureRegion region) {
        super(region);
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        this.owner.showTab(1);
    }
}
