package app.ui.lobby;

import app.config.AppConfig;
import app.core.controls.ActionButton;
import app.game.screen.ScreenRouter;

final class HelpButton extends ActionButton {
    final LobbyScreen owner;
    final ScreenRouter router;

    HelpButton(LobbyScreen owner1, com.badlogic.gdx.graphics.g2d.TextureRegion icon, ScreenRouter router1) {
        super(icon);
        owner = owner1;
        router = router1;
    }

    @Override
    public final void onClick() {
        this.router.game.platform.openSupport(router.game.gameConfig.getSupportPhone().equals("") ? AppConfig.supportPhone : router.game.gameConfig.getSupportPhone());
    }
}
