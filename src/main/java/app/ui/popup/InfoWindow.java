/*
 * Popup window whose content is a NameChangeDialog built for the window's owner.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import app.game.MainGame;

public final class InfoWindow extends PopupDialog {
   public InfoWindow(Window.WindowStyle style, MainGame game) {
      super(style, game);
   }

   @Override
   public final void buildContent() {
      this.content = new NameChangeDialog(this.owner, this);
   }
}
