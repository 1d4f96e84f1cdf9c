package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.ui.ActionButton;

final class ViettelButton extends ActionButton {
    final CardTopUpPanel panel;
    final GameScreen2 screen;

    ViettelButton(CardTopUpPanel panel, TextureRegion region, GameScreen2 screen) {
        super(region);
        this.panel = panel;
        this.screen = screen;
    }

    @Override
    public final void onClick() {
        // Selects carrier id 2, the value submitCard later receives as card type.
        panel.selectCarrier(2);
    }
}
