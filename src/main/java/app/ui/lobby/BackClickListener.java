/*
 * Opens the shop screen when the home screen's back element is clicked, unless the shared
 * GameState combo value equals 10.
 */
package app.ui.lobby;

import app.screen.GameState;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class BackClickListener extends ClickListener {
    final HomeScreen screen;

    BackClickListener(HomeScreen screen) {
		this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The base ClickListener handling runs first, and the shop check comes after it.
        super.clicked(event, x, y);
        if (GameState.getInstance().combo != 10) {
            this.screen.router.getShopScreen().open();
        }
    }
}
