package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.ui.ActionButton;

final class VinaButton extends ActionButton {
    final CardTopUpPanel panel;
    final GameScreen2 screen;

    VinaButton(CardTopUpPanel panel, TextureRegion region, GameScreen2 screen) {
        super(region);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        // Selects carrier id 1, the value submitCard later receives as card type.
        panel.selectCarrier(1);
    }
}
