/*
 * buildUi lays out the mailbox popup. A nine-patch background sets the popup size, then a title
 * image and a close button are added, with the MessageListPanel centered along the bottom edge.
 * The list panel is built hidden and is shown only in popIn. popIn also resets it to the list
 * view, so each popIn starts at the list rather than at the last mail opened.
 */
package app.ui.popup;

import app.assets.Assets;
import app.game.MainGame;
import app.game.widget.ActionButton;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Mailbox popup: a list of the player's messages and a detail view of one message.
 */
public final class MessageScreen extends PopupBase {

    public static boolean showTopUp = true;

    MessageListPanel messagePanel;

    public MessageScreen(MainGame app, PopupDialog host) {
        super(app, host);
    }

    @Override public void buildUi() {
        // NinePatch takes left, right, top and bottom borders: 5 px at the sides and 100 px at the
        // top and bottom stay unscaled when the background is stretched.
        NinePatch np = new NinePatch(Assets.getInstance().atlasMain.findRegion("bg_doithuong_napthe"), 5, 5, 100, 100);
        Image bg = new Image(np);
        setSize(bg.getWidth(), bg.getHeight());
        setOrigin(Align.center);
        addActor(bg);
        Image title = new Image(Assets.getInstance().atlasMain.findRegion("HOMTHU"));
        title.setTouchable(Touchable.disabled);
        title.setPosition(getWidth() / 2f - title.getWidth() / 2f, getHeight() - title.getHeight() - 20);
        addActor(title);

        ActionButton exit = new MessageCloseButton(this, "ic_x");
        addActor(exit);
        exit.setPosition(getWidth() - exit.getWidth() - 10, getHeight() - exit.getHeight() - 2);
        messagePanel = new MessageListPanel(this);
        messagePanel.setVisible(false);
        messagePanel.setPosition(getWidth() / 2f - messagePanel.getWidth() / 2f, 0);
        addActor(messagePanel);
    }

    @Override public void popIn() {
        messagePanel.setVisible(true);
        messagePanel.showMessage(null);
        super.popIn();
    }

}
