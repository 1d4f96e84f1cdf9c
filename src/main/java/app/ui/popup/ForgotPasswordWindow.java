/*
 * A PopupDialog whose only work is to install a ForgotPasswordPopup as its content, passing this
 * window along as the popup's host.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import app.game.MainGame;

public final class ForgotPasswordWindow extends PopupDialog {
   public ForgotPasswordWindow(Window.WindowStyle style, MainGame game) {
      super(style, game);
   }

   @Override
   public final void buildContent() {
      // Hosts a ForgotPasswordPopup, with this window's owner as its game.
      this.content = new ForgotPasswordPopup(this.owner, this);
   }
}
