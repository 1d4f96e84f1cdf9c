/*
 * Click listener on the lobby's name field. After ClickListener's own click handling runs, it
 * shows the router's server screen.
 */
package app.ui.lobby;

import app.game.screen.ScreenRouter;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class NameEditListener extends ClickListener {
    final LobbyScreen owner;
    final ScreenRouter router;

    NameEditListener(LobbyScreen owner1, ScreenRouter router1) {
        owner = owner1;
        router = router1;
    }

    @Override
    public final void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        this.router.getServerScreen().show();
    }
}
