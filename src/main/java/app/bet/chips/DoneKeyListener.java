package app.bet.chips;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class DoneKeyListener extends ClickListener {
    final NumberKeypad keypad;
    final TaiXiuDialog dialog;

    DoneKeyListener(NumberKeypad numPad, TaiXiuDialog parentDialog) {
        keypad = numPad;
        dialog = parentDialog;
    }

    /**
     * Hides the keypad, copies the field text to the dialog's totalBetLabel as it is (an empty
     * field gives an empty label) and takes it as totalBet, so the next chip or x2 adds to it.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        keypad.setVisible(false);
        keypad.dialog.totalBetLabel.setText(keypad.inputField.getText().toString());
        keypad.dialog.totalBet = keypad.dialog.readTotalBet();
        return super.touchDown(event, x, y, pointer, button );
    }
}
