/*
 * Click handler for one ResultBoard cell. On a click it writes that cell's value into the label of
 * the session-detail window, sends the value in a packet through the Network singleton, and pulses
 * the cell. The listener keeps only the index and reads the cell's value at click time, so it
 * reports whatever face the board currently holds there, including after a shift.
 */
package app.bet.chips;

import app.game.MainGame;
import app.network.Network;
import app.network.Packet;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleToAction;

final class BetClickListener extends ClickListener {
    final MainGame game;
    /**
     * Position in board.cells, fixed by ResultBoard's constructor loop to a value from 0 to 16.
     */
    final int cellIndex;
    final ResultBoard board;

    BetClickListener(ResultBoard resultBoard, int i, MainGame mainGame) {
        this.board = resultBoard;
        this.cellIndex = i;
        this.game = mainGame;
    }

    @Override // ClickListener
    public final void clicked(InputEvent inputEvent, float f, float f2) {
        super.clicked(inputEvent, f, f2);
        System.out.println(this.cellIndex + " images[k].number_phien " + this.board.cells[this.cellIndex].value);
        PlayWindow playWindow = this.game.screenManager.sessionDetailWindow();
        // The cast requires that window's content to be a SessionHistoryDialog, which is the type
        // PlayWindow.buildContent creates.
        SessionHistoryDialog sessionHistoryDialog = (SessionHistoryDialog) playWindow.content;
        String strValueOf = String.valueOf(this.board.cells[this.cellIndex].value);
        StringBuilder sb = new StringBuilder("Phi\u00ean ");
        sb.append(strValueOf);
        sessionHistoryDialog.sessionLabel.setText(sb.toString());
        int i = this.board.cells[this.cellIndex].value;
        // ask the server for the selected session
        try {
            Packet packet = new Packet((byte) -39);
            packet.data.writeInt(i);
            Network.getInstance().send(packet);
        } catch (Exception e) {
            // Failures are only printed, so the label change above stays and the pulse below still
            // runs.
            e.printStackTrace();
        }
        ScaleToAction scaleTo = Actions.scaleTo(1.0f, 1.0f, 0.2f);
        scaleTo.setInterpolation(Interpolation.pow3Out);
        // Scales to 1.3 over 0.2 s, then back to 1.0 over 0.2 s with pow3Out easing. DiceFace
        // centers its origin, so the cell grows in place.
        this.board.cells[this.cellIndex].addAction(Actions.sequence(Actions.scaleTo(1.3f, 1.3f, 0.2f), scaleTo));
    }
}
