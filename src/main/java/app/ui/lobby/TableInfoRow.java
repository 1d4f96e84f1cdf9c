/*
 * Builds one row of the room list's table list from a TableEntry, once, in the constructor. A bar
 * image forms the background, with an optional lock icon. The bet level and the minimum money each
 * show a coin icon after the text, followed by a SeatCounter built from the player and slot
 * counts, then a status label. Layout runs left to right, and each widget is placed from the right
 * edge or center of the one before it. A TableJoinListener on the whole group handles clicks on
 * the row.
 */
package app.ui.lobby;

import app.assets.Assets;
import app.model.TableEntry;
import app.screen.GameState;
import app.ui.widget.SeatCounter;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

final class TableInfoRow extends Group {
    private SeatCounter chipStack;
    private Image lockIcon;
    private Label amountLabel;
    private Label limitLabel;
    private Label statusLabel;
    final RoomListScreen owner;

    public TableInfoRow(RoomListScreen owner, final TableEntry info) {
		this.owner = owner;
        final Image bar = new Image(Assets.getInstance().atlasMain.findRegion("bar_chonban"));
        this.addActor(bar);
        // The row is one unit taller than the bar, and the bar is centered in it.
        this.setSize(bar.getWidth(), bar.getHeight() + 1.0f);
        bar.setPosition(this.getWidth() / 2.0f - bar.getWidth() / 2.0f, this.getHeight() / 2.0f - bar.getHeight() / 2.0f);
        (this.lockIcon = new Image(Assets.getInstance().atlasMain.findRegion("ic_khoa"))).setTouchable(Touchable.disabled);
        // The lock icon is scaled to 60 percent. It is added only for roomType 1, but it is
        // positioned in every case.
        this.lockIcon.setSize(this.lockIcon.getWidth() * 0.6f, this.lockIcon.getHeight() * 0.6f);
        if (info.roomType == 1) {
            this.addActor(this.lockIcon);
        }
        this.lockIcon.setPosition(10.0f, this.getHeight() / 2.0f - this.lockIcon.getHeight() / 2.0f);
        final Image amountIcon = new Image(Assets.getInstance().atlasMain.findRegion("gold"));
        amountIcon.setTouchable(Touchable.disabled);
        amountIcon.setSize(amountIcon.getWidth() * 0.8f, amountIcon.getHeight() * 0.8f);
        this.addActor(amountIcon);
        this.amountLabel = new Label(GameState.formatWhole(info.betLevel), Assets.getInstance().tableLabelStyle);
        this.amountLabel.setColor(Color.YELLOW);
        this.addActor(this.amountLabel);
        this.amountLabel.setSize(210.0f, 47.0f);
        this.amountLabel.setAlignment(1);
        this.amountLabel.setPosition(0.0f, 0.0f);
        this.amountLabel.setTouchable(Touchable.disabled);
        // Calling layout() now fills the glyph layout, so its width can place the icon. For
        // example, with the label spanning 0 to 210 and text 60 wide, the icon goes at 105 + 30 +
        // 5 = 140.
        this.amountLabel.layout();
        // place the coin icon just right of the centered text
        amountIcon.setPosition(this.amountLabel.getX(1) + this.amountLabel.getGlyphLayout().width / 2.0f + 5.0f, this.getHeight() / 2.0f - amountIcon.getHeight() / 2.0f - 1.0f);
        final Image limitIcon = new Image(Assets.getInstance().atlasMain.findRegion("gold"));
        limitIcon.setSize(limitIcon.getWidth() * 0.8f, limitIcon.getHeight() * 0.8f);
        limitIcon.setTouchable(Touchable.disabled);
        this.addActor(limitIcon);
        this.limitLabel = new Label(GameState.formatWhole(info.minMoney), Assets.getInstance().tableLabelStyle);
        this.limitLabel.setColor(Color.YELLOW);
        this.addActor(this.limitLabel);
        this.limitLabel.setSize(175.0f, this.amountLabel.getHeight());
        this.limitLabel.setAlignment(1);
        // getX(16) gives the right edge, so the limit label starts 10 units before the amount
        // label ends, at 210 - 10 = 200, and spans 200 to 375.
        this.limitLabel.setPosition(this.amountLabel.getX(16) - 10.0f, this.amountLabel.getY());
        this.limitLabel.setTouchable(Touchable.disabled);
        this.limitLabel.layout();
        // The icon is placed as the amount icon is, but relative to the limit label's center at
        // 287.5.
        limitIcon.setPosition(this.limitLabel.getX(1) + this.limitLabel.getGlyphLayout().width / 2.0f + 5.0f, this.getHeight() / 2.0f - limitIcon.getHeight() / 2.0f - 1.0f);
        (this.chipStack = new SeatCounter(info.playerCount, info.slotCount)).setPosition(this.limitLabel.getX(16) + 190.0f - this.chipStack.getWidth() / 2.0f, this.getHeight() / 2.0f - this.chipStack.getHeight() / 2.0f);
        this.addActor(this.chipStack);
        (this.statusLabel = new Label((info.status == 0) ? "đang chơi" : "đang chờ", Assets.getInstance().tableLabelStyle)).setColor((info.status == 0) ? Color.valueOf("f14dd0") : Color.valueOf("39d796"));
        this.addActor(this.statusLabel);
        this.statusLabel.setSize(200.0f, this.amountLabel.getHeight());
        this.statusLabel.setAlignment(1);
        // The 200-unit status box ends exactly at the row's right edge.
        this.statusLabel.setPosition(this.getWidth() - this.statusLabel.getWidth(), this.amountLabel.getY());
        this.statusLabel.setTouchable(Touchable.disabled);
        this.statusLabel.layout();
        // The listener sits on the group itself, so it receives clicks anywhere in the row.
        this.addListener(new TableJoinListener(this, owner, info));
    }
}
