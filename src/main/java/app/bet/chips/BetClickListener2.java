/*
 * Click handler for the bet image of a TaiXiuDialog: it opens the dialog's NumberKeypad with its
 * input field prefilled from the total bet label, focused and ready for editing.
 */
package app.bet.chips;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class BetClickListener2 extends ClickListener {
    final TaiXiuDialog owner;

    BetClickListener2(TaiXiuDialog dialog) {
        this.owner = dialog;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float x, float y) {
        super.clicked(inputEvent, x, y);
        // show the keypad prefilled with the current total bet
        NumberKeypad numberKeypad = this.owner.resultPanel;

        numberKeypad.inputField.setText(numberKeypad.dialog.totalBetLabel.getText().toString());
        // The cursor goes to the end so typed digits append to the copied total instead of landing
        // in front of it.
        numberKeypad.inputField.setCursorPosition(numberKeypad.inputField.getText().length());
        numberKeypad.inputField.focus();
        numberKeypad.setVisible(true);
    }
}
