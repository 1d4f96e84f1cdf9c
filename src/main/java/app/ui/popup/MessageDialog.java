/*
 * Builds a fixed-layout message popup: a background that sets the popup's size, a header, a close
 * button, a wrapped text area that scrolls vertically, and a confirm button. setContent hands the
 * text to SetTextTask, which applies it on the render thread. ConfirmButton2 runs confirmHandler
 * before closing, while MessageCloseButton2 closes without it.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import app.assets.Assets;
import app.assets.Callback;
import app.game.widget.ActionButton;
import app.game.MainGame;

/**
 * Hộp thoại thông báo
 */
public final class MessageDialog extends PopupBase {

    private ScrollPane scrollPane;
    Label contentLabel;
    Image background;
    private ActionButton confirmButton;
    /**
     * Optional action run by the confirm button; if left null, confirming just closes the popup.
     */
    public Callback confirmHandler;

    public MessageDialog(MainGame app, PopupDialog host) {
        super(app, host);
    }

    @Override
    public void buildUi() {
        background = new Image(Assets.getInstance().atlasMain.findRegion("popup_thongbao_caidat_dangxuat"));
        background.setOrigin(1);
        addActor(background);
        // The popup takes the background's size, so every later position is measured against it.
        setSize(background.getWidth(), background.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);
        Label headerLabel = new Label("THÔNG BÁO", Assets.getInstance().labelStyleAm);
        headerLabel.setColor(Color.YELLOW);
        addActor(headerLabel);
        headerLabel.setSize(background.getWidth(), 60);
        headerLabel.setAlignment(1);
        headerLabel.setPosition(0, getHeight() - headerLabel.getHeight());
        ActionButton closeButton = new MessageCloseButton2(this, "ic_x");
        closeButton.setPosition(getWidth() - 4, getHeight() - closeButton.getHeight() - 8);
        addActor(closeButton);
        contentLabel = new Label("noi dung", Assets.getInstance().labelStyleTt);
        // The text block is centered, with its lines aligned top-left; wrapping uses the width the
        // scroll pane gives the label.
        contentLabel.setAlignment(1, 10);
        contentLabel.setWrap(true);
        scrollPane = new ScrollPane(contentLabel);
        // Example: a 600 by 400 background gives a 555 by 180 pane at x 27.5, y 100, centered and
        // then moved 5 right and 10 down.
        scrollPane.setSize(getWidth() - 45, getHeight() / 2 - 20);
        scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2 + 5, getHeight() / 2 - scrollPane.getHeight() / 2 - 10);
        addActor(scrollPane);
        // Horizontal scrolling is off, so long text wraps and scrolls only vertically.
        scrollPane.setScrollingDisabled(true, false);
        confirmButton = new ConfirmButton2(this, "btn_dongy");
        confirmButton.setPosition(getWidth() / 2 - confirmButton.getWidth() / 2, 30);
        addActor(confirmButton);
    }

    /**
     * Thiết lập nội dung cho hộp thoại thông báo
     */
    public void setContent(String s) {
        // postRunnable defers the change to the render thread on the next frame, so this can be
        // called from a thread other than the render thread.
        Gdx.app.postRunnable(new SetTextTask(this, s));
    }
}
