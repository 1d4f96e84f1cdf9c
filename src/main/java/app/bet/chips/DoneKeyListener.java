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
     * Hides the keypad and copies the field text to the dialog's totalBetLabel as it is, with no
     * parsing; an empty field gives an empty label.
     */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        keypad.setVisible(false);
        keypad.dialog.totalBetLabel.setText(keypad.inputField.getText().toString());
        return super.touchDown(event, x, y, pointer, button );
    }
}
