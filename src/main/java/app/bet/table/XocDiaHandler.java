/*
 * Dispatches the table's message ids to GameScreen methods, looking the screen up from GameState
 * on every message so the current instance is used. One handler is created lazily on the first
 * getInstance call. An IOException from a short or malformed payload is printed and the rest of
 * that message dropped; unlisted ids are ignored.
 */
package app.bet.table;

import java.io.IOException;

import app.network.BaseHandler;
import app.network.Packet;
import app.screen.GameState;

/**
 * Fallback handler while game 9 (Xóc Đĩa) is active (MessageHandler.onGameType). It reads the
 * table's server messages, all on ids PacketDispatcher does not handle, into the table screen:
 * -128 enter, -127 seats, -126 new round, -125 bet, -116 shake, -115 result, -109 doubles used,
 * -112 notice, -111 left the table.
 */
public final class XocDiaHandler extends BaseHandler {
	private static XocDiaHandler instance;

	public static XocDiaHandler getInstance() {
		if (instance == null) {
			instance = new XocDiaHandler();
		}
		return instance;
	}

	/**
	 * No timed work for this game.
	 */
	@Override
	public void onTick() {
	}

	@Override
	protected void handleMessage(Packet packet, int cmdId) {
		GameScreen screen = GameState.getInstance().screen.screenManager.getXocDiaScreen();
		try {
			switch (cmdId) {
			case -128:
				screen.onEnter(packet);
				break;
			case -127:
				screen.onSeats(packet);
				break;
			case -126:
				screen.onRound(packet);
				break;
			case -125:
				screen.onBet(packet);
				break;
			case -116:
				screen.onShake(packet);
				break;
			case -115:
				screen.onResult(packet);
				break;
			case -109:
				screen.onDoubles(packet);
				break;
			case -112:
				// The notice text is read here; GameScreen has no method for it.
				screen.session.getNotice().showMessage(packet.input.readUTF());
				break;
			case -111:
				screen.onLeft();
				break;
			default:
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
