/*
 * Body of the mailbox. It stacks a vertically scrolling table of mail rows, a centered
 * empty-mailbox label and one detail panel over the same 890 by 450 area. showMessage swaps
 * between the list and the detail view by hiding one and showing the other. deleteIcon is a single
 * drawable shared by every row's delete image. The delete confirmation reads messageTable and
 * emptyLabel to drop a row and reveal the label once none is left.
 */
package app.ui.popup;

import app.assets.Assets;
import app.model.Message;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

final class MessageListPanel extends Group {
    final MessageScreen screen;
    Table messageTable;
    private ScrollPane scrollPane;
    TextureRegionDrawable deleteIcon;
    Label emptyLabel;
    private MessageDetailPanel detailPanel;

    public MessageListPanel(MessageScreen screen) {
        this.screen = screen;
        setSize(890, 450);
        messageTable = new Table();
        messageTable.align(Align.topLeft);
        scrollPane = new ScrollPane(messageTable);
        addActor(scrollPane);
        scrollPane.setSize(875, getHeight() - 30);
        scrollPane.setScrollingDisabled(true, false);
        // The 875-wide pane is centered, leaving 7.5 px on each side, and it starts 30 px up, so
        // its 420 px height reaches the top edge.
        scrollPane.setPosition(getWidth() / 2f - scrollPane.getWidth() / 2f, 30);
        deleteIcon = new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("ic_del"));
        emptyLabel = new Label("Bạn không có thư nào!", Assets.getInstance().labelStyleS);
        emptyLabel.setSize(getWidth(), getHeight());
        emptyLabel.setPosition(0, 0);
        emptyLabel.setAlignment(Align.center);
        emptyLabel.setVisible(false);
        addActor(emptyLabel);
        detailPanel = new MessageDetailPanel(this);
        addActor(detailPanel);
        // The detail panel is added last, so it draws above the list, and it starts hidden so the
        // list shows first.
        detailPanel.setVisible(false);
    }

    /** Shows the given message in the detail view, or the list again when {@code msg} is null. */
    public void showMessage(Message msg) {
        if (msg != null) {
            scrollPane.setVisible(false);
            detailPanel.setVisible(true);
            // The same detail panel serves every mail because its labels are refilled on each
            // call.
            detailPanel.senderLabel.setText("Từ: " + msg.sender);
            detailPanel.timeLabel.setText("Lúc: " + msg.time);
            detailPanel.contentLabel.setText(msg.content);
        } else {
            scrollPane.setVisible(true);
            detailPanel.setVisible(false);
        }
    }
}
