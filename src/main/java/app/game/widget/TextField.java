package app.game.widget;

/** The game's text box. */
public class TextField extends com.badlogic.gdx.scenes.scene2d.ui.TextField {
	public TextField(String text, TextFieldStyle style) {
		super(text, style);
	}
}
