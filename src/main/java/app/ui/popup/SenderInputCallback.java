/*
 * A key listener for a TransferPanel field that reacts to Enter by moving focus on through libGDX
 * text-field traversal.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.ui.TextField;

/** Enter in the user-ID field moves on to the amount field. */
final class SenderInputCallback implements TextField.TextFieldListener {
	final TransferPanel panel;
	final TopUpDialog dialog;

	SenderInputCallback(TransferPanel panel, TopUpDialog dialog) {
		this.panel = panel;
		this.dialog = dialog;
	}

	@Override
	public void keyTyped(TextField field, char c) {
		if (c == '\r' || c == '\n') {
			// next(false) moves focus forward to the following text field rather than back to the
			// previous one.
			field.next(false);
		}
	}
}
