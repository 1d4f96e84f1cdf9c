/*
 * Lobby click listener that, after ClickListener's own handling, passes the current GameState
 * progress to the player info window so it shows the latest user details.
 */
package app.ui.lobby;

import app.screen.GameState;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class ProfileClickListener extends ClickListener {
    final LobbyScreen screen;

    ProfileClickListener(LobbyScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        screen.router.playerInfoWindow().updateUserInfo(GameState.getInstance().progress);
    }
}
