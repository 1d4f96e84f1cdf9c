package stubserver;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the game server's card tables, shared by the modules of one server: per game a
 * fixed list of tables (two per bet level), who sits where, the owner and the round state.
 * LobbyModule lists them and seats players; the card-table module plays on them. Lock a Table
 * before reading or changing it.
 */
final class Tables {
	private static final Map<GameServer, Tables> ALL = new ConcurrentHashMap<GameServer, Tables>();

	static final class Table {
		final int id;
		final byte game;
		final long bet;
		/** Set from the bet; not final so a server with other limits (or a test) can change them. */
		long minMoney, maxMoney;
		final Session[] seats;
		final Set<Session> ready = new HashSet<Session>();
		String owner = "";
		boolean playing;
		boolean locked;
		/** The round CardTableModule plays at this table, or null. */
		CardTableModule.Round round;
		/** Betting tables (Xì tố, Liêng, Poker): the money each seated player took to the table. */
		final Map<Session, Long> stacks = new java.util.HashMap<Session, Long>();

		Table(int id, byte game, long bet, int capacity) {
			this.id = id;
			this.game = game;
			this.bet = bet;
			this.minMoney = bet * 10;
			this.maxMoney = bet * 100;
			this.seats = new Session[capacity];
		}

		int count() {
			int n = 0;
			for (Session s : seats) {
				if (s != null) n++;
			}
			return n;
		}

		int seatOf(Session s) {
			for (int i = 0; i < seats.length; i++) {
				if (seats[i] == s) return i;
			}
			return -1;
		}

		int freeSeat() {
			return seatOf(null);
		}

		/** A seat as the receiver sees it: its own seat is 0. */
		int relative(int seat, Session receiver) {
			int mine = seatOf(receiver);
			if (mine < 0) mine = heldFor(receiver) >= 0 ? heldFor(receiver) : Math.max(0, freeSeat());
			return (seat - mine + seats.length) % seats.length;
		}

		List<Session> players() {
			List<Session> list = new ArrayList<Session>();
			for (Session s : seats) {
				if (s != null) list.add(s);
			}
			return list;
		}

		/** The seat kept in the running round for the account of s since its connection closed, or -1. */
		int heldFor(Session s) {
			for (int i = 0; i < seats.length; i++) {
				if (round != null && round.away.contains(seats[i]) && seats[i].account.name.equals(s.account.name)) return i;
			}
			return -1;
		}

		/** What a seated player plays with: the stack at a betting table, otherwise the account's balance. */
		long money(Session s) {
			Long stack = stacks.get(s);
			return stack != null ? stack : s.account.money;
		}

		/** Adds amount (a loss when negative) to what s plays with. */
		void add(Session s, long amount) {
			if (stacks.containsKey(s)) stacks.put(s, stacks.get(s) + amount);
			else s.account.money += amount;
		}

		/** Moves amount from the account of s to its stack (buy-in, top-up). */
		void bring(Session s, long amount) {
			s.account.money -= amount;
			stacks.merge(s, amount, Long::sum);
		}

		/** Takes the first free seat; the first player of an empty table owns it. */
		int sit(Session s) {
			int seat = seatOf(s);
			if (seat >= 0) return seat;
			seat = freeSeat();
			if (seat < 0) return -1;
			if (count() == 0) owner = s.account.name;
			seats[seat] = s;
			return seat;
		}

		/**
		 * Frees the seat and gives what is left of the stack back to the account; the next seated
		 * player takes over an owner who leaves; a table left empty is unlocked.
		 */
		boolean leave(Session s) {
			int seat = seatOf(s);
			if (seat < 0) return false;
			seats[seat] = null;
			ready.remove(s);
			Long stack = stacks.remove(s);
			if (stack != null) s.account.money += stack;
			if (s.account != null && s.account.name.equals(owner)) {
				List<Session> rest = players();
				owner = rest.isEmpty() ? "" : rest.get(0).account.name;
			}
			if (count() == 0) {
				playing = false;
				locked = false;
			}
			return true;
		}
	}

	private final long[] levels;
	private final Map<Byte, List<Table>> byGame = new ConcurrentHashMap<Byte, List<Table>>();
	/** The table of the last invite delivered to each client (34), until that client answers it. */
	final Map<Session, Table> invites = new ConcurrentHashMap<Session, Table>();

	private Tables(long[] levels) {
		this.levels = levels;
	}

	static Tables of(GameServer server) {
		return ALL.computeIfAbsent(server, s -> new Tables(s.betLevels));
	}

	/** Seats per table: 9 for Xì tố, Ba Cây, Liêng and Poker, 2 for TLMN solo, otherwise 4. */
	static int capacity(byte game) {
		return game == 2 || game == 4 || game == 5 || game == 8 ? 9 : game == 11 ? 2 : 4;
	}

	List<Table> list(byte game) {
		return byGame.computeIfAbsent(game, g -> {
			List<Table> list = new ArrayList<Table>();
			int n = 1;
			for (long bet : levels) {
				for (int k = 0; k < 2; k++) {
					list.add(new Table((g & 0xFF) * 100 + n++, g, bet, capacity(g)));
				}
			}
			return list;
		});
	}

	Table find(byte game, int id) {
		for (Table t : list(game)) {
			if (t.id == id) return t;
		}
		return null;
	}

	/** The table of the invite delivered to s, when its id is the one s now asks to join; the invite is used up. */
	Table invited(Session s, int id) {
		Table t = invites.get(s);
		return t != null && t.id == id && invites.remove(s, t) ? t : null;
	}

	/** The table where the session sits, or null. */
	Table of(Session s) {
		for (List<Table> list : byGame.values()) {
			for (Table t : list) {
				synchronized (t) {
					if (t.seatOf(s) >= 0) return t;
				}
			}
		}
		return null;
	}
}
