/*
 * Dialog for a NotificationDialog body. Showing is skipped entirely while gameConfig.getCharging()
 * returns 10; otherwise the notices are refreshed from owner.notifications before the show is
 * posted.
 */
package app.ui.popup;

import app.game.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class NotifyPopup extends PopupDialog
{

  public NotifyPopup(Window.WindowStyle window, MainGame game)
  {
    super(window, game);
    this.closeable = false;
  }

  @Override
  public final void buildContent()
  {
    this.content = new NotificationDialog(this.owner, this);
  }

  @Override
  public final void dismissLater()
  {
    if (this.owner.gameConfig.getCharging() != 10) {
      ((NotificationDialog)this.content).setNotices(this.owner.notifications);
      super.dismissLater();
    }
  }
}
