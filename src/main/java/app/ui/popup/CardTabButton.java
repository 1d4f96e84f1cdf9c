/*
 * Tab button in ExchangeDialog that calls showTab(0), which selects this tab and shows only the
 * card exchange panel.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.game.widget.ActionButton;

final class CardTabButton extends ActionButton {
    final ExchangeDialog owner;

    CardTabButton(ExchangeDialog owner, TextureRegion region) {
        super(region);
        this.owner = owner;
    }

    @Override
    public final void onAction() {
        this.owner.showTab(0);
    }
}
