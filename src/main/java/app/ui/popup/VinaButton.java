/*
 * Carrier button for the Vina card. A click calls selectCarrier(1), which stores 1 as the carrier
 * id and restyles the card panel.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.game.widget.ActionButton;

final class VinaButton extends ActionButton {
    final CardTopUpPanel panel;
    final TopUpDialog screen;

    VinaButton(CardTopUpPanel panel, TextureRegion region, TopUpDialog screen) {
        super(region);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        panel.selectCarrier(1);
    }
}
