/*
 * Side overlay made of a 430-wide panel, a translucent full-screen backdrop and a vertically
 * scrolling list of four LiengPanel items. The constructor builds the actors and immediately calls
 * slideOut, so the overlay starts off-screen to the left. Clicking the backdrop slides it out
 * again through OverlayClickListener. slideOut moves the group to x equal to minus its width over
 * half a second, then runs HideAction.
 */
package app.ui.popup;

import java.util.ArrayList;

import com.badlogic.gdx.utils.Align;

import app.assets.Assets;
import app.game.MainGame;
import app.game.widget.Card;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class WaitingOverlay extends Group {
    private ArrayList<Group> items;
    private ScrollPane itemScroll;
    private Image background;
    public boolean visible;

    public WaitingOverlay(){
        Card.setMode(1);
        visible = false;
        items = new ArrayList<>();
        Image wholeBackground = new Image(Assets.getInstance().atlasMain.findRegion("bkgwaiting2"));
        wholeBackground.setSize(MainGame.screenWidth, MainGame.screenHeight);
        // Keeps the region's colour and sets alpha to 0.7, so the screen behind stays partly
        // visible.
        wholeBackground.setColor(wholeBackground.getColor().r, wholeBackground.getColor().g, wholeBackground.getColor().b, 0.7f);
        wholeBackground.addListener(new OverlayClickListener(this));

        background = new Image(Assets.getInstance().atlasMain.findRegion("bkgwaiting"));
        background.setSize(430, MainGame.offsetY + 480);
        // The group takes the panel's size, 430 wide; slideOut and the scroll pane both depend on
        // this width.
        setSize(background.getWidth(), background.getHeight());
        addListener(new CloseClickListener(this));

        addActor(background);
        // Added after the panel, so it is drawn above the panel; the scroll pane added in
        // buildItems is drawn above both.
        addActor(wholeBackground);
        // The width is already 430 here, so the move target is x = -430.
        slideOut();
        buildItems();
    }

    private void buildItems(){
        Table itemTable = new Table();
        itemTable.align(Align.topLeft);
        LiengPanel item1 = new LiengPanel(this);
        // Each panel gets three ints and three false flags, one pair per slot.
        item1.setStates(new int[]{24, 37, 50}, new boolean[]{false, false, false});
        item1.setIcon(0);
        items.add(item1);

        LiengPanel item2 = new LiengPanel(this);
        item2.setStates(new int[]{20, 21, 35}, new boolean[]{false, false, false});
        item2.setIcon(2);
        items.add(item2);

        LiengPanel item3 = new LiengPanel(this);
        item3.setStates(new int[]{47, 49, 34}, new boolean[]{false, false, false});
        item3.setIcon(1);
        items.add(item3);

        LiengPanel item4 = new LiengPanel(this);
        item4.setStates(new int[]{39, 43, 45}, new boolean[]{false, false, false});
        item4.setIcon(3);
        items.add(item4);

        // row() before each add places every panel on its own row, giving a vertical list in
        // insertion order.
        for (int i = 0; i < items.size(); i++){
            itemTable.row();
            itemTable.add(items.get(i));
        }

        itemScroll = new ScrollPane(itemTable);
        // Only vertical scrolling is enabled, matching the one-column list.
        itemScroll.setScrollingDisabled(true, false);
        itemScroll.setPosition(0, 0);
        // The pane is 50 wider than the group and fills its full height.
        itemScroll.setSize(getWidth() + 50, getHeight());
        addActor(itemScroll);
    }

    public final void slideOut(){
        // Actions.sequence runs HideAction only after the half-second move has finished.
        addAction(Actions.sequence(Actions.moveTo(-getWidth(), 0, .5f),
                new HideAction(this)));
    }
}
