/*
 * Popup window around a MessageScreen. Its setItems, also reachable as open and display, refills
 * the message list and then calls dismissLater.
 */
package app.ui.popup;

import java.util.ArrayList;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import app.game.MainGame;
import app.model.Message;

public final class ListWindow extends PopupDialog {
   public ListWindow(Window.WindowStyle style, MainGame game) {
      super(style, game);
   }

   @Override
   public final void buildContent() {
      this.content = new MessageScreen(this.owner, this);
   }

   public final void setItems(ArrayList<Message> messages) {
      MessageScreen screen = (MessageScreen)this.content;
      // The list is rebuilt only while MessageScreen.showTopUp is set. The flag is cleared
      // afterwards, so later calls skip the rebuild until it is set again; dismissLater runs
      // either way.
      if (MessageScreen.showTopUp) {
         MessageListPanel panel = screen.messagePanel;
         if (messages.size() > 0) {
            // The empty label shows only when the list has no messages.
            panel.emptyLabel.setVisible(false);
         } else {
            panel.emptyLabel.setVisible(true);
         }

         panel.messageTable.clear();

         for(int index = 0; index < messages.size(); ++index) {
            // Each message becomes one MessageRow with 5 of vertical space around it.
            panel.messageTable.add(new MessageRow(panel, messages.get(index))).space(5.0F, 0.0F, 5.0F, 0.0F).row();
         }

         MessageScreen.showTopUp = false;
      }

      this.dismissLater();
   }

   // Other names callers use for setItems
   public final void open(ArrayList<Message> messages) { setItems(messages); }
   public final void display(ArrayList<Message> messages) { setItems(messages); }
}
