package stubserver;

/** Test access to the stand-in's Xóc Đĩa tables: phase lengths, closing the betting, the next coins. */
public final class XocDiaControl {
	private XocDiaControl() {
	}

	static XocDiaModule module(GameServer server) {
		for (Module m : server.modules) {
			if (m instanceof XocDiaModule) {
				return (XocDiaModule) m;
			}
			// After record(), the list holds the Recorder instead of the module, so the table is
			// taken from it.
			if (m instanceof Recorder) {
				return ((Recorder) m).table;
			}
		}
		throw new IllegalStateException("no Xóc Đĩa module");
	}

	/** Betting stays open for a long time, so the test decides when it closes; shake and result are short. */
	public static void holdBetting(GameServer server) {
		XocDiaModule m = module(server);
		// 600000 ms is ten minutes for the betting and result phases, and the shake lasts 300 ms.
		// These fields are written without taking any lock.
		m.bettingMillis = 600000;
		m.shakeMillis = 300;
		m.resultMillis = 600000;
	}

	/** Ends the betting of table id now; the shake, the result and the next round follow. */
	public static void closeBetting(GameServer server, int id) {
		XocDiaModule.Table t = table(server, id);
		synchronized (t) {
			// The table's pending scheduled step is cancelled first, without interrupting it if it
			// has started, so the shake begun here is what moves the round on. newRound does the
			// same before openRound().
			if (t.next != null) {
				t.next.cancel(false);
			}
			t.shake();
		}
	}

	/** Opens a new round on table id now. */
	public static void newRound(GameServer server, int id) {
		XocDiaModule.Table t = table(server, id);
		synchronized (t) {
			if (t.next != null) {
				t.next.cancel(false);
			}
			t.openRound();
		}
	}

	/** Makes the next result's four coins come out as given (1 = red). */
	public static void nextCoins(GameServer server, int... coins) {
		XocDiaModule m = module(server);
		// Seeds are tried from 0 upward until a fresh Random's nextInt(2) draws equal the coins in
		// order, then that seed is set on m.random. Each coin must be 0 or 1. No coins matches
		// seed 0. No lock is taken here.
		for (long seed = 0;; seed++) {
			java.util.Random r = new java.util.Random(seed);
			boolean same = true;
			for (int c : coins) {
				// &= does not short-circuit, so every coin is drawn for each seed even after a
				// mismatch.
				same &= r.nextInt(2) == c;
			}
			if (same) {
				m.random.setSeed(seed);
				return;
			}
		}
	}

	public static boolean open(GameServer server, int id) {
		XocDiaModule.Table t = table(server, id);
		synchronized (t) {
			return t.open;
		}
	}

	static XocDiaModule.Table table(GameServer server, int id) {
		for (XocDiaModule.Table t : module(server).tables) {
			if (t.id == id) {
				return t;
			}
		}
		throw new IllegalArgumentException("no table " + id);
	}

	/** The commands the table's players sent, as "account command", in order. */
	public static final java.util.List<String> sent = new java.util.concurrent.CopyOnWriteArrayList<String>();

	/** Starts recording what the client sends to the table (the requests go on to the stand-in unchanged). */
	public static synchronized void record(GameServer server) {
		// When recording is already on, module() returns the table taken from the Recorder, which
		// is not itself in the list, so indexOf gives -1 and no second Recorder is added.
		int i = server.modules.indexOf(module(server));
		if (i >= 0) {
			// set, not add: the session threads may be going through the list
			server.modules.set(i, new Recorder(module(server)));
		}
	}

	/** Notes each request, then hands it to the Xóc Đĩa module. */
	static final class Recorder implements Module {
		final XocDiaModule table;

		Recorder(XocDiaModule table) {
			this.table = table;
		}

		@Override
		public boolean handle(Session session, Request request) throws java.io.IOException {
			// Requests sent before login are passed on but not noted.
			if (session.account != null) {
				// An entry reads like "user1 47": the account name, a space, then the command
				// number.
				sent.add(session.account.name + " " + request.command);
			}
			// The module's answer is returned unchanged, so wrapping it does not alter how
			// requests are handled.
			return table.handle(session, request);
		}

		@Override
		public void onClose(Session session) {
			table.onClose(session);
		}
	}

	/** How many times the account sent the command since recording started. */
	public static int count(String account, int command) {
		int n = 0;
		for (String s : sent) {
			// Only exact matches count, so "user1 4" does not count an entry "user1 47".
			n += s.equals(account + " " + command) ? 1 : 0;
		}
		return n;
	}

	/** The account's stakes per area code in the running round on table id. */
	public static long[] stakes(GameServer server, int id, String account) {
		XocDiaModule.Table t = table(server, id);
		synchronized (t) {
			// Stakes are keyed by the Account object looked up by name. An account with no stake
			// in the round gets six zeros, and an existing array is cloned so the caller cannot
			// change the table's state.
			long[] s = t.stakes.get(server.accounts.get(account));
			return s == null ? new long[6] : s.clone();
		}
	}

	public static long money(GameServer server, String account) {
		// Reads the balance without taking any lock.
		return server.accounts.get(account).money;
	}
}
