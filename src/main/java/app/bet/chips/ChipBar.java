/*
 * Builds a strip 55 pixels high and as wide as the dialog, holding five chip buttons and one x2
 * button in a single row. The bar owns the five public chip amounts. Each chip button keeps a
 * reference to the bar and reads its amount from these fields when clicked, so the fields, not the
 * button labels, set the stake.
 */
package app.bet.chips;

import app.assets.Assets;
import app.game.widget.ActionButton;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.scenes.scene2d.Group;

public final class ChipBar extends Group
{
    final TaiXiuDialog table;
    /**
     * These fields are public and mutable, and the matching button picks up any change on its next
     * click.
     */
    public long value1000;
    public long value10k;
    public long value100k;
    public long value500k;
    public long value1m;
    public ActionButton chip1000Button;
    public ActionButton chip10kButton;
    public ActionButton chip100kButton;
    public ActionButton chip500kButton;
    public ActionButton chip1mButton;
    private ActionButton doubleButton;
    
    public ChipBar(final TaiXiuDialog table) {
        this.table = table;
        // The width is copied once at construction.
        this.setSize((float)table.getWidth(), 55.0f);
        this.value1000 = 1000L;
        this.value10k = 10000L;
        this.value100k = 100000L;
        this.value500k = 500000L;
        this.value1m = 1000000L;
        (this.chip1000Button = new ChipAddButton1000(this, "+1000", Assets.getInstance().atlasMain.findRegion("btn_datgold"), Assets.getInstance().buttonFont, Color.BLUE, this.table)).setPosition(20.0f, 0.0f);
        this.addActor(this.chip1000Button);
        (this.chip10kButton = new ChipAddButton10k(this, "+10K", Assets.getInstance().atlasMain.findRegion("btn_datgold"), Assets.getInstance().buttonFont, Color.BLUE, this.table)).setPosition(5 + this.chip1000Button.getX(16), this.chip1000Button.getY());
        this.addActor(this.chip10kButton);
        (this.chip100kButton = new ChipAddButton100k(this, "+100K", Assets.getInstance().atlasMain.findRegion("btn_datgold"), Assets.getInstance().buttonFont, Color.BLUE, this.table)).setPosition(5 + this.chip10kButton.getX(16), this.chip1000Button.getY());
        this.addActor(this.chip100kButton);
        (this.chip500kButton = new ChipAddButton500k(this, "+500K", Assets.getInstance().atlasMain.findRegion("btn_datgold"), Assets.getInstance().buttonFont, Color.BLUE, this.table)).setPosition(5 + this.chip100kButton.getX(16), this.chip1000Button.getY());
        this.addActor(this.chip500kButton);
        (this.chip1mButton = new ChipAddButton1m(this, "+1M", Assets.getInstance().atlasMain.findRegion("btn_datgold"), Assets.getInstance().buttonFont, Color.BLUE, this.table)).setPosition(5 + this.chip500kButton.getX(16), this.chip1000Button.getY());
        this.addActor(this.chip1mButton);
        (this.doubleButton = new ResetInputAction(this, "x2", Assets.getInstance().atlasMain.findRegion("btn_datgold"), Assets.getInstance().buttonFont, Color.BLUE, this.table)).setPosition(5 + this.chip1mButton.getX(16), this.chip1000Button.getY());
        this.addActor(this.doubleButton);
    }
}
