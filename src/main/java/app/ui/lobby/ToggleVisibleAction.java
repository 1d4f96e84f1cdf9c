/*
 * Home screen button that shows the screen's popup when it is hidden and hides it when it is
 * shown.
 */
package app.ui.lobby;

import app.game.widget.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
final class ToggleVisibleAction extends ActionButton {
    final HomeScreen screen;

    ToggleVisibleAction(HomeScreen homeScreen, String text, final TextureRegion region, final BitmapFont bitmapFont, final Color color) {
        super(text, region, bitmapFont, color);
		this.screen = homeScreen;
    }

    @Override
    public final void onClick() {
        // Visibility is read at click time, so repeated clicks alternate between showing and
        // hiding the popup.
        this.screen.popup.setVisible(!this.screen.popup.isVisible());
    }
}
