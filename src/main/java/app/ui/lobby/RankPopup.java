/*
 * Builds the ranking popup from a background image that sets the group's size, a centred title,
 * and a vertically scrolling table that starts empty. It caches the bar and three medal regions
 * from the main atlas, and each RankRow built for this popup reads them from these fields.
 */
package app.ui.lobby;

import app.assets.Assets;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

final class RankPopup extends Group {
    final HomeScreen screen;
    Table table;
    com.badlogic.gdx.graphics.g2d.TextureRegion stt1Region;
    com.badlogic.gdx.graphics.g2d.TextureRegion stt2Region;
    com.badlogic.gdx.graphics.g2d.TextureRegion stt3Region;
    com.badlogic.gdx.graphics.g2d.TextureRegion barRegion;
    private ScrollPane scrollPane;

    public RankPopup(HomeScreen screen1) {
        screen = screen1;
        Image bg = new Image(Assets.getInstance().atlasMain.findRegion("popup_xephang"));
        setSize(bg.getWidth(), bg.getHeight());
        addActor(bg);
        // A centre origin (Align.center) makes scale or rotation actions on the popup pivot around
        // its middle.
        setOrigin(1);
        barRegion = Assets.getInstance().atlasMain.findRegion("bar_xephang");
        stt1Region = Assets.getInstance().atlasMain.findRegion("stt1");
        stt2Region = Assets.getInstance().atlasMain.findRegion("stt2");
        stt3Region = Assets.getInstance().atlasMain.findRegion("stt3");
        Image labelLichsu = new Image(Assets.getInstance().atlasMain.findRegion("xephang"));
        labelLichsu.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        labelLichsu.setPosition(getWidth() / 2 - labelLichsu.getWidth() / 2, getHeight() - labelLichsu.getHeight() - 10);
        addActor(labelLichsu);
        table = new Table();
        table.align(10);
        scrollPane = new ScrollPane(table);
        // Horizontal scrolling is off and vertical scrolling is on. The pane is 263 px wide and
        // 105 px shorter than the background, centred on it 40 px above its bottom.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(263, bg.getHeight() - 105);
        scrollPane.setPosition(bg.getX(1) - scrollPane.getWidth() / 2, bg.getY() + 40);
        addActor(scrollPane);
    }
}
