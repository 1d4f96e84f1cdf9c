/*
 * Dialog whose body is a CoinTransferDialog, built by the base constructor through buildContent;
 * closeable stays true.
 */
package app.ui.popup;

import app.game.MainGame;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class HistoryPopup extends PopupDialog
{
  public HistoryPopup(Window.WindowStyle window, MainGame game)
  {
    super(window, game);
  }

  @Override
  public final void buildContent()
  {
    this.content = new CoinTransferDialog(this.owner, this);
  }
}
