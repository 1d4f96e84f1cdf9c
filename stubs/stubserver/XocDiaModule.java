package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stand-in for the game server's Xóc Đĩa tables (game 9, app.bet.table). Game list 8 [9], table
 * list 2 (2 the first time after the game list, 44 later, which the client narrows by its bet
 * filter), join 3, play now -112 (the fullest table with a free seat the player can afford, or
 * -65 [-1, text]); then rounds per table: betting (-125 [byte area, long amount]), double -124,
 * rebet -119, clear -117, leave 16 [] (after the round while staking) or 16 [byte 1] (now), the
 * shake and a random result of four coins, payouts at the odds of the table (Chẵn/Lẻ 1:1, four
 * alike 1:10, three-one 1:3). The house is the banker. Replies use the ids XocDiaHandler reads.
 * Must be registered before any module that answers 8, 2 and 3 for the other games.
 */
final class XocDiaModule implements Module {
	static final byte GAME = 9;
	static final int SEATS = 11;
	/** Area codes 0 Chẵn, 1 Lẻ, 2 four red, 3 four white, 4 three red, 5 one red. */
	static final int[] ODDS = { 1, 1, 10, 10, 3, 3 };
	/** Phase lengths in milliseconds; tests may shorten them. */
	long bettingMillis = 20000, shakeMillis = 3000, resultMillis = 5000;

	private final GameServer server;
	final Random random = new Random();
	final List<Table> tables = new ArrayList<Table>();
	private final Set<Session> browsing = java.util.concurrent.ConcurrentHashMap.newKeySet();
	/** Clients whose first table list since choosing the game went out. */
	private final Set<Session> listed = java.util.concurrent.ConcurrentHashMap.newKeySet();
	private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "xocdia-clock");
		t.setDaemon(true);
		return t;
	});

	XocDiaModule(GameServer server) {
		this.server = server;
		tables.add(new Table(1, 1000));
		tables.add(new Table(2, 10000));
		tables.add(new Table(3, 100000));
	}

	static boolean wins(int area, int reds) {
		switch (area) {
		case 0: return reds % 2 == 0;
		case 1: return reds % 2 == 1;
		case 2: return reds == 4;
		case 3: return reds == 0;
		case 4: return reds == 3;
		default: return reds == 1;
		}
	}

	Table tableOf(Session s) {
		for (Table t : tables) {
			if (t.players.contains(s)) {
				return t;
			}
		}
		return null;
	}

	@Override
	public boolean handle(Session session, Request request) throws IOException {
		switch (request.command) {
		case 8: {
			request.in.mark(16);
			byte game = request.in.readByte();
			if (game != GAME) {
				browsing.remove(session);
				request.in.reset();
				return false;
			}
			browsing.add(session);
			listed.remove(session);
			session.send(8, out -> out.writeByte(GAME));
			return true;
		}
		case 2:
			if (!browsing.contains(session)) {
				return false;
			}
			sendTableList(session, listed.add(session) ? 2 : 44);
			return true;
		case 3:
			if (!browsing.contains(session) || session.account == null) {
				return false;
			}
			join(session, request.in.readShort());
			return true;
		case -112:
			if (!browsing.contains(session) || session.account == null || tableOf(session) != null) {
				return false;
			}
			playNow(session);
			return true;
		case -74: {
			if (tableOf(session) == null) {
				return false;
			}
			List<Account> free = new ArrayList<Account>();
			synchronized (server.sessions) {
				for (Session s : server.sessions) {
					if (s != session && s.account != null && tableOf(s) == null) {
						free.add(s.account);
					}
				}
			}
			session.send(-74, out -> {
				out.writeShort(free.size());
				for (Account a : free) {
					out.writeUTF(a.name);
					out.writeUTF(a.displayName);
					out.writeLong(a.money);
				}
			});
			return true;
		}
		case -125: case -124: case -119: case -117: case -126: case -116: case 16: {
			Table t = tableOf(session);
			if (t == null) {
				return false;
			}
			synchronized (t) {
				t.request(session, request);
			}
			return true;
		}
		default:
			return false;
		}
	}

	void sendTableList(Session session, int command) throws IOException {
		session.send(command, out -> {
			out.writeShort(tables.size());
			for (Table t : tables) {
				synchronized (t) {
					out.writeShort(t.id);
					out.writeByte(0);
					out.writeByte(t.players.size());
					out.writeByte(t.players.isEmpty() ? 1 : 0);
					out.writeLong(t.level);
					out.writeLong(t.level * 10);
					out.writeLong(0);
					out.writeByte(SEATS);
				}
			}
		});
	}

	/** Play now: the fullest table with a free seat whose minimum the player has; else the client's not-enough-money answer. */
	void playNow(Session session) throws IOException {
		Table best = null;
		for (Table t : tables) {
			synchronized (t) {
				if (t.players.size() < SEATS && session.account.money >= t.level * 10 && (best == null || t.players.size() > best.players.size())) {
					best = t;
				}
			}
		}
		if (best == null) {
			LobbyModule.refusePlayNow(session);
			return;
		}
		join(session, best.id);
	}

	void join(Session session, int id) throws IOException {
		Table t = null;
		for (Table x : tables) {
			if (x.id == id) {
				t = x;
			}
		}
		String refusal = t == null ? "Bàn không tồn tại" : t.players.size() >= SEATS ? "Bàn đã đầy"
				: session.account.money < t.level * 10 ? "Bạn không đủ tiền vào bàn" : null;
		if (refusal != null) {
			session.send(3, out -> {
				out.writeByte(0);
				out.writeUTF(refusal);
			});
			return;
		}
		synchronized (t) {
			Table old = tableOf(session);
			if (old != null && old != t) {
				synchronized (old) {
					old.leave(session);
				}
			}
			if (!t.players.contains(session)) {
				t.players.add(session);
			}
			t.sendEnter(session);
			t.broadcastSeats();
			if (t.next == null) {
				t.openRound();
			}
		}
	}

	@Override
	public void onClose(Session session) {
		browsing.remove(session);
		listed.remove(session);
		Table t = tableOf(session);
		if (t != null) {
			synchronized (t) {
				t.leave(session);
			}
		}
	}

	static void sendQuietly(Session s, int cmd, Session.Body body) {
		try {
			s.send(cmd, body);
		} catch (IOException e) {
			// the reader thread closes the session
		}
	}

	final class Table {
		final int id;
		final long level;
		final List<Session> players = new ArrayList<Session>();
		/** This round's stakes per area, by account (stakes stay when their owner leaves). */
		final Map<Account, long[]> stakes = new HashMap<Account, long[]>();
		final Map<Account, long[]> last = new HashMap<Account, long[]>();
		final Map<Account, Integer> doubles = new HashMap<Account, Integer>();
		final Set<Session> leaving = new HashSet<Session>();
		final long[] totals = new long[6];
		final List<Integer> history = new ArrayList<Integer>();
		int round;
		boolean open;
		long phaseEnd;
		java.util.concurrent.ScheduledFuture<?> next;

		Table(int id, long level) {
			this.id = id;
			this.level = level;
		}

		void broadcast(int cmd, Session.Body body) {
			for (Session s : new ArrayList<Session>(players)) {
				sendQuietly(s, cmd, body);
			}
		}

		int secondsLeft() {
			return open ? (int) Math.max(0, (phaseEnd - System.currentTimeMillis() + 999) / 1000) : 0;
		}

		void sendEnter(Session s) throws IOException {
			long[] mine = stakes.getOrDefault(s.account, new long[6]);
			s.send(-128, out -> {
				out.writeUTF("");
				for (long m : new long[] { 1, 5, 10, 50 }) {
					out.writeLong(level * m);
				}
				out.writeInt(round);
				out.writeBoolean(open);
				out.writeByte(secondsLeft());
				for (int a = 0; a < 6; a++) {
					out.writeLong(totals[a]);
					out.writeLong(mine[a]);
				}
				List<Integer> h = history.subList(Math.max(0, history.size() - 32), history.size());
				out.writeByte(h.size());
				for (int reds : h) {
					out.writeByte(reds);
				}
				out.writeByte(doubles.getOrDefault(s.account, 0));
			});
		}

		void broadcastSeats() {
			List<Account> seated = new ArrayList<Account>();
			for (Session s : players) {
				seated.add(s.account);
			}
			broadcast(-127, out -> {
				out.writeByte(seated.size());
				for (Account a : seated) {
					out.writeUTF(a.name);
					out.writeUTF(a.displayName);
					out.writeLong(a.money);
				}
			});
		}

		void schedule(Runnable step, long millis) {
			phaseEnd = System.currentTimeMillis() + millis;
			next = clock.schedule(() -> {
				synchronized (this) {
					step.run();
				}
			}, millis, TimeUnit.MILLISECONDS);
		}

		void openRound() {
			if (players.isEmpty()) {
				next = null;
				return;
			}
			round++;
			open = true;
			java.util.Arrays.fill(totals, 0);
			stakes.clear();
			doubles.clear();
			schedule(this::shake, bettingMillis);
			int r = round, secs = (int) (bettingMillis / 1000);
			broadcast(-126, out -> {
				out.writeInt(r);
				out.writeByte(secs);
			});
		}

		void shake() {
			open = false;
			broadcast(-116, out -> {
			});
			schedule(this::result, shakeMillis);
		}

		void result() {
			byte[] coins = new byte[4];
			int reds = 0;
			for (int i = 0; i < 4; i++) {
				coins[i] = (byte) random.nextInt(2);
				reds += coins[i];
			}
			history.add(reds);
			List<Account> who = new ArrayList<Account>(stakes.keySet());
			long[] net = new long[who.size()];
			for (int i = 0; i < who.size(); i++) {
				long[] st = stakes.get(who.get(i));
				long paid = 0, staked = 0;
				for (int a = 0; a < 6; a++) {
					staked += st[a];
					if (wins(a, reds)) {
						paid += st[a] * (1 + ODDS[a]);
					}
				}
				who.get(i).money += paid;
				net[i] = paid - staked;
			}
			last.clear();
			last.putAll(stakes);
			broadcast(-115, out -> {
				out.write(coins);
				out.writeByte(who.size());
				for (int i = 0; i < who.size(); i++) {
					out.writeUTF(who.get(i).name);
					out.writeLong(net[i]);
					out.writeLong(who.get(i).money);
				}
			});
			for (Session s : new ArrayList<Session>(leaving)) {
				leave(s);
			}
			schedule(this::openRound, resultMillis);
		}

		/** Stakes amount on area for the session's account and tells the table. */
		void stake(Session s, int area, long amount) {
			Account a = s.account;
			long[] st = stakes.computeIfAbsent(a, k -> new long[6]);
			a.money -= amount;
			st[area] += amount;
			totals[area] += amount;
			long total = totals[area], mine = st[area], money = a.money;
			broadcast(-125, out -> {
				out.writeUTF(a.name);
				out.writeByte(area);
				out.writeLong(amount);
				out.writeLong(total);
				out.writeLong(mine);
				out.writeLong(money);
			});
		}

		void notice(Session s, String text) {
			sendQuietly(s, -112, out -> out.writeUTF(text));
		}

		void request(Session s, Request r) throws IOException {
			Account a = s.account;
			long[] mine = stakes.get(a);
			long sum = 0;
			if (mine != null) {
				for (long m : mine) {
					sum += m;
				}
			}
			switch (r.command) {
			case -125: {
				int area = r.in.readByte();
				long amount = r.in.readLong();
				if (!open) {
					notice(s, "Chưa đến thời gian đặt cược !");
				} else if (area < 0 || area > 5 || amount <= 0) {
					notice(s, "Cửa cược không hợp lệ");
				} else if (amount > a.money) {
					notice(s, "Bạn không đủ tiền");
				} else {
					stake(s, area, amount);
				}
				break;
			}
			case -124: {
				int used = doubles.getOrDefault(a, 0);
				if (!open || sum == 0) {
					notice(s, !open ? "Chưa đến thời gian đặt cược !" : "Bạn chưa đặt cược");
				} else if (used >= 4) {
					notice(s, "Bạn đã gấp đôi 4 lần");
				} else if (sum > a.money) {
					notice(s, "Bạn không đủ tiền");
				} else {
					long[] copy = mine.clone();
					for (int area = 0; area < 6; area++) {
						if (copy[area] > 0) {
							stake(s, area, copy[area]);
						}
					}
					doubles.put(a, used + 1);
					sendQuietly(s, -109, out -> out.writeByte(used + 1));
				}
				break;
			}
			case -119: {
				long[] prev = last.get(a);
				long prevSum = 0;
				if (prev != null) {
					for (long m : prev) {
						prevSum += m;
					}
				}
				if (!open) {
					notice(s, "Chưa đến thời gian đặt cược !");
				} else if (prevSum == 0 || sum > 0) {
					notice(s, "Không có cược để đặt lại");
				} else if (prevSum > a.money) {
					notice(s, "Bạn không đủ tiền");
				} else {
					for (int area = 0; area < 6; area++) {
						if (prev[area] > 0) {
							stake(s, area, prev[area]);
						}
					}
				}
				break;
			}
			case -117:
				if (!open || sum == 0) {
					notice(s, !open ? "Chưa đến thời gian đặt cược !" : "Bạn chưa đặt cược");
				} else {
					for (int area = 0; area < 6; area++) {
						if (mine[area] > 0) {
							stake(s, area, -mine[area]);
						}
					}
					stakes.remove(a);
					doubles.remove(a);
				}
				break;
			case -126:
			case -116:
				notice(s, "Bạn không phải nhà cái");
				break;
			default: {
				boolean now = r.in.available() > 0 && r.in.readByte() == 1;
				if (now || sum == 0) {
					leave(s);
				} else if (!leaving.remove(s)) {
					leaving.add(s);
				}
			}
			}
		}

		void leave(Session s) {
			leaving.remove(s);
			if (players.remove(s)) {
				sendQuietly(s, -111, out -> {
				});
				broadcastSeats();
			}
		}
	}
}
