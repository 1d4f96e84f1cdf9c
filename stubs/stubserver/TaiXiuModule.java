package stubserver;

import java.io.DataOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Stands in for the game server's Tài Xỉu (dice) room: one shared round for every player who has
 * the window open. Requests: -46 open, -41 leave, -42 [byte side 1=Tài 2=Xỉu, long amount] bet,
 * -39 [int session] session detail. Messages (field order as MessageHandler reads them):
 * -46 state, -44 new session, -45 waiting clock, -42 bet totals, -43 dice, -47 balance,
 * -40 own history, -39 session detail; 101 refuses a bet outside the betting phase or over the
 * balance. At the end of betting the larger side is cut to the smaller one, refunding the latest
 * bets first; winners get their matched stake back plus the same amount less a 2% fee (the rules
 * in the client's guide).
 */
final class TaiXiuModule implements Module {

	/** Lengths of the betting and waiting phases, in seconds. */
	int betSeconds = 50, waitSeconds = 15;
	static final int MIN_BET = 50;

	private static final class Bet {
		final Account account;
		final byte side;
		final long amount;
		final String time;
		long refund;

		Bet(Account account, byte side, long amount, String time) {
			this.account = account;
			this.side = side;
			this.amount = amount;
			this.time = time;
		}
	}

	/** One finished session, kept for the result strip and the detail window. */
	static final class Round {
		int id, d1, d2, d3;
		String date;
		final List<Bet> bets = new ArrayList<Bet>();

		byte side() {
			return (byte) (d1 + d2 + d3 > 10 ? 1 : 2);
		}
	}

	/** One line of a player's history: "date time", dice total, side bet, bet, win, refund. */
	private static final class Line {
		String time;
		byte total, side;
		long bet, win, refund;
	}

	private final GameServer server;
	final Random random = new Random();
	final Set<Session> watchers = new LinkedHashSet<Session>();
	final List<Round> rounds = new ArrayList<Round>();
	private final Map<String, List<Line>> history = new HashMap<String, List<Line>>();
	private Round current;
	/** Package-private so tests can cut the running phase short. */
	boolean bettingOpen;
	int secondsLeft;

	TaiXiuModule(GameServer server) {
		this.server = server;
		ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
			Thread t = new Thread(r, "stub-taixiu");
			t.setDaemon(true);
			return t;
		});
		startBetting();
		clock.scheduleAtFixedRate(this::tick, 1, 1, TimeUnit.SECONDS);
	}

	@Override
	public synchronized boolean handle(Session session, Request request) throws IOException {
		switch (request.command) {
		case -46:
			watchers.add(session);
			sendState(session);
			sendHistory(session);
			return true;
		case -41:
			watchers.remove(session);
			return true;
		case -42:
			bet(session, request.in.readByte(), request.in.readLong());
			return true;
		case -39:
			sendDetail(session, request.in.readInt());
			return true;
		default:
			return false;
		}
	}

	@Override
	public synchronized void onClose(Session session) {
		watchers.remove(session);
	}

	synchronized void tick() {
		if (--secondsLeft > 0) {
			return;
		}
		if (bettingOpen) {
			roll();
		} else {
			startBetting();
		}
	}

	private void startBetting() {
		Round round = new Round();
		round.id = current == null ? 1 : current.id + 1;
		current = round;
		bettingOpen = true;
		secondsLeft = betSeconds;
		broadcast(-44, out -> {
			out.writeByte(betSeconds);
			out.writeInt(round.id);
		});
	}

	private void roll() {
		Round round = current;
		bettingOpen = false;
		secondsLeft = waitSeconds;
		round.d1 = 1 + random.nextInt(6);
		round.d2 = 1 + random.nextInt(6);
		round.d3 = 1 + random.nextInt(6);
		round.date = new SimpleDateFormat("dd-MM-yyyy").format(new Date());
		refundExcess(round);
		rounds.add(round);
		if (rounds.size() > 50) {
			rounds.remove(0);
		}
		broadcast(-43, out -> {
			out.writeInt(0);
			out.writeInt(round.d1);
			out.writeInt(round.d2);
			out.writeInt(round.d3);
			out.writeInt(round.side());
			out.writeInt(round.id);
		});
		broadcast(-45, out -> out.writeByte(waitSeconds));
		pay(round);
	}

	/** Cuts the larger side down to the smaller one, refunding the latest bets first. */
	private void refundExcess(Round round) {
		long excess = total(round, (byte) 1) - total(round, (byte) 2);
		byte larger = (byte) (excess > 0 ? 1 : 2);
		excess = Math.abs(excess);
		for (int i = round.bets.size() - 1; i >= 0 && excess > 0; i--) {
			Bet b = round.bets.get(i);
			if (b.side == larger) {
				b.refund = Math.min(excess, b.amount);
				excess -= b.refund;
			}
		}
	}

	private void pay(Round round) {
		String now = new SimpleDateFormat("dd/MM HH:mm").format(new Date());
		Map<Account, Line[]> lines = new HashMap<Account, Line[]>();
		for (Bet b : round.bets) {
			long matched = b.amount - b.refund;
			long win = b.side == round.side() ? matched + matched - matched * 2 / 100 : 0;
			b.account.money += b.refund + win;
			Line[] both = lines.computeIfAbsent(b.account, a -> new Line[3]);
			Line line = both[b.side];
			if (line == null) {
				line = both[b.side] = new Line();
				line.time = now;
				line.total = (byte) (round.d1 + round.d2 + round.d3);
				line.side = b.side;
			}
			line.bet += b.amount;
			line.win += win;
			line.refund += b.refund;
		}
		for (Map.Entry<Account, Line[]> e : lines.entrySet()) {
			List<Line> list = history.computeIfAbsent(e.getKey().name, n -> new ArrayList<Line>());
			for (Line line : e.getValue()) {
				if (line != null) {
					list.add(line);
				}
			}
			while (list.size() > 30) {
				list.remove(0);
			}
			for (Session s : sessionsOf(e.getKey())) {
				sendQuietly(s, -47, out -> out.writeLong(e.getKey().money));
				sendHistory(s);
			}
		}
	}

	private void bet(Session session, byte side, long amount) {
		Account account = session.account;
		if (account == null || (side != 1 && side != 2) || amount < MIN_BET) {
			return;
		}
		if (!bettingOpen || amount > account.money) {
			// refused with the message the client shows (101), in the Xóc Đĩa table's words
			String text = !bettingOpen ? "Chưa đến thời gian đặt cược !" : "Bạn không đủ tiền";
			sendQuietly(session, 101, out -> out.writeUTF(text));
			return;
		}
		account.money -= amount;
		Round round = current;
		round.bets.add(new Bet(account, side, amount, new SimpleDateFormat("HH:mm:ss").format(new Date())));
		long mine = 0;
		Set<Account> players = new LinkedHashSet<Account>();
		for (Bet b : round.bets) {
			if (b.side == side) {
				players.add(b.account);
				if (b.account == account) {
					mine += b.amount;
				}
			}
		}
		long sideTotal = total(round, side);
		long own = mine;
		int count = players.size();
		broadcast(-42, out -> {
			out.writeUTF(account.name);
			out.writeLong(sideTotal);
			out.writeLong(own);
			out.writeByte(side);
			out.writeInt(count);
		});
		sendQuietly(session, -47, out -> out.writeLong(account.money));
	}

	private void sendState(Session session) throws IOException {
		Round round = current;
		Account me = session.account;
		long myTai = 0, myXiu = 0;
		Set<Account> tai = new LinkedHashSet<Account>(), xiu = new LinkedHashSet<Account>();
		for (Bet b : round.bets) {
			(b.side == 1 ? tai : xiu).add(b.account);
			if (b.account == me) {
				if (b.side == 1) {
					myTai += b.amount;
				} else {
					myXiu += b.amount;
				}
			}
		}
		long mt = myTai, mx = myXiu;
		List<Round> strip = rounds.subList(Math.max(0, rounds.size() - 17), rounds.size());
		session.send(-46, out -> {
			out.writeBoolean(bettingOpen);
			out.writeInt(secondsLeft);
			out.writeLong(total(round, (byte) 1));
			out.writeLong(total(round, (byte) 2));
			out.writeLong(mt);
			out.writeLong(mx);
			out.writeInt(strip.size());
			for (Round r : strip) {
				out.writeByte(r.side());
				out.writeInt(r.id);
			}
			out.writeInt(tai.size());
			out.writeInt(xiu.size());
			out.writeInt(round.id);
		});
	}

	private void sendHistory(Session session) {
		List<Line> list = session.account == null ? null : history.get(session.account.name);
		List<Line> lines = list == null ? new ArrayList<Line>() : list;
		sendQuietly(session, -40, out -> {
			out.writeShort(lines.size());
			for (Line l : lines) {
				out.writeUTF(l.time);
				out.writeByte(l.total);
				out.writeByte(l.side);
				out.writeLong(l.bet);
				out.writeLong(l.win);
				out.writeLong(l.refund);
			}
		});
	}

	/** Dice, date, Tài bet/refund, Xỉu bet/refund, then the Tài rows and the Xỉu rows. */
	private void sendDetail(Session session, int id) throws IOException {
		Round round = null;
		for (Round r : rounds) {
			if (r.id == id) {
				round = r;
			}
		}
		if (round == null) {
			session.send(-39, out -> {
				out.writeByte(0);
				out.writeByte(0);
				out.writeByte(0);
			});
			return;
		}
		Round r = round;
		session.send(-39, out -> {
			out.writeByte(r.d1);
			out.writeByte(r.d2);
			out.writeByte(r.d3);
			out.writeUTF(r.date);
			for (byte side = 1; side <= 2; side++) {
				long bet = 0, refund = 0;
				for (Bet b : r.bets) {
					if (b.side == side) {
						bet += b.amount;
						refund += b.refund;
					}
				}
				out.writeLong(bet);
				out.writeLong(refund);
			}
			for (byte side = 1; side <= 2; side++) {
				writeRows(out, r, side);
			}
		});
	}

	private static void writeRows(DataOutputStream out, Round r, byte side) throws IOException {
		List<Bet> rows = new ArrayList<Bet>();
		for (Bet b : r.bets) {
			if (b.side == side) {
				rows.add(b);
			}
		}
		out.writeInt(rows.size());
		for (Bet b : rows) {
			out.writeUTF(b.time);
			out.writeUTF(b.account.displayName);
			out.writeLong(b.amount);
			out.writeLong(b.refund);
		}
	}

	private static long total(Round round, byte side) {
		long sum = 0;
		for (Bet b : round.bets) {
			if (b.side == side) {
				sum += b.amount;
			}
		}
		return sum;
	}

	private List<Session> sessionsOf(Account account) {
		List<Session> found = new ArrayList<Session>();
		synchronized (server.sessions) {
			for (Session s : server.sessions) {
				if (s.account == account) {
					found.add(s);
				}
			}
		}
		return found;
	}

	private void broadcast(int command, Session.Body body) {
		for (Session s : new ArrayList<Session>(watchers)) {
			sendQuietly(s, command, body);
		}
	}

	private static void sendQuietly(Session session, int command, Session.Body body) {
		try {
			session.send(command, body);
		} catch (IOException e) {
			// the reader notices the closed socket and removes the session
		}
	}
}
