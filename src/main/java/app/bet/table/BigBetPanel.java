/*
 * Clickable panel that draws a background, a hidden spinning icon and two centred amount labels,
 * one at the top and one at the bottom. Subclasses supply onBet, and the attached listener calls
 * it on each click. Callers update the labels through setTotals, clear them through resetTotals,
 * and toggle the spinner with setSpinVisible.
 */
package app.bet.table;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import app.assets.Assets;
import app.screen.GameState;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public abstract class BigBetPanel extends Group
{
    long topTotal;
    long bottomTotal;
    TextureRegion normalIcon;
    TextureRegion pressedIcon;
    Image background;
    Image spinIcon;
    Label topLabel;
    Label bottomLabel;

    public BigBetPanel() {
        // normalIcon is already set here, because the instance initializer below runs before this
        // constructor body.
        this.background = new Image(this.normalIcon);
        this.addActor(this.background);
        this.setSize(this.background.getWidth(), this.background.getHeight());
        (this.spinIcon = new Image(Assets.getInstance().atlasMain.findRegion("winxocdia"))).setOrigin(1);
        this.spinIcon.getColor().a = 0.7f;
        // The panel has just taken the background's size and still sits at x 0, y 0, so getX(1)
        // and getY(1) give the local centre and the icon is centred on the background.
        this.spinIcon.setPosition(this.getX(1), this.getY(1), 1);
        // The action turns the icon a full 360 degrees every 3 seconds and repeats without end.
        this.spinIcon.addAction(Actions.forever(Actions.rotateBy(360.0f, 3.0f)));
        this.spinIcon.setVisible(false);
        this.addActor(this.spinIcon);
        (this.topLabel = new Label("100K", Assets.getInstance().betLabelStyle)).setColor(Color.valueOf("5e8dec"));
        this.topLabel.setWidth(this.getWidth());
        this.topLabel.setPosition(0.0f, this.getHeight() - this.topLabel.getHeight() - 5.0f);
        this.topLabel.setAlignment(1);
        this.addActor(this.topLabel);
        (this.bottomLabel = new Label("100K", Assets.getInstance().betLabelStyle)).setColor(Color.valueOf("e15fed"));
        this.bottomLabel.setWidth(this.getWidth());
        this.bottomLabel.setPosition(0.0f, 8.0f);
        this.bottomLabel.setAlignment(1);
        this.addActor(this.bottomLabel);
        // Replaces the placeholder 100K text, so both labels start at 0.
        this.resetTotals();
        this.addListener(new BigBetPanelListener(this));
    }

    public abstract void onBet();

    public final void setSpinVisible(final boolean visible) {
        this.spinIcon.setVisible(visible);
    }

    public final void setTotals(final long top, final long bottom) {
        this.topTotal = top;
        this.topLabel.setText("" + GameState.formatShort(top));
        this.bottomTotal = bottom;
        this.bottomLabel.setText("" + GameState.formatShort(bottom));
    }

    public final void resetTotals() {
        this.topTotal = 0L;
        // The zero is written unformatted, unlike setTotals, which passes each value through
        // GameState.formatShort.
        this.topLabel.setText("" + this.topTotal);
        this.bottomTotal = 0L;
        this.bottomLabel.setText("" + this.bottomTotal);
    }

    {
        // Both icons are loaded before the constructor body needs them for the background image.
        this.normalIcon = Assets.getInstance().atlasMain.findRegion("Cuachan2");
        this.pressedIcon = Assets.getInstance().atlasMain.findRegion("Cuachan2");
    }
}
