/*
 * Builds the history popup's content: a sized background, a close button, a title image, an
 * animated header bar and a vertically scrolling table for rows. The bounds of the "nen_lichsu"
 * image serve as the layout reference for the bar and the scroll pane. Other code fills table.
 * HistoryWindow.clearHistory empties it.
 */
package app.bet.chips;

import app.game.MainGame;
import app.assets.Assets;
import app.game.widget.ActionButton;
import app.ui.popup.PopupBase;
import app.ui.popup.PopupDialog;
import app.widgets.AnimatedImage;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class HistoryContent extends PopupBase {
    AnimatedImage bar;
    public AnimatedImage image;
    public ScrollPane scroll;
    /**
     * Aligned top-left (10), so a short list starts at the top of the scroll area.
     */
    public Table table;
    public com.badlogic.gdx.graphics.g2d.TextureRegion barTexture = Assets.getInstance().atlasMain.findRegion("bar_homthu");

    public HistoryContent(MainGame mainGame, PopupDialog popupDialog) {
        super(mainGame, popupDialog);
    }

    @Override // app.ui.popup.PopupBase
    public final void buildUi() {
        Image image = new Image(Assets.getInstance().atlasMain.findRegion("bg_doithuong_napthe"));
        addActor(image);
        setSize(image.getWidth(), image.getHeight());
        setOrigin(getWidth() / 2.0f, getHeight() / 2.0f);
        Image image2 = new Image(Assets.getInstance().atlasMain.findRegion("nen_lichsu"));
        // Centered horizontally, 20 above the bottom. The bar and scroll pane below are placed
        // from these bounds.
        image2.setPosition((getWidth() / 2.0f) - (image2.getWidth() / 2.0f), 20.0f);
        ActionButton actionButtonCloseHistoryAction = new CloseHistoryAction(this, "ic_x");
        addActor(actionButtonCloseHistoryAction);
        // Same placement as the guide's close button: 5 below the top, then 4 in from the right
        // edge.
        actionButtonCloseHistoryAction.setPosition(getWidth() - actionButtonCloseHistoryAction.getWidth(), (getHeight() - actionButtonCloseHistoryAction.getHeight()) - 5.0f);
        actionButtonCloseHistoryAction.setPosition(actionButtonCloseHistoryAction.getX() - 4.0f, actionButtonCloseHistoryAction.getY());
        Image image3 = new Image(Assets.getInstance().atlasMain.findRegion("lichsu"));
        image3.setTouchable(Touchable.disabled);
        image3.setPosition((getWidth() / 2.0f) - (image3.getWidth() / 2.0f), (getHeight() - image3.getHeight()) - 20.0f);
        addActor(image3);
        this.bar = new AnimatedImage("bar_lichsu");
        addActor(this.bar);
        // Centered on image2's horizontal middle, with the bar's top level with image2's top.
        this.bar.setPosition(image2.getX(1) - (this.bar.getWidth() / 2.0f), image2.getY(2) - this.bar.getHeight());
        this.table = new Table();
        this.table.align(10);
        this.scroll = new ScrollPane(this.table);
        // Fills image2's height below the bar, less 10, offset 3 right and 10 up, with only
        // vertical scrolling.
        this.scroll.setSize(image2.getWidth(), (image2.getHeight() - this.bar.getHeight()) - 10.0f);
        this.scroll.setPosition(image2.getX() + 3.0f, image2.getY() + 10.0f);
        this.scroll.setScrollingDisabled(true, false);
        addActor(this.scroll);
    }
}
