package stubserver;

/** Test access to the stand-in's Tài Xỉu round: phase lengths and the time left in the running phase. */
public final class TaiXiuControl {
	private TaiXiuControl() {
	}

	/**
	 * The first TaiXiuModule in the server's module list wins.
	 */
	static TaiXiuModule module(GameServer server) {
		for (Module m : server.modules) {
			if (m instanceof TaiXiuModule) {
				return (TaiXiuModule) m;
			}
		}
		throw new IllegalStateException("no Tài Xỉu module");
	}

	/** Sets the phase lengths in seconds and, when betting is open, sets the time it has left. */
	public static void phases(GameServer server, int betSeconds, int waitSeconds, int betLeft) {
		TaiXiuModule m = module(server);
		synchronized (m) {
			m.betSeconds = betSeconds;
			m.waitSeconds = waitSeconds;
			// With betting closed, betLeft is ignored and the running wait only gets shorter. For
			// example, 8 seconds left with waitSeconds 3 gives 3, while 2 left stays 2.
			m.secondsLeft = m.bettingOpen ? betLeft : Math.min(m.secondsLeft, waitSeconds);
		}
	}

	public static boolean bettingOpen(GameServer server) {
		TaiXiuModule m = module(server);
		synchronized (m) {
			return m.bettingOpen;
		}
	}

	/** Ends the running phase at the next tick of the stand-in's clock. */
	public static void endPhase(GameServer server) {
		TaiXiuModule m = module(server);
		synchronized (m) {
			m.secondsLeft = 1;
		}
	}

	/** Makes the next roll come out as the three dice given. */
	public static void nextDice(GameServer server, int d1, int d2, int d3) {
		TaiXiuModule m = module(server);
		synchronized (m) {
			// Seeds are tried from 0 upward, each in a fresh Random that draws three values of 1 +
			// nextInt(6) in order. The first seed that yields d1, d2, d3 is set on m.random, so
			// each die must be 1 to 6 for a seed to match.
			for (long seed = 0;; seed++) {
				java.util.Random r = new java.util.Random(seed);
				// The && stops at the first die that differs, so most seeds cost one or two draws.
				if (1 + r.nextInt(6) == d1 && 1 + r.nextInt(6) == d2 && 1 + r.nextInt(6) == d3) {
					m.random.setSeed(seed);
					return;
				}
			}
		}
	}

	/** Whether the named account has the Tài Xỉu window open on the stand-in (between -46 and -41). */
	public static boolean watching(GameServer server, String name) {
		TaiXiuModule m = module(server);
		synchronized (m) {
			for (Session s : m.watchers) {
				// Sessions with no account (not logged in) never match.
				if (s.account != null && s.account.name.equals(name)) {
					return true;
				}
			}
			return false;
		}
	}

	/** The last 17 finished sessions as {side, id}, oldest first: what the client's strip should show. */
	public static int[][] strip(GameServer server) {
		TaiXiuModule m = module(server);
		synchronized (m) {
			// For 20 rounds this is indices 3 to 19, which is 17 entries; with fewer than 17
			// rounds it is all of them. The view is read only inside the lock and copied into out
			// before the method returns.
			java.util.List<TaiXiuModule.Round> last = m.rounds.subList(Math.max(0, m.rounds.size() - 17), m.rounds.size());
			int[][] out = new int[last.size()][];
			for (int i = 0; i < out.length; i++) {
				out[i] = new int[] { last.get(i).side(), last.get(i).id };
			}
			return out;
		}
	}
}
