package app.ui.popup;

import app.game.MainGame;
import app.model.CoinPackage;
import app.network.Network;
import app.network.Packet;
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

    /**
     * Asks the platform's billing to buy the package. Coins come only from the server: a paid
     * purchase asks it for the balance again (107); an unpaid one is told to the user.
     */
    @Override public void onClick() {
        if (app.platform.buyCoins(coinPackage.name, coinPackage.price)) {
            Network.getInstance().send(new Packet((byte) 107));
        } else {
            app.screenManager.messagePopup().showMessage("Không thành công");
        }
    }
}
