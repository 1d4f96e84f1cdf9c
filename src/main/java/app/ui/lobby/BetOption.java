/*
 * Selectable entry in the room list's bet popup. It is a hidden highlight image with a centered
 * label sized to match it. A click listener makes it the selected option.
 */
package app.ui.lobby;

import app.assets.Assets;
import app.screen.GameState;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class BetOption extends Group {
    final RoomListScreen owner;
    Image image;
    Label label;
    /**
     * This is the bet amount the option stands for, and 0 means all bet levels.
     */
    long coinValue;

    public BetOption(RoomListScreen owner, long coinValue, final BetPopup popup) {
		this.owner = owner;
        this.coinValue = coinValue;
        (this.image = new Image(Assets.getInstance().atlasMain.findRegion("btn_mc"))).setVisible(false);
        this.setSize(this.image.getWidth(), this.image.getHeight());
        this.addActor(this.image);
        // A zero coinValue shows the all-levels text. Any other value shows the formatted amount
        // followed by the coin unit.
        this.label = new Label((coinValue == 0L) ? "Tất cả mức cược" : (GameState.formatWhole(this.coinValue) + " Xu"), Assets.getInstance().betLabelStyle);
        this.label.setSize(this.image.getWidth(), this.image.getHeight());
        this.label.setAlignment(1);
        this.addActor(this.label);
        this.addListener(new BetOptionClickListener(this, owner, popup));
    }
    
    /**
     * BetOptionClickListener clears the previously selected option before calling this with true
     * on the new one.
     */
    public final void setSelected(boolean visible) {
        this.image.setVisible(visible);
    }
}
