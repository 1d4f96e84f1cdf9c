package app.ui.popup;

import app.game.MainGame;
import app.model.CoinPackage;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public final class CoinButton extends ClickableCard {

    final CoinRewardPanel panel;
    final MainGame app;
    final CoinPackage coinPackage;

    /**
     * The icon, name and description go to ClickableCard. The panel, app and package are kept
     * here.
     */
    public CoinButton(CoinRewardPanel panel, TextureRegion icon, String name, String desc, MainGame app, CoinPackage cp) {
        super(icon, name, desc);
        this.panel = panel;
        this.app = app;
        coinPackage = cp;
    }

    @Override public void onClick() {

    }
}
