/*
 * Builds the event popup: a nine-patch background that sets its size, a title image, a close
 * button and a centered PagerPanel that holds the pages. The panel is added hidden and made
 * visible by showList. showList runs at the end of buildUi and again on every popIn, before the
 * base popIn runs.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

import app.assets.Assets;
import app.game.widget.ActionButton;
import app.game.MainGame;

/**
 * Hộp thoại sự kiện
 */
public final class RewardPopup extends PopupBase {
    private ActionButton closeButton;
    private Image banner;
    public PagerPanel list;

    public RewardPopup(MainGame app, PopupDialog host) {
        super(app, host);
    }

    @Override
    public void buildUi() {
        // When the image is resized, the nine-patch keeps 5 px at the left and right and 100 px at
        // the top and bottom from stretching.
        NinePatch textureRegion = new NinePatch(Assets.getInstance().atlasMain.findRegion("bg_doithuong_napthe"), 5, 5, 100, 100);
        banner = new Image(textureRegion);

        // The image starts at the patch's full size, so the popup takes the source region's size.
        setSize(banner.getWidth(), banner.getHeight());
        setOrigin(1);
        addActor(banner);

        // This local banner shadows the field, which keeps the background image.
        Image banner = new Image(Assets.getInstance().atlasMain.findRegion("SUKIEN"));
        banner.setTouchable(Touchable.disabled);
        banner.setPosition(getWidth() / 2.0f - banner.getWidth() / 2.0f, getHeight() - banner.getHeight() - 20);
        addActor(banner);

        this.closeButton = new RewardCloseButton(this, "ic_x");
        addActor(this.closeButton);
        this.closeButton.setPosition(getWidth() - this.closeButton.getWidth() - 10, getHeight() - this.closeButton.getHeight() - 2);
        list = new PagerPanel(this);
        addActor(list);
        // Centered horizontally, 30 px above the popup's bottom edge.
        list.setPosition(getWidth() / 2.0f - list.getWidth() / 2.0f, 30.0f);
        list.setVisible(false);
        showList();
    }

    @Override
    /**
     * Hiện nội dung danh sách
     */
    public void popIn() {
        showList();
        super.popIn();
    }

    /**
     * Show nội dung danh sách
     */
    private void showList(){
        list.setVisible(true);
    }


}
