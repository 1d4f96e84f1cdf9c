/*
 * Dialog whose body is a WaitOverlay; closeable is cleared only after the base constructor has
 * already built that body.
 */
package app.ui.popup;

import app.game.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class ExchangePopup extends PopupDialog
{
  public ExchangePopup(Window.WindowStyle window, MainGame game)
  {
    super(window, game);
    this.closeable = false;
  }

  @Override
  public final void buildContent()
  {
    this.content = new WaitOverlay(this.owner, this);
  }
}
