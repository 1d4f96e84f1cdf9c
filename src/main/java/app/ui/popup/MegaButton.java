package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.ui.ActionButton;

final class MegaButton extends ActionButton {
    final CardTopUpPanel panel;
    final GameScreen2 screen;

    MegaButton(CardTopUpPanel panel, TextureRegion region, GameScreen2 screen) {
        super(region);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        // Selects carrier id 5, the value submitCard later receives as card type.
        panel.selectCarrier(5);
    }
}
