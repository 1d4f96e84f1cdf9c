/*
 * Lobby click listener that, after ClickListener's own handling, asks the top-up window to refresh
 * its buttons, skipping that when GameState's combo equals 10.
 */
package app.ui.lobby;

import app.screen.GameState;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class OpenPanelListener extends ClickListener {
    final LobbyScreen screen;

    OpenPanelListener(LobbyScreen screen) {
        super();
        this.screen = screen;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        if (GameState.getInstance().combo != 10) {
            screen.router.topUpWindow().refreshButtons();
        }
    }
}
