/*
 * Home screen button that displays the router's message screen with the shared GameState rewards
 * value.
 */
package app.ui.lobby;

import app.screen.GameState;
import app.game.widget.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
final class ShowBalanceAction extends ActionButton {
    final HomeScreen screen;

    ShowBalanceAction(HomeScreen homeScreen, String text, final TextureRegion region, final BitmapFont bitmapFont, final Color color) {
        // The region, font and color go to the ActionButton constructor unchanged.
        super(text, region, bitmapFont, color);
		this.screen = homeScreen;
    }

    @Override
    public final void onClick() {
        // The rewards value is read from GameState on each click, not when the button is built.
        this.screen.router.getMessageScreen().display(GameState.getInstance().rewards);
    }
}
