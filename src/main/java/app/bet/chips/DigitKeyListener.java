package app.bet.chips;

import app.screen.GameState;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

/**
 * Inserts the pressed key's text at the cursor and moves the cursor one place right.
 */
final class DigitKeyListener extends ClickListener {
    final NumberKeypad keypad;
    final TaiXiuDialog dialog;
    final int digit;

    DigitKeyListener(NumberKeypad numberKeypad, TaiXiuDialog parentDialog, int num ) {
        keypad = numberKeypad;
        dialog = parentDialog;
        digit = num;
    }

    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        NumberKeypad parentPad = keypad;
        String digits = keypad.digitButtons[digit].getText().toString();
        
        
        System.out.println("txtInput.getText().toString(): " +  parentPad.inputField.getText().toString());
        // A lone "0" is removed first so that typing replaces it: "0" then key 5 gives "5" rather
        // than "05" or "50", wherever the cursor was. holdingDelete is false here, so the field is
        // left empty.
        if(parentPad.inputField.getText().toString().equals("0")) {
            parentPad.inputField.setCursorPosition(1);
            parentPad.deleteChar();
        }
        // At most 18 digits, which always parse as a long when the bet is read back.
        if (parentPad.inputField.getText().length() >= 18) {
            return super.touchDown(event, x, y, pointer, button);
        }
        
        // Current cursor position
        int cursorIndx = parentPad.inputField.getCursor();
        // Current text of the input field
        String text = parentPad.inputField.getText().toString();
        // Take the substring before the cursor character
        String string = text.substring(0, cursorIndx);
        // Take substring after cursor character
        String string2= parentPad.inputField.getText().toString().substring(parentPad.inputField.getCursor(), parentPad.inputField.getText().length());
        // Combine and set the input field
        parentPad.inputField.setText(string + digits + string2);
        // Increment cursor position
        parentPad.inputField.setCursor(cursorIndx+1);

        // Each digit calls runResetTask, while the delete key calls runClearTask.
        GameState.getInstance().runResetTask();
        
        return super.touchDown(event, x, y, pointer, button );
    }

    @Override
    public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
        super.touchUp(event, x, y, pointer, button);
    }
}
