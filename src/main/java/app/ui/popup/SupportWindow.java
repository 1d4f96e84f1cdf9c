/*
 * Hosts a SupportDialog. dismissLater first switches the dialog to tab 1 and posts a
 * ContactRefresher for its contact panel to the render thread, and only then runs the inherited
 * dismissLater.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.ui.Window;
import app.game.MainGame;

public final class SupportWindow extends PopupDialog {
   public SupportWindow(Window.WindowStyle style, MainGame game) {
      super(style, game);
   }

   @Override
   public final void buildContent() {
      this.content = new SupportDialog(this.owner, this);
   }

   @Override
   public final void dismissLater() {
      SupportDialog dialog = (SupportDialog)this.content;
      dialog.showTab(1);
      ContactPanel panel = dialog.contactPanel;
      com.badlogic.gdx.Gdx.app.postRunnable(new ContactRefresher(panel));
      super.dismissLater();
   }
}
