/*
 * Adds tables to the server's lobby lists with a chosen bet, minimum money and number of taken
 * seats, and remembers them so clear can take them out again.
 */
package stubserver;

import static org.mockito.Mockito.mock;

import java.util.ArrayList;
import java.util.List;

/** Test access to the stand-in's table lists: extra tables with chosen limits and seated players. */
public final class LobbyTables {
	private static final List<Tables.Table> added = new ArrayList<Tables.Table>();

	public static void add(GameServer server, int game, int id, long bet, long minMoney, int seated) {
		// The capacity comes from the game, so seated must not exceed it.
		Tables.Table t = new Tables.Table(id, (byte) game, bet, Tables.capacity((byte) game));
		t.minMoney = minMoney;
		for (int i = 0; i < seated; i++) {
			// A mocked session in each of the first seats makes them count as taken without real
			// players.
			t.seats[i] = mock(Session.class);
		}
		Tables.of(server).list((byte) game).add(t);
		// Remembered only so clear can find it; the list is static and shared across servers.
		added.add(t);
	}

	/** Removes the tables add() made. */
	public static void clear(GameServer server) {
		for (Tables.Table t : added) {
			// Each table is removed from the list of its own game.
			Tables.of(server).list(t.game).remove(t);
		}
		added.clear();
	}
}
