/*
 * Icon button that dials a support number: the phone from the game config, or
 * AppConfig.supportPhone when the configured phone is the empty string, checked again on each
 * click.
 */
package app.ui.lobby;

import app.config.AppConfig;
import app.game.widget.ActionButton;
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
        this.router.game.platform.dial(router.game.gameConfig.getPhone().equals("") ? AppConfig.supportPhone : router.game.gameConfig.getPhone());
    }
}
