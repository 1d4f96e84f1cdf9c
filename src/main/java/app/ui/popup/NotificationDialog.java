/*
 * Builds a notice popup with a scrolling column of tabs on the left and a scrolling text area on
 * the right. setNotices replaces the list and rebuilds one TabButton per notice, each carrying its
 * position. A tab click calls selectItem with that position, which moves the selected look from
 * the old tab to the new one and shows that notice's content. selectedIndex links the two and must
 * point into tabs whenever selectItem runs.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import app.assets.Assets;
import app.model.Notice;
import app.game.widget.ActionButton;
import app.game.MainGame;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

/**
 * Hộp thoại thông báo
 */
public final class NotificationDialog extends PopupBase {
    private ScrollPane listScroll;
    public Table listTable;
    public ArrayList<ActionButton> tabs;
    /**
     * inactiveBar is each tab's normal image and activeBar its selected image; both, like tabs,
     * are loaded in buildUi, so setNotices must come after buildUi.
     */
    public TextureRegion activeBar;
    public TextureRegion inactiveBar;
    private int selectedIndex;
    private List<Notice> notices = new ArrayList<>();
    private Label contentLabel;
    private ScrollPane contentScroll;

    public NotificationDialog(MainGame app, PopupDialog host) {
        super(app, host);
    }

    @Override
    public void buildUi() {
        Image background = new Image(Assets.getInstance().atlasMain.findRegion("bg_thongbao"));
        addActor(background);
        setSize(background.getWidth(), background.getHeight());
        setOrigin(1);
        Image bannerImage = new Image(Assets.getInstance().atlasMain.findRegion("thongbao"));
        bannerImage.setTouchable(Touchable.disabled);
        bannerImage.setPosition(getWidth() / 2.0f - bannerImage.getWidth() / 2.0f, getHeight() - bannerImage.getHeight() - 20);
        addActor(bannerImage);
        ActionButton closeButton = new NotificationCloseButton2(this, "ic_x");
        addActor(closeButton);
        closeButton.setPosition(getWidth() - closeButton.getWidth() - 4, getHeight() - closeButton.getHeight() + 5);
        activeBar = Assets.getInstance().atlasMain.findRegion("bar_thongbao_bat");
        inactiveBar = Assets.getInstance().atlasMain.findRegion("bar_thongbao");
        listTable = new Table();
        // Align 10 is top-left, so tabs stack from the top of the scroll area instead of being
        // centered in it.
        listTable.align(10);
        listScroll = new ScrollPane(listTable);
        // Only vertical scrolling is allowed; the 240 by 410 list sits at (50, 35), left of the
        // content area at x 300.
        listScroll.setScrollingDisabled(true, false);
        listScroll.setSize(240, 410);
        addActor(listScroll);
        listScroll.setPosition(50, 35);
        tabs = new ArrayList<>();
        selectedIndex = 0;
        contentLabel = new Label("noi dung", Assets.getInstance().labelStyleTt);
        contentLabel.setAlignment(10);
        contentLabel.setWrap(true);
        contentScroll = new ScrollPane(contentLabel);
        contentScroll.setScrollingDisabled(true, false);
        contentScroll.setSize(615, 350);
        addActor(contentScroll);
        contentScroll.setPosition(300, 95);
    }

    /** Builds one tab per notice (its title) and shows the first one. */
    public void setNotices(List<Notice> list) {
        notices = list;
        tabs.clear();
        listTable.clear();
        // Reset before selectItem(0) so the deselect step reads tab 0 of the new list, not an
        // index left over from a longer old list.
        selectedIndex = 0;
        for (int i = 0; i < list.size(); i++) {
            TabButton tab = new TabButton(this, list.get(i).title, inactiveBar, Assets.getInstance().tabFont, Color.WHITE, i);
            tab.setSelectedDrawable(new TextureRegionDrawable(activeBar));
            tabs.add(tab);
            // Each tab goes on its own row with 5 px of space below it.
            listTable.add(tab).padBottom(5);
            listTable.row();
        }
        // With an empty list no tab is selected and the content label keeps its previous text.
        if (!tabs.isEmpty()) {
            selectItem(0);
        }
    }

    /**
     * Hiển thị nội dung của mục trong hộp thoại thông báo
     */
    public void selectItem(int index) {
        // Deselects the tab at the old selectedIndex before moving; when index equals it, the same
        // tab is deselected and then selected again.
        this.tabs.get(selectedIndex).setSelected(false, false);
        this.selectedIndex = index;
        this.tabs.get(index).setSelected(true, false);
        try {
            // Notices are read with the same index as tabs. A missing entry is only logged and
            // the old text stays.
            this.contentLabel.setText(notices.get(index).content);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
