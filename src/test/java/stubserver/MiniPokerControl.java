/*
 * Reads and adds to the state of the server's MiniPokerModule, holding the module's lock so reads
 * and writes do not mix with its own updates: spins counts the account's recorded spins, lastHand
 * copies the last hand and addWinner adds a winning spin.
 */
package stubserver;

import java.util.List;

/** Test access to the stand-in's mini poker: the hands it dealt to an account. */
public final class MiniPokerControl {
	private MiniPokerControl() {
	}

	/**
	 * The first MiniPokerModule on the server is used; without one every method here throws.
	 */
	static MiniPokerModule module(GameServer server) {
		for (Module m : server.modules) {
			if (m instanceof MiniPokerModule) {
				return (MiniPokerModule) m;
			}
		}
		throw new IllegalStateException("no mini poker module");
	}

	/** The number of paid spins of the account. */
	public static int spins(GameServer server, String name) {
		MiniPokerModule m = module(server);
		synchronized (m) {
			List<MiniPokerModule.Spin> mine = m.history.get(name);
			// An account with no history counts 0 spins.
			return mine == null ? 0 : mine.size();
		}
	}

	/** The five cards of the account's last spin. */
	public static int[] lastHand(GameServer server, String name) {
		MiniPokerModule m = module(server);
		synchronized (m) {
			List<MiniPokerModule.Spin> mine = m.history.get(name);
			// The account needs at least one spin; the cards are cloned so the caller cannot
			// change the module's record.
			return mine.get(mine.size() - 1).cards.clone();
		}
	}

	/** Puts a winning spin of the named player at the top of the winners' list. */
	public static void addWinner(GameServer server, String name, long win) {
		MiniPokerModule m = module(server);
		synchronized (m) {
			MiniPokerModule.Spin spin = new MiniPokerModule.Spin();
			// One name serves as both name and display name; the bet is fixed at 100.
			spin.name = spin.displayName = name;
			spin.bet = 100;
			spin.win = win;
			m.top.add(spin);
		}
	}
}
