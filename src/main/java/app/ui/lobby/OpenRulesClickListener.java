/*
 * Click listener on the home screen that shows the router's server screen after the base
 * ClickListener handling.
 */
package app.ui.lobby;

import app.game.screen.ScreenRouter;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class OpenRulesClickListener extends ClickListener {
	final HomeScreen screen;
	final ScreenRouter router;

	OpenRulesClickListener(HomeScreen screen, ScreenRouter router) {
		this.screen = screen;
		// The router is passed in directly instead of being read from the screen.
		this.router = router;
	}

	@Override
	public final void clicked(InputEvent event, float x, float y) {
		super.clicked(event, x, y);
		this.router.getServerScreen().show();
	}
}
