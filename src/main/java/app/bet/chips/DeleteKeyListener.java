/*
 * Handles the keypad's delete key: each press runs the shared GameState clear task and removes one
 * character before the cursor.
 */
package app.bet.chips;

import app.screen.GameState;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class DeleteKeyListener extends ClickListener {
    final NumberKeypad keypad;
    final TaiXiuDialog dialog;

    DeleteKeyListener(NumberKeypad numberKeypad, TaiXiuDialog parentDialog) {
        keypad = numberKeypad;
        dialog = parentDialog;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        GameState.getInstance().runClearTask();

        // Set before deleteChar so that erasing the last character leaves "0" in the field rather
        // than an empty string; touchUp clears it again.
        keypad.holdingDelete = true;
        keypad.deleteChar();
        
        return super.touchDown(event, x, y, pointer, button );
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        keypad.holdingDelete = false;
        super.touchUp(event, x, y, pointer, button);
    }
}
