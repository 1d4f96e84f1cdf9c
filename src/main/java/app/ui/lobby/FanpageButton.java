/*
 * Icon-only button that asks the platform layer to open the fanpage read from the game config at
 * click time, passing AppConfig.facebookAppId alongside it.
 */
package app.ui.lobby;

import app.config.AppConfig;
import app.game.widget.ActionButton;
import app.game.screen.ScreenRouter;

final class FanpageButton extends ActionButton {
    final LobbyScreen owner;
    final ScreenRouter router;

    FanpageButton(LobbyScreen owner1, com.badlogic.gdx.graphics.g2d.TextureRegion icon, ScreenRouter router1) {
        super(icon);
        owner = owner1;
        router = router1;
    }

    @Override
    public final void onClick() {
        this.router.game.platform.openFanpage(router.game.gameConfig.getFanpage(), AppConfig.facebookAppId);
    }
}
