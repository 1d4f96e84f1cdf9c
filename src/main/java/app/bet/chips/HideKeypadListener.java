/*
 * Handles the keypad's down-arrow key: a touch hides the whole keypad and, unlike Done, leaves the
 * dialog's bet untouched.
 */
package app.bet.chips;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class HideKeypadListener extends ClickListener {
	final NumberKeypad keypad;
	final TaiXiuDialog dialog;
	
	HideKeypadListener(NumberKeypad parentPad, TaiXiuDialog parentDialog) {
		keypad = parentPad;
		dialog = parentDialog;
	}

	
	@Override
	public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
		keypad.setVisible(false);
		return super.touchDown(event, x, y, pointer, button);
	}
	
}
