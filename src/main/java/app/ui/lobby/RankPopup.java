package app.ui.lobby;

import app.assets.Assets;

import xtam.batdia.component.Group;
import xtam.batdia.component.Image;
import xtam.batdia.component.ScrollPane;
import xtam.batdia.component.Table;

/**
 * Popup holding a vertically scrolling list of rank rows. It loads the bar and medal regions once
 * so every RankRow built for it shares them.
 */
final class RankPopup extends Group {
    final HistoryRecord screen;
    Table table;
    com.badlogic.gdx.graphics.g2d.ai stt1Region;
    com.badlogic.gdx.graphics.g2d.ai stt2Region;
    com.badlogic.gdx.graphics.g2d.ai stt3Region;
    com.badlogic.gdx.graphics.g2d.ai barRegion;
    private ScrollPane scrollPane;

    public RankPopup(HistoryRecord screen1) {
        screen = screen1;
        Image bg = new Image(Assets.getInstance().atlasMain.a("popup_xephang"));
        setSize(bg.getWidth(), bg.getHeight());
        addActor(bg);
        setOrigin(1);
        barRegion = Assets.getInstance().atlasMain.a("bar_xephang");
        stt1Region = Assets.getInstance().atlasMain.a("stt1");
        stt2Region = Assets.getInstance().atlasMain.a("stt2");
        stt3Region = Assets.getInstance().atlasMain.a("stt3");
        Image labelLichsu = new Image(Assets.getInstance().atlasMain.a("xephang"));
        labelLichsu.setTouchable(com.badlogic.gdx.scenes.scene2d.l.b);
        labelLichsu.setPosition(getWidth() / 2 - labelLichsu.getWidth() / 2, getHeight() - labelLichsu.getHeight() - 10);
        table = new Table();
        table.align(10);
        scrollPane = new ScrollPane(table);
        // Only vertical scrolling is enabled, so the 263-wide list moves up and down and never
        // sideways.
        scrollPane.setScrollingDisabled(true, false);
        scrollPane.setSize(263, bg.getHeight() - 105);
        // Centres the pane on the background's horizontal middle and leaves 40 units free below
        // it.
        scrollPane.setPosition(bg.getX(1) - scrollPane.getWidth() / 2, bg.getY() + 40);
        addActor(scrollPane);
    }
}
