/*
 * buildUi lays out the top-up popup from the top down: background, title and close button, then an
 * upper frame holding a horizontally scrolling package table, and a lower frame holding the
 * confirm button and three labels. Everything after the close button is positioned from the two
 * frames, so the frames must be placed before the controls that use them. The confirm button and
 * all three labels start hidden. selectedPackage starts null, and ConfirmTopUpButton reads it to
 * choose between opening payment and showing a toast.
 */
package app.ui.popup;

import app.assets.Assets;
import app.game.MainGame;
import app.model.TopUpPackage;
import app.game.widget.ActionButton;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class TopUpScreen extends PopupBase {

    TopUpPackage selectedPackage;
    private ScrollPane packageScroll;
    private Table packageTable;
    private ActionButton topUpButton;
    private Label statusLabel;
    private Label amountLabel;
    private Label hintLabel;

    public TopUpScreen(MainGame app, PopupDialog host) {
        super(app, host);
    }

    @Override public void buildUi() {
        NinePatch np = new NinePatch(Assets.getInstance().atlasMain.findRegion("bg_doithuong_napthe2"), 5, 5, 100, 100);
        Image bg = new Image(np);
        setSize(bg.getWidth(), bg.getHeight());
        setOrigin(Align.center);
        addActor(bg);
        Image title = new Image(Assets.getInstance().atlasMain.findRegion("naptien"));
        title.setTouchable(Touchable.disabled);
        title.setPosition(getWidth() / 2f - title.getWidth() / 2f, getHeight() - title.getHeight() - 20);
        addActor(title);

        ActionButton exit = new TopUpCloseButton(this, "ic_x");
        addActor(exit);
        exit.setPosition(getWidth() - exit.getWidth() - 10, getHeight() - exit.getHeight() - 2);
        Image f1 = new Image(Assets.getInstance().atlasMain.findRegion("khung1"));
        addActor(f1);
        // The upper frame is centered and its top sits 75 px below the popup's top.
        f1.setPosition(getWidth() / 2f - f1.getWidth() / 2f, getHeight() - f1.getHeight() - 75);
        Image f2 = new Image(Assets.getInstance().atlasMain.findRegion("khung2"));
        addActor(f2);
        // The lower frame sits 5 px under the upper one: its y is f1's y minus its own height
        // minus 5.
        f2.setPosition(getWidth() / 2f - f2.getWidth() / 2f, f1.getY() - f2.getHeight() - 5);
        packageTable = new Table();
        packageScroll = new ScrollPane(packageTable);
        // The y flag true turns off vertical scrolling, so packages scroll only sideways.
        packageScroll.setScrollingDisabled(false, true);
        packageScroll.setSize(f1.getWidth(), f1.getHeight());
        // The pane is given f1's size, and Align.center puts its center on f1's center, so it
        // covers the frame exactly.
        packageScroll.setPosition(f1.getX(Align.center), f1.getY(Align.center), Align.center);
        addActor(packageScroll);
        topUpButton = new ConfirmTopUpButton(this, "btn_nap");
        addActor(topUpButton);
        topUpButton.setVisible(false);
        // The button is centered across f2 with its bottom 10 px above f2's bottom.
        topUpButton.setPosition(f2.getX(Align.center) - topUpButton.getWidth() / 2f, f2.getY() + 10);
        statusLabel = new Label("", Assets.getInstance().labelStyleW);
        statusLabel.setSize(f2.getWidth(), 30);
        statusLabel.setAlignment(Align.center);
        statusLabel.setTouchable(Touchable.disabled);
        statusLabel.setVisible(false);
        // The status label is tinted yellow so it stands apart from the white amount label.
        statusLabel.setColor(Color.YELLOW);
        addActor(statusLabel);
        amountLabel = new Label("", Assets.getInstance().labelStyleW);
        amountLabel.setSize(f2.getWidth(), 30);
        amountLabel.setAlignment(Align.center);
        amountLabel.setTouchable(Touchable.disabled);
        amountLabel.setVisible(false);
        addActor(amountLabel);
        // The amount label sits 60 px under f2's top, and the status label 60 px under that. For
        // example, with f2 at y 20 and 300 high, they land at 260 and 200.
        amountLabel.setPosition(f2.getX(), f2.getY(Align.top) - 60);
        statusLabel.setPosition(f2.getX(), amountLabel.getY() - 60);
        hintLabel = new Label("Xin chọn mức nạp!", Assets.getInstance().labelStyleW);
        // The hint label fills all of f2 and centers its text, so it covers the same area as the
        // other two labels when shown.
        hintLabel.setSize(f2.getWidth(), f2.getHeight());
        hintLabel.setAlignment(Align.center);
        hintLabel.setTouchable(Touchable.disabled);
        hintLabel.setVisible(false);
        hintLabel.setPosition(f2.getX(), f2.getY());
        addActor(hintLabel);
    }

}
