/*
 * Subclass of the libGDX text field that adds a link to an explicit next field and a switch for
 * the native keyboard; OnScreenKeyboard follows nextField for its Next key.
 */
package app.game.widget;

/** The game's text box: '*' password character, an explicit next field, optional native keyboard. */
public class TextField extends com.badlogic.gdx.scenes.scene2d.ui.TextField {
	/** The field that takes the focus on "next" (Tab / keyboard next); null = by position. */
	public TextField nextField;

	public TextField(String text, TextFieldStyle style) {
		super(text, style);
	}

	public void enablePasswordCharacter() {
		setPasswordCharacter('*');
	}

	/** false: the native keyboard is not opened; the text comes from the game's own keyboard. */
	public void setEditable(boolean editable) {
		// When not editable, the field gets a keyboard object that ignores show requests. The
		// field is not disabled, so key input still reaches it while focused.
		setOnscreenKeyboard(editable ? new DefaultOnscreenKeyboard() : visible -> {});
	}

	public int getCursor() { return getCursorPosition(); }
	public void setCursor(int position) { setCursorPosition(position); }

	public void focus() {
		if (getStage() != null) getStage().setKeyboardFocus(this);
	}

	@Override
	public void next(boolean up) {
		// Backward moves, a missing nextField or a field off stage fall back to the library's
		// position-based search.
		if (up || nextField == null || getStage() == null) {
			super.next(up);
			return;
		}
		getStage().setKeyboardFocus(nextField);
		// The whole text of the next field is selected, so typing replaces it.
		nextField.selectAll();
	}
}
