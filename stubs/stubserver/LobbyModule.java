package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for the game server's lobby of the card games (app/ui/lobby): game select 8 [game] →
 * 8 [game]; table list 2 [0] → 2 (the first after a game select) or 44 (later refreshes, which the
 * client narrows by its bet filter); join 3 [short table, UTF, long buy-in] → -83 (the table and
 * its players), and the 3 the client then sends → 3 (seated; others get 19; a running game's state
 * follows as -90, see CardTableModule.sendState); play now -112 → the
 * same -83 for the fullest table the player can afford, or -65 [-1, text]; rankings -71 → -71.
 * A locked table refuses newcomers. A 3 for the table of an invite delivered to that client (34,
 * Tables.invites) is that game's join, after -85 [game] sets the client to it.
 * Leaving a table (16) and the rounds belong to the card-table module. Field orders are those the
 * client's handlers read. Xóc Đĩa (game 9) is XocDiaModule's.
 */
final class LobbyModule implements Module {

	/**
	 * What one client browses: the chosen game, whether its list went out, the table it views, the
	 * buy-in asked for with that view, and the table of the invite it accepted.
	 */
	static final class Browse {
		byte game = -1;
		boolean listed;
		Tables.Table viewing;
		long buyIn = -1;
		Tables.Table invitedTo;
	}

	private final GameServer server;
	private final Tables tables;
	private final Map<Session, Browse> browsing = new ConcurrentHashMap<Session, Browse>();

	LobbyModule(GameServer server) {
		this.server = server;
		this.tables = Tables.of(server);
	}

	@Override
	public boolean handle(Session session, Request request) throws IOException {
		Browse b = browsing.computeIfAbsent(session, s -> new Browse());
		switch (request.command) {
		case 8: {
			byte game = request.in.readByte();
			b.game = game;
			b.listed = false;
			b.viewing = null;
			session.send(8, out -> out.writeByte(game));
			return true;
		}
		case 2:
			if (b.game < 0) {
				return false;
			}
			sendList(session, b.listed ? 44 : 2, tables.list(b.game));
			b.listed = true;
			return true;
		case 3: {
			if (session.account == null) {
				return false;
			}
			int id = request.in.readShort();
			long buyIn = request.in.available() > 0 ? readBuyIn(request) : -1;
			Tables.Table invite = tables.invited(session, id);
			if (invite != null) {
				// an accepted invite (34): the inviter's game, whichever this client was browsing
				b.game = invite.game;
				b.listed = false;
				b.viewing = null;
				b.invitedTo = invite;
				session.send(-85, out -> out.writeByte(invite.game));
			}
			if (b.game < 0) {
				return false;
			}
			join(session, b, id, buyIn);
			return true;
		}
		case -112:
			if (b.game < 0 || session.account == null) {
				return false;
			}
			playNow(session, b);
			return true;
		case -71:
			sendRanking(session);
			return true;
		default:
			return false;
		}
	}

	/** The rest of a join (3): the password (unused) and the buy-in, -1 when none was chosen. */
	private static long readBuyIn(Request request) throws IOException {
		request.in.readUTF();
		return request.in.readLong();
	}

	static void sendList(Session session, int command, List<Tables.Table> list) throws IOException {
		session.send(command, out -> {
			out.writeShort(list.size());
			for (Tables.Table t : list) {
				synchronized (t) {
					out.writeShort(t.id);
					out.writeByte(t.locked ? 1 : 0);
					out.writeByte(t.count());
					out.writeByte(t.playing ? 0 : 1);
					out.writeLong(t.bet);
					out.writeLong(t.minMoney);
					out.writeLong(t.maxMoney);
					out.writeByte(t.seats.length);
				}
			}
		});
	}

	private static void refuse(Session session, String text) throws IOException {
		session.send(3, out -> {
			out.writeByte(0);
			out.writeUTF(text);
		});
	}

	/**
	 * The first 3 for a table shows it (-83) and keeps its buy-in; the next one seats the player (3).
	 * A locked table takes only those seated or held there and the player invited to it.
	 */
	void join(Session session, Browse b, int id, long buyIn) throws IOException {
		Tables.Table t = tables.find(b.game, id);
		Account me = session.account;
		if (t == null) {
			refuse(session, "Bàn không tồn tại");
			return;
		}
		synchronized (t) {
			if (t.seatOf(session) < 0 && t.freeSeat() < 0 && t.heldFor(session) < 0) {
				refuse(session, "Bàn đã đầy");
			} else if (t.locked && t.seatOf(session) < 0 && t.heldFor(session) < 0 && b.invitedTo != t) {
				refuse(session, "Bàn đã khóa");
			} else if (me.money < t.minMoney) {
				refuse(session, "Bạn không đủ tiền để vào chơi bàn này");
			} else if (b.viewing != t) {
				b.viewing = t;
				b.buyIn = buyIn;
				sendView(session, t);
			} else {
				Tables.Table old = tables.of(session);
				if (old != null && old != t) {
					synchronized (old) {
						old.leave(session);
					}
				}
				b.viewing = null;
				b.invitedTo = null;
				sit(session, t, 3, b.buyIn);
			}
		}
	}

	/** -83: the table and the players already seated, their seats as this client sees them. */
	private static void sendView(Session session, Tables.Table t) throws IOException {
		final List<Session> players = t.players();
		final String owner = players.isEmpty() ? session.account.name : t.owner;
		session.send(-83, out -> {
			out.writeByte(1);
			out.writeByte(t.seats.length);
			out.writeShort(t.id);
			out.writeLong(t.bet);
			out.writeByte(0);
			out.writeUTF(owner);
			out.writeByte(players.size());
			out.writeInt((int) t.bet);
			out.writeBoolean(t.playing);
			for (Session p : players) {
				Account a = p.account;
				out.writeUTF(a.name);
				out.writeUTF(a.displayName);
				out.writeUTF(a.avatar);
				out.writeInt(a.level);
				out.writeByte(t.relative(t.seatOf(p), session));
				out.writeLong(t.money(p));
				out.writeBoolean(t.ready.contains(p));
				out.writeLong(a.experience);
			}
		});
	}

	/**
	 * Seats the player; the reply (3) carries the table and the player, the others get 19. An account
	 * back at the seat it kept in a running round gets its round instead (CardTableModule.rejoin).
	 * At a betting table the player sits with a stack taken from the account: the buy-in chosen
	 * (-1, none chosen: the table's maximum), kept within the table's limits and the balance; the
	 * account's new balance follows (9).
	 */
	private static void sit(Session session, Tables.Table t, int command, long buyIn) throws IOException {
		int back = t.heldFor(session);
		boolean newcomer = back < 0 && t.seatOf(session) < 0;
		int seat = back >= 0 ? back : t.sit(session);
		Account a = session.account;
		boolean buys = newcomer && CardTableModule.betting(t.game);
		if (buys) {
			long want = buyIn > 0 ? Math.min(buyIn, t.maxMoney) : t.maxMoney;
			t.bring(session, Math.min(Math.max(want, t.minMoney), a.money));
		}
		long money = t.money(session);
		session.send(command, out -> {
			out.writeByte(1);
			out.writeByte(t.seats.length);
			out.writeShort(t.id);
			out.writeLong(t.bet);
			out.writeLong(t.minMoney);
			out.writeLong(t.maxMoney);
			if (back >= 0) {
				// back in the running round; the others still see the seat
				CardTableModule.rejoin(t, back, session, out);
				return;
			}
			out.writeByte(0);
			out.writeUTF(a.name);
			out.writeUTF(a.displayName);
			out.writeUTF(a.avatar);
			out.writeInt(a.level);
			out.writeLong(money);
			out.writeLong(a.experience);
			out.writeBoolean(t.playing);
		});
		if (buys) session.send(9, out -> out.writeLong(a.money));
		if (back >= 0) return;
		for (Session other : t.players()) {
			if (other == session) {
				continue;
			}
			final int rel = t.relative(seat, other);
			try {
				other.send(19, out -> {
					out.writeShort(t.id);
					out.writeUTF(a.name);
					out.writeUTF(a.displayName);
					out.writeUTF(a.avatar);
					out.writeInt(a.level);
					out.writeByte(rel);
					out.writeLong(money);
					out.writeLong(a.experience);
				});
			} catch (IOException e) {
				// that client's reader closes its session
			}
		}
		if (t.round != null) CardTableModule.sendState(t, session);
	}

	/** Play now: the fullest table with a free seat the player can afford; the client then sits. */
	void playNow(Session session, Browse b) throws IOException {
		Tables.Table best = null;
		for (Tables.Table t : tables.list(b.game)) {
			synchronized (t) {
				if (t.freeSeat() >= 0 && !t.locked && t.minMoney <= session.account.money && (best == null || t.count() > best.count())) {
					best = t;
				}
			}
		}
		if (best == null) {
			refusePlayNow(session);
			return;
		}
		synchronized (best) {
			b.viewing = best;
			sendView(session, best);
		}
	}

	/** Play now finds no table the player can afford: the client's not-enough-money answer (-65). */
	static void refusePlayNow(Session session) throws IOException {
		session.send(-65, out -> {
			out.writeByte(-1);
			out.writeUTF("Bạn không đủ tiền để chơi ngay");
		});
	}

	/** -71: the ten richest players, richest first: name, avatar number (-1 = a picture URL), money. */
	void sendRanking(Session session) throws IOException {
		List<Account> top = new ArrayList<Account>(server.accounts.values());
		top.sort((x, y) -> Long.compare(y.money, x.money));
		final List<Account> list = top.subList(0, Math.min(10, top.size()));
		session.send(-71, out -> {
			out.writeByte(list.size());
			for (Account a : list) {
				int avatar;
				try {
					avatar = Integer.parseInt(a.avatar.trim());
				} catch (NumberFormatException e) {
					avatar = -1;
				}
				out.writeUTF(a.displayName);
				out.writeInt(avatar);
				out.writeLong(a.money);
			}
		});
	}

	/** Freeing the seat of a closed session is CardTableModule's. */
	@Override
	public void onClose(Session session) {
		browsing.remove(session);
		tables.invites.remove(session);
	}
}
