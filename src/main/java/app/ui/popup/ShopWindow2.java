package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import app.game.MainGame;

public final class ShopWindow2 extends PopupDialog {
   public ShopWindow2(Window.WindowStyle style, MainGame game) {
      super(style, game);
   }

   @Override
   public final void buildContent() {
      // Hosts a ForgotPasswordPopup, with this window's owner as its game.
      this.content = new ForgotPasswordPopup(this.owner, this);
   }
}
