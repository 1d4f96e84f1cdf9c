/*
 * The room-list screen's support button. On each click it reads the configured number from the
 * game config and dials it through the platform layer, using AppConfig.supportPhone in its place
 * when it is empty. It behaves the same as the home screen's help button but is built with the
 * room-list screen as its owner.
 */
package app.ui.lobby;

import app.config.AppConfig;
import app.game.screen.ScreenRouter;
import app.game.widget.ActionButton;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
/**
 * Image button that dials the support number.
 */
final class RoomListHelpButton extends ActionButton {
    final RoomListScreen owner;
    final ScreenRouter router;

    RoomListHelpButton(RoomListScreen owner, TextureRegion region, ScreenRouter router) {
        super(region);
        this.owner = owner;
        this.router = router;
    }

    @Override
    public final void onClick() {
        // An empty configured number falls back to AppConfig.supportPhone. A null from
        // getPhone() would throw here.
        this.router.game.platform.dial(this.router.game.gameConfig.getPhone().equals("") ? AppConfig.supportPhone : this.router.game.gameConfig.getPhone());
    }
}
