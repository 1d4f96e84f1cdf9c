/*
 * Popup window whose content is a ChangePasswordPopup; its constructor sets closeable to false.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import app.game.MainGame;

public final class NoticeWindow extends PopupDialog {
   public NoticeWindow(Window.WindowStyle style, MainGame game) {
      super(style, game);
      this.closeable = false;
   }

   @Override
   public final void buildContent() {
      this.content = new ChangePasswordPopup(this.owner, this);
   }
}
