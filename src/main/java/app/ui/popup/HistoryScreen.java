/*
 * History popup laid out in buildUi(). The background image fixes the popup's size; then a title,
 * a close button, a header bar and a vertically scrolling table are placed from the top edge down.
 * historyTable is left empty here and is package-visible so rows can be added to it.
 */
package app.ui.popup;

import app.assets.Assets;
import app.game.MainGame;
import app.game.widget.ActionButton;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class HistoryScreen extends PopupBase {

    Table historyTable;
    private ScrollPane historyScroll;

    public HistoryScreen(MainGame app, PopupDialog host) {
        super(app, host);
    }

    @Override public void buildUi() {
        Image bg = new Image(Assets.getInstance().atlasMain.findRegion("bg_doithuong_napthe2"));
        // Every later position is computed from getWidth() and getHeight(), so the popup must take
        // the background's size before anything else is placed.
        setSize(bg.getWidth(), bg.getHeight());
        setOrigin(Align.center);
        addActor(bg);
        Image title = new Image(Assets.getInstance().atlasMain.findRegion("Text_lichsuchuyentien"));
        title.setTouchable(Touchable.disabled);
        title.setPosition(getWidth() / 2f - title.getWidth() / 2f, getHeight() - title.getHeight() - 20);
        addActor(title);

        ActionButton close = new HistoryCloseButton(this, "ic_x");
        addActor(close);
        close.setPosition(getWidth() - close.getWidth() - 10, getHeight() - close.getHeight() - 2);

        Image sub = new Image(Assets.getInstance().atlasMain.findRegion("bar_LSCT"));
        addActor(sub);
        sub.setPosition(getWidth() / 2f - sub.getWidth() / 2f, getHeight() - sub.getHeight() - 65);
        historyTable = new Table();
        historyTable.align(Align.topLeft);
        historyScroll = new ScrollPane(historyTable);
        // The list fills the height left under the header bar less 90 px and sits 20 px above the
        // bottom. For example, a 500-high popup with a 40-high bar gives a 370-high list.
        historyScroll.setSize(sub.getWidth(), getHeight() - sub.getHeight() - 90);
        // The x flag true turns off horizontal scrolling, so the table only scrolls up and down.
        historyScroll.setScrollingDisabled(true, false);
        historyScroll.setPosition(bg.getX(Align.center) - historyScroll.getWidth() / 2f, 20);
        addActor(historyScroll);
    }

}
