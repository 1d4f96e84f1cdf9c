package app.ui.popup;

import app.model.Message;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class DeleteClickListener extends ClickListener {
    final MessageRow row;
    final MessageListPanel listPanel;
    final Message message;
    DeleteClickListener(MessageRow row, MessageListPanel listPanel, Message message) {
        this.row = row;
        this.listPanel = listPanel;
        this.message = message;
    }
    /** The icon lies on the mail's bar: the touch stops here, so the bar does not open the mail too. */
    @Override
    public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
        event.stop();
        return super.touchDown(event, x, y, pointer, button);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        super.clicked(event, x, y);
        // Nothing is removed here. Deletion happens only in DeleteConfirmCallback after the player
        // confirms.
        row.listPanel.screen.app.screenManager.getConfirmDialog().show("Bạn  muốn xóa tin nhắn này?", new DeleteConfirmCallback(this));
    }
}
