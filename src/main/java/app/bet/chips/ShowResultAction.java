/*
 * One-shot action. On its first act call it resets the dice cup, shows the parent dialog's result
 * banner and adds the result to its board. It then animates taiButton when die1 is 1 and xiuButton
 * otherwise, shows xiuPanel, and returns true so it finishes.
 */
package app.bet.chips;

import com.badlogic.gdx.scenes.scene2d.Action;

public final class ShowResultAction extends Action {
    final DiceCup cup;
    final int die1;
    final int die2;

    public ShowResultAction(DiceCup diceCup, int i, int i2) {
        this.cup = diceCup;
        this.die1 = i;
        this.die2 = i2;
    }

    @Override // Action
    public final boolean act(float f) {
        this.cup.reset();
        this.cup.parent.resultBanner.setVisible(true);
        this.cup.parent.diceRoll.addResult(this.die1, this.die2);
        if (this.die1 == 1) {
            this.cup.parent.taiButton.animating = true;
            this.cup.parent.xiuButton.animating = false;
        } else {
            this.cup.parent.taiButton.animating = false;
            this.cup.parent.xiuButton.animating = true;
        }
        this.cup.parent.xiuPanel.setVisible(true);
        return true;
    }
}
