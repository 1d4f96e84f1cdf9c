/*
 * Handles a click on one avatar in the picker; the button's name holds that avatar's index as
 * text. When the update-info dialog is showing, the index goes to its BindPhonePopup content and
 * no request is sent. Otherwise, picking the current avatar shows an alert, and any other index is
 * stored locally and sent to the server.
 */
package app.ui.popup;

import java.io.IOException;

import app.network.Network;
import app.network.Packet;
import app.screen.GameState;
import app.game.widget.ActionButton;

final class AvatarItemButton extends ActionButton
{
  final AvatarPopup popup;
  AvatarItemButton(AvatarPopup popup, com.badlogic.gdx.graphics.g2d.TextureRegion arg1, String arg2)
  {
    super(arg1, arg2);
    this.popup = popup;
  }

  @Override
  public final void onClick()
  {
    Packet packet;
    if (popup.app.screenManager.updateInfoDialog().showing)
    {
      StatusDialog setting = popup.app.screenManager.getStatusDialog();
      int index = Integer.parseInt(this.getName());
      ((BindPhonePopup)setting.content).setAvatar(index);
      popup.host.close();
    }
    else if (GameState.getInstance().progress.avatarIndex == Integer.parseInt(this.getName()))
    {
      popup.app.screenManager.getAlert().show("Avata này hiện đang sử dụng, bạn hãy chọn avata khác!");
    }
    else
    {
      // The local index is set before the packet is sent, and no reply is awaited.
      GameState.getInstance().progress.avatarIndex = Integer.parseInt(this.getName());
      int coinID = Integer.parseInt(this.getName());
      packet = new Packet((byte)-78);
      try
      {
        // A failed write is only printed, and the packet is still sent.
        packet.output.writeInt(coinID);
      }
      catch (IOException e)
      {
        e.printStackTrace();
      }
      Network.getInstance().send(packet);
      popup.host.close();
    }
  }
}
