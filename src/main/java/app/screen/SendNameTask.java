/*
 * Button that sends the seat's name in a packet of type 41 and then toggles the seat's panels.
 */
package app.screen;

import app.game.player.PlayerSeat;

import app.game.table.ui.LevelView;
import app.network.Network;
import app.network.Packet;
import app.game.widget.ActionButton;

import java.io.IOException;

public final class SendNameTask extends ActionButton {
	final PlayerSeat screen;

	public SendNameTask(PlayerSeat gameScreen, String label, LevelView levelView) {
		super(label);
		screen = gameScreen;
		view = levelView;
	}

	final LevelView view;

	@Override
	public final void onClick() {
		String name = screen.getName();
		Packet packet = new Packet((byte) 41);
		try {
			packet.out.writeUTF(name);
		} catch (IOException e) {
			e.printStackTrace();
		}
		Network.getInstance().send(packet);

		// With at most four seats and a tableMode other than 3, all three flags toggle. Otherwise
		// the first flag stays false.
		if (view.seatCount <= 4 && view.tableMode != 3) {
			screen.setPanels(!screen.expanded, !screen.expanded, !screen.expanded);
		} else {
			screen.setPanels(false, !screen.expanded, !screen.expanded);
		}
	}
}
