/*
 * Image-and-text button on the home screen that shows the router's support dialog when clicked.
 */
package app.ui.lobby;

import app.game.widget.ActionButton;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
final class OpenDialogAction extends ActionButton {
    final HomeScreen screen;

    OpenDialogAction(HomeScreen homeScreen, String text, final TextureRegion region, final BitmapFont bitmapFont, final Color color) {
        // The text, texture region, font and color are passed straight to the ActionButton
        // constructor.
        super(text, region, bitmapFont, color);
		this.screen = homeScreen;
    }

    @Override
    public final void onClick() {
        this.screen.router.supportDialog().show();
    }
}
