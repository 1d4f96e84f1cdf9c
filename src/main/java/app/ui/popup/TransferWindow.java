/*
 * Confirmation popup around a NotificationPopup, whose constructor sets closeable to true. ask
 * puts the message and the OK callback on the content, clears the cancel callback, then shows the
 * window. show, showConfirm and confirm are other names for ask.
 */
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
    * The casts assume content is the NotificationPopup made by buildContent.
    */
   public final void ask(String message, Callback callback) {
      ((NotificationPopup)this.content).setMessage(message);
      ((NotificationPopup)this.content).okListener = callback;
      // Cancel runs no earlier caller's callback.
      ((NotificationPopup)this.content).cancelListener = null;
      this.show();
   }

   // Other names callers use for ask
   public final void show(String message, Callback callback) { ask(message, callback); }
   public final void showConfirm(String message, Callback callback) { ask(message, callback); }
   public final void confirm(String message, Callback callback) { ask(message, callback); }
}
