/*
 * Touch-disabled group sized to a frame animation built from the atlas regions "xucxac" at 0.065 s
 * per frame, created idle. reset stops the animation, drops queued actions and hides the cup.
 */
package app.bet.chips;

import app.assets.Assets;
import app.widgets.AnimatedImage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Group;

public final class DiceCup extends Group {
    public AnimatedImage diceImage;
    /**
     * ShowResultAction goes through this to reach the dialog's board, banner and buttons after it
     * resets the cup.
     */
    public TaiXiuDialog parent;

    public DiceCup(TaiXiuDialog taiXiuDialog) {
        this.parent = taiXiuDialog;
        setTouchable(Touchable.disabled);
        this.diceImage = new AnimatedImage(Assets.getInstance().atlasMain.findRegions("xucxac"), 0.065f);
        this.diceImage.animating = false;
        addActor(this.diceImage);
        setSize(this.diceImage.getWidth(), this.diceImage.getHeight());
        setOrigin(1);
    }

    public final void reset() {
        this.diceImage.animating = false;
        clearActions();
        setVisible(false);
    }
}
