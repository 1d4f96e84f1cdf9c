/*
 * Decodes card-table messages and forwards each one to the GameController in the static handler
 * field, which must be set before any tick or message arrives. getInstance creates one instance
 * lazily. Each case reads its fields in wire order before calling the controller.
 */
package app.network.handler;

import java.io.IOException;

import app.network.BaseHandler;
import app.network.Packet;
import app.screen.GameController;

/**
 * Fallback handler while Tiến Lên, Ba Cây, Sâm or Tiến Lên solo is active (onGameType). Its ids
 * are this project's choice, shared with stubs/stubserver:
 * 4 [UTF player, UTF next, byte n, n × byte card] played cards; 5 [UTF previous, UTF next] a pass;
 * 6 [UTF player, rest] the turn.
 */
public final class CardGameHandler extends BaseHandler {
	/** Must be assigned before the first message. */
	public static GameController handler;
	private static CardGameHandler instance;

	public static CardGameHandler getInstance() {
		if (instance == null) {
			instance = new CardGameHandler();
		}
		return instance;
	}

	@Override
	public final void onTick() {
		handler.onTick();
	}

	@Override
	protected final void handleMessage(Packet packet, int cmdId) {
		try {
			switch (cmdId) {
			case 4: {
				String player = packet.stream.readUTF();
				String next = packet.stream.readUTF();
				// The count and the cards are read as signed bytes, so each card id arrives in the
				// range -128 to 127.
				int[] cards = new int[packet.stream.readByte()];
				for (int i = 0; i < cards.length; i++) {
					cards[i] = packet.stream.readByte();
				}
				handler.onCardsPlayed(player, next, cards);
				break;
			}
			case 5:
				// Java evaluates arguments left to right, so the first UTF read is the previous
				// name and the second is the next.
				handler.onOwnerChanged(packet.stream.readUTF(), packet.stream.readUTF());
				break;
			case 6:
				handler.onPlayerMessage(packet.stream.readUTF(), packet);
				break;
			default:
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
