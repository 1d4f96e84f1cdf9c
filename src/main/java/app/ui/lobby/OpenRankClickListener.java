/*
 * Click listener on the home screen that shows the router's mail screen with the shared GameState
 * progress value.
 */
package app.ui.lobby;

import app.screen.GameState;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class OpenRankClickListener extends ClickListener {
    final HomeScreen screen;

    OpenRankClickListener(HomeScreen homeScreen) {
		this.screen = homeScreen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        // The base ClickListener handling runs before the mail screen is displayed.
        super.clicked(event, x, y);
        this.screen.router.getMailScreen().display(GameState.getInstance().progress);
    }
}
