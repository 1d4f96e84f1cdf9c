/*
 * Detail view of one mail, the same 890 by 450 as the list panel it lies over. It has a back
 * button at the top left, sender and time labels beside and under it, and wrapped content in a
 * scroll pane below. The three labels are package-visible because MessageListPanel.showMessage
 * overwrites their text for each mail it opens.
 */
package app.ui.popup;

import app.assets.Assets;
import app.game.widget.ActionButton;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

final class MessageDetailPanel extends Group {
    final MessageListPanel listPanel;
    private ActionButton backButton;
    Label senderLabel;
    Label timeLabel;
    Label contentLabel;
    private ScrollPane contentScroll;

    public MessageDetailPanel(MessageListPanel listPanel) {
        this.listPanel = listPanel;
        setSize(890, 450);
        backButton = new BackButton(this, "ic_back", listPanel);
        addActor(backButton);
        backButton.setPosition(0, getHeight() - backButton.getHeight());
        senderLabel = new Label("Từ: ", Assets.getInstance().labelStyleU);
        // The sender label starts 10 px right of the back button and 30 px below the top; the time
        // label sits 25 px under it.
        senderLabel.setPosition(backButton.getX(Align.right) + 10, getHeight() - 30);
        addActor(senderLabel);
        timeLabel = new Label("Lúc: ", Assets.getInstance().labelStyleU);
        timeLabel.setPosition(senderLabel.getX(), senderLabel.getY() - 25);
        addActor(timeLabel);
        contentLabel = new Label("noi dung", Assets.getInstance().labelStyleU);
        contentLabel.setWrap(true);
        contentLabel.setAlignment(Align.topLeft, Align.left);
        contentScroll = new ScrollPane(contentLabel);
        // The content area is 870 by 350, inset 10 px from the left and 20 px from the bottom,
        // leaving the top 100 px for the back button and the two header labels.
        contentScroll.setSize(getWidth() - 20, getHeight() - 100);
        contentScroll.setPosition(10, 20);
        addActor(contentScroll);
    }
}
