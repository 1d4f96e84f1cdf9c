/*
 * Only forwards its five arguments to the libGDX TextFieldStyle constructor, so a complete style
 * is built in one call and can serve several text boxes.
 */
package app.game.widget;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

/** A text box style: font, colour, cursor, selection and background (hint colour = messageFontColor). */
public class FontSet extends com.badlogic.gdx.scenes.scene2d.ui.TextField.TextFieldStyle {
	public FontSet(BitmapFont font, Color color, Drawable cursor, Drawable selection, Drawable background) {
		super(font, color, cursor, selection, background);
	}
}
