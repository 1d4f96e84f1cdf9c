/*
 * An 890 by 430 group that shows one page of a RewardPopup's event list at a time, with previous
 * and next arrows, a page counter and an empty-list message. The arrow buttons change index and
 * switch which page is visible. pages, count and emptyLabel are public fields, and drawChildren
 * turns index and count into the counter text on every draw.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import java.util.ArrayList;

import app.game.widget.ActionButton;
import app.assets.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * Danh sách sự kiện có phân trang
 */
public final class PagerPanel extends Group {
    public ArrayList<Group> pages;
    final RewardPopup owner;
    public ActionButton nextButton;
    public ActionButton prevButton;
    /**
     * Zero-based page being shown; the starting value of -1 with count 0 draws as 0/0.
     */
    public int index;
    public Label pageLabel;
    public int count;
    public Label emptyLabel;

    public PagerPanel(RewardPopup owner) {
        this.owner = owner;
        setSize(890, 430);
        count = 0;
        index = -1;
        pages = new ArrayList<>();
        nextButton = new NextPageButton(this, "ic_next", owner);
        addActor(nextButton);
        // Both arrows sit 130 px above the vertical middle, one at the right edge and one at the
        // left.
        nextButton.setPosition(getWidth() - nextButton.getWidth() - 10, getHeight() / 2.0f - nextButton.getHeight() / 2.0f + 130);
        prevButton = new PrevPageButton(this, "ic_pres", owner);
        addActor(prevButton);
        prevButton.setPosition(13, getHeight() / 2.0f - prevButton.getHeight() / 2.0f + 130);
        pageLabel = new Label("3/4", Assets.getInstance().labelStyleTt);
        pageLabel.setColor(Color.GREEN);
        pageLabel.setSize(getWidth() - 10, 40);
        // Align 16 is right, so the counter hugs the right end of a strip 10 px narrower than the
        // panel along its top.
        pageLabel.setAlignment(16);
        addActor(pageLabel);
        pageLabel.setPosition(0, getHeight() - pageLabel.getHeight());
        emptyLabel = new Label("Hiện tại không có sự kiên!", Assets.getInstance().labelStyleTt);
        emptyLabel.setSize(getWidth(), getHeight());
        emptyLabel.setAlignment(1);
        addActor(emptyLabel);
        emptyLabel.setPosition(0, 0);
        // Hidden at first; it covers the whole panel and centers its text.
        emptyLabel.setVisible(false);
    }

    /**
     * Vẽ các thành phần con và cập nhật số trang
     */
    @Override
    protected void drawChildren(Batch batch, float parentAlpha) {
        super.drawChildren(batch, parentAlpha);
        // The text is set after the children draw, so the label shows it from the next frame; for
        // example, index 2 and count 4 give 3/4.
        this.pageLabel.setText((this.index + 1) + "/" + this.count);
    }
}
