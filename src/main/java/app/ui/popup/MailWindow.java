/*
 * Popup window whose content is a GiftBoxPopup built for the window's owner.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import app.game.MainGame;

public final class MailWindow extends PopupDialog {
   public MailWindow(Window.WindowStyle style, MainGame game) {
      super(style, game);
   }

   @Override
   public final void buildContent() {
      this.content = new GiftBoxPopup(this.owner, this);
   }
}
