/*
 * Decodes betting-table messages and forwards each one to the GameController kept in the static
 * handler field. getInstance creates one handler lazily. onTick and every message go straight to
 * handler, so handler must be set first or the call throws NullPointerException. Each case reads
 * its fixed fields in wire order and passes the packet itself so the controller can read what
 * follows.
 */
package app.network.handler;

import java.io.IOException;

import app.network.BaseHandler;
import app.network.Packet;
import app.screen.GameController;

/**
 * Fallback handler while Xì tố, Liêng or Poker is active (onGameType). Its ids are this project's
 * choice, shared with stubs/stubserver: 47 [long, long, long, UTF player, rest] a bet round step;
 * 48 [long amount, UTF player, rest] a player's bet; 49 [rest] a fold; 50 [rest] the showdown.
 */
public final class BettingGameHandler extends BaseHandler {
	/** Must be assigned before the first message. */
	public static GameController handler;
	private static BettingGameHandler instance;

	public static BettingGameHandler getInstance() {
		if (instance == null) {
			instance = new BettingGameHandler();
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
			case 47: {
				// The stream is sequential, so the three longs and the player name must be read in
				// exactly this order.
				long first = packet.stream.readLong();
				long second = packet.stream.readLong();
				long third = packet.stream.readLong();
				handler.onBetPlaced(first, second, third, packet.stream.readUTF(), packet);
				break;
			}
			case 48: {
				long amount = packet.stream.readLong();
				handler.onPlayerBet(amount, packet.stream.readUTF(), packet);
				break;
			}
			case 49:
				handler.onFold(packet);
				break;
			case 50:
				handler.onShowdown(packet);
				break;
			default:
				break;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
