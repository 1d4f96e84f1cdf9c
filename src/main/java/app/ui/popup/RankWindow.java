package app.ui.popup;

import xtam.batdia.component.Window$WindowStyle;
import app.game.MainGame;

public final class RankWindow extends PopupDialog {
   public RankWindow(Window$WindowStyle style, MainGame game) {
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
      com.badlogic.gdx.h.a.a(new ContactRefresher(panel));
      super.dismissLater();
   }
}
