/*
 * One mail row in the mailbox list. A MarkAsReadButton drawn with the mail bar is both the row's
 * background and its click target. All four text labels and the delete icon are children of that
 * button, not of the row. The labels split the bar into two columns: title and shortened content
 * on the left, sender and time on the right, one pair at the top and one at the bottom of each
 * column. Text labels ignore touches, so a click on them reaches the button. The delete icon
 * carries its own listener.
 */
package app.ui.popup;

import app.assets.Assets;
import app.model.Message;
import app.game.widget.ActionButton;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.utils.Align;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

final class MessageRow extends Group {
    final MessageListPanel listPanel;
    private ActionButton background;
    private Label titleLabel;
    private Label contentLabel;
    private Label senderLabel;
    private Label timeLabel;

    public MessageRow(MessageListPanel listPanel, Message msg) {
        this.listPanel = listPanel;
        background = new MarkAsReadButton(this, "bar_homthu", listPanel, msg);
        // The row takes its size from the bar, so the centering on the next line places the button
        // at 0,0.
        setSize(background.getWidth(), background.getHeight());
        background.setPosition(getWidth() / 2f - background.getWidth() / 2f, getHeight() / 2f - background.getHeight() / 2f);
        setOrigin(Align.center);
        addActor(background);
        titleLabel = new Label("Tin nhắn " + msg.id, Assets.getInstance().labelStyleT);
        // Each label covers half the bar less 10 px in width and all but 15 px of its height. Top
        // and bottom alignment within the same box keep the two labels of a column apart.
        titleLabel.setSize(getWidth() / 2f - 10, getHeight() - 15);
        titleLabel.setPosition(10, 10);
        titleLabel.setAlignment(Align.topLeft);
        titleLabel.setTouchable(Touchable.disabled);
        background.addActor(titleLabel);
        // Content shorter than 30 chars shows unchanged. Anything longer is cut to its first 30
        // chars plus "...". For example, 45 chars shows as 33, and exactly 30 chars still gets the
        // "..." appended.
        contentLabel = new Label((msg.content.length() < 30) ? msg.content : (msg.content.substring(0, 30) + "..."), Assets.getInstance().labelStyleT);
        contentLabel.setSize(getWidth() / 2f - 10, getHeight() - 15);
        contentLabel.setPosition(10, 10);
        contentLabel.setAlignment(Align.bottomLeft);
        contentLabel.setTouchable(Touchable.disabled);
        background.addActor(contentLabel);
        senderLabel = new Label("Từ: " + msg.sender, Assets.getInstance().labelStyleT);
        senderLabel.setSize(getWidth() / 2f - 10, getHeight() - 15);
        senderLabel.setPosition(getWidth() / 2f + 10, 10);
        senderLabel.setAlignment(Align.topLeft);
        senderLabel.setTouchable(Touchable.disabled);
        background.addActor(senderLabel);
        timeLabel = new Label("Lúc: " + msg.time, Assets.getInstance().labelStyleT);
        timeLabel.setSize(getWidth() / 2f - 10, getHeight() - 15);
        timeLabel.setPosition(getWidth() / 2f + 10, 10);
        timeLabel.setAlignment(Align.bottomLeft);
        timeLabel.setTouchable(Touchable.disabled);
        background.addActor(timeLabel);
        // This runs only after all four labels exist, since setReadState colors each of them.
        setReadState(msg.read);
        Image del = new Image(listPanel.deleteIcon);
        background.addActor(del);
        del.setPosition(background.getWidth() - del.getWidth() - 40, background.getHeight() / 2f - del.getHeight() / 2f);
        // The icon is added after the labels, so it draws on top of them and is hit-tested before
        // them.
        del.addListener(new DeleteClickListener(this, listPanel, msg));
    }

    /** Read messages are drawn gray, unread ones green. */
    final void setReadState(int read) {
        // Only a value of exactly 1 counts as read; 0 or any other value is colored green.
        if (read == 1) {
            titleLabel.setColor(Color.GRAY);
            contentLabel.setColor(Color.GRAY);
            senderLabel.setColor(Color.GRAY);
            timeLabel.setColor(Color.GRAY);
        } else {
            titleLabel.setColor(Color.GREEN);
            contentLabel.setColor(Color.GREEN);
            senderLabel.setColor(Color.GREEN);
            timeLabel.setColor(Color.GREEN);
        }
    }
}
