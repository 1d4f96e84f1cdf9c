/*
 * Makes the hotline label tappable: a click dials the same number as the hotline button, the
 * configured phone or AppConfig.supportPhone when that phone is an empty string.
 */
package app.login.ui;

import app.config.AppConfig;
import app.game.screen.ScreenRouter;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class HotlineClickListener extends ClickListener {
    final LoadingScreen screen;
    final ScreenRouter app;

    HotlineClickListener(LoadingScreen screen, ScreenRouter app) {
        this.screen = screen;
        this.app = app;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // ClickListener's own click handling runs first; the dial comes after it.
        super.clicked(event, x, y);
        // The config is read at click time, not at construction, so a phone changed since the
        // screen was built is the one dialled.
        app.game.platform.dial(app.game.gameConfig.getPhone().equals("") ? AppConfig.supportPhone : app.game.gameConfig.getPhone());
    }
}
