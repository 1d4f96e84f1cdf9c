/*
 * Popup window whose content is an InviteDialog built for the window's owner.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import app.game.MainGame;

public final class OptionWindow extends PopupDialog {
   public OptionWindow(Window.WindowStyle style, MainGame game) {
      super(style, game);
   }

   @Override
   public final void buildContent() {
      this.content = new InviteDialog(this.owner, this);
   }
}
