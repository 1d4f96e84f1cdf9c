package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import app.assets.Callback;
import app.game.MainGame;

public final class TransferWindow extends PopupDialog {
   public TransferWindow(Window.WindowStyle style, MainGame game) {
      super(style, game);
      this.closeable = true;
   }

   @Override
   public final void buildContent() {
      this.content = new NotificationPopup(this.owner, this);
   }

   /**
    * Content must be the NotificationPopup from buildContent, or the casts fail. The message and
    * callback are set before dismissLater.
    */
   public final void showResult(String message, Callback callback) {
      ((NotificationPopup)this.content).setMessage(message);
      ((NotificationPopup)this.content).onCancel = callback;
      this.dismissLater();
   }
}
