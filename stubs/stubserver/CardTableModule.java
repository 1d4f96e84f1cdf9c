package stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import app.game.widget.Card;
import app.poker.HandEvaluator;
import app.poker.IntArrays;

/**
 * Stand-in for the game server's card-table rounds (games 0-6, 8, 11; the ids
 * CardGameHandler, BettingGameHandler and LevelView read), on the tables LobbyModule seats players
 * at (Tables). Requests from a seated player: 25 ready, 38 start (owner), 4 [byte n, n cards] play,
 * 26 pass, 27 [byte] Sâm declare, 28 [byte] Xì tố pick, 47 [long] bet, 49 fold, 17 [UTF] lock,
 * 24 [UTF] chat, 41 [UTF] kick (owner), 16 leave ([byte 1] now; during a round [] registers or cancels leaving after it),
 * 21 leave the room (at once), 35 [long] money to the table (checked against the table's limits
 * and the account, it joins the player's stack: at Xì tố, Liêng and Poker a player bets from the
 * stack taken to the table, Tables.Table.stacks; leaving gives the rest back to the account).
 * Replies: 25 ready marks, 38, 32 deal, 6 turn, 4 play, 5 pass, -122/-123 Sâm declare phase and
 * declarer, 47 bet turn, 48 bet, 49 fold, -104 shared cards, 50 and 69 showdown, 33 results, 9
 * money, -121 a stack, 16 leave, 24 chat, 101 text. Phỏm (0, MessageHandler2): -60 turn, 26 draws (reply 5), 4 [1, card]
 * discards (reply 4 [byte card, UTF player, UTF next]), 6 eats the last discard when it makes a meld
 * (reply 6); a refused one gets 101 and 4 [-1]; a player who has not discarded within the turn
 * time (turnMillis, the client's 20 s turn clock) gets a draw and a discard made for them; at the
 * end melds are shown (7) and cards sent onto them (29). Mậu Binh (3): each hand comes arranged
 * into chi (-114); a player sends -114 [byte n, n cards] with the chi as arranged when done; once
 * everyone is done, or when the guide's 60 s (arrangeMillis) are over, the chi are compared as
 * arranged (MeldRules; Poker, Xì tố and Liêng showdowns too).
 * Cards are ids suit*13 + v (v 0 = '3' ... 12 = '2'); games whose client skin is 0 (Phỏm, Xì tố,
 * Ba Cây) get them as the client's atlas index (Card.cardValues). Seat indexes sent to a client are
 * relative to that client's own seat.
 */
final class CardTableModule implements Module {
	/** Sâm declare phase, seconds. Tests may shorten the delays below (milliseconds). */
	byte declareSeconds = 10;
	long autoStartMillis = 3000, revealMillis = 3000;
	/** Phỏm: a turn's time; Mậu Binh: the time to arrange the chi. */
	long turnMillis = 20000, arrangeMillis = 60000;

	final GameServer server;
	final Tables tables;
	java.util.Random random = new java.util.Random();
	private final ScheduledExecutorService clock = Executors.newSingleThreadScheduledExecutor(r -> {
		Thread t = new Thread(r, "cardtable-clock");
		t.setDaemon(true);
		return t;
	});

	CardTableModule(GameServer server) {
		this.server = server;
		this.tables = Tables.of(server);
	}

	/** A round being played at a table. */
	static final class Round {
		final List<Integer> players = new ArrayList<Integer>();
		final int[][] hands;
		final boolean[] passed, folded, answered;
		/** Players who asked to leave once the round is over. */
		final java.util.Set<Session> leaving = new java.util.HashSet<Session>();
		/** Players whose connection closed: their seat and hand wait for them (onClose, rejoin). */
		final java.util.Set<Session> away = new java.util.HashSet<Session>();
		/** put: this betting street; spent: the whole round. */
		final long[] put, spent;
		int[] toBeat = new int[0];
		int turn = -1, leader = -1, finished = -1, declarer = -1;
		boolean declaring;
		long roundBet, pot;
		int street, acted;
		/** Phỏm: the player on turn has drawn; the last discard (or -1) and who made it. */
		boolean drew;
		int discard = -1, discarder = -1;
		int[] board = new int[0];
		List<Integer> deck;

		Round(int seats) {
			hands = new int[seats][];
			passed = new boolean[seats];
			folded = new boolean[seats];
			answered = new boolean[seats];
			put = new long[seats];
			spent = new long[seats];
		}
	}

	static boolean betting(byte g) {
		return g == 2 || g == 5 || g == 8;
	}

	static boolean shedding(byte g) {
		return g == 1 || g == 6 || g == 11;
	}

	static int wire(byte game, int card) {
		return game == 0 || game == 2 || game == 4 || game == 5 ? Card.cardValues[card] : card;
	}

	static void send(Session s, int cmd, Session.Body body) {
		try {
			s.send(cmd, body);
		} catch (IOException e) {
			// the session's reader closes it
		}
	}

	static void all(Tables.Table t, int cmd, Session.Body body) {
		for (Session s : t.seats) if (s != null) send(s, cmd, body);
	}

	String name(Tables.Table t, int seat) {
		return t.seats[seat] == null ? "" : t.seats[seat].account.name;
	}

	@Override
	public boolean handle(Session session, Request r) throws IOException {
		Tables.Table t = tables.of(session);
		if (t == null || t.game == 9) return false;
		synchronized (t) {
			return request(session, t, r);
		}
	}

	boolean request(Session s, Tables.Table t, Request r) throws IOException {
		int seat = t.seatOf(s);
		Round rd = t.round;
		switch (r.command) {
		case 25:
			t.ready.add(s);
			sendReady(t);
			autoStart(t);
			return true;
		case 38:
			if (!s.account.name.equals(t.owner) || rd != null) return true;
			if (seated(t).size() < 2) {
				s.send(38, out -> {
					out.writeByte(0);
					out.writeUTF("Chưa đủ người chơi");
				});
				return true;
			}
			s.send(38, out -> out.writeByte(1));
			start(t);
			return true;
		case 4: {
			int[] cards = new int[r.in.readByte()];
			for (int i = 0; i < cards.length; i++) cards[i] = r.in.readByte();
			if (t.game == 0) discard(t, seat, cards);
			else play(t, seat, cards);
			return true;
		}
		case 6:
			if (t.game != 0) return false;
			eat(t, seat);
			return true;
		case -114: {
			int[] cards = new int[r.in.readByte()];
			for (int i = 0; i < cards.length; i++) cards[i] = r.in.readByte();
			if (t.game == 3) arranged(t, seat, cards);
			return true;
		}
		case 26:
			if (t.game == 0) draw(t, seat);
			else pass(t, seat);
			return true;
		case 27:
			declare(t, seat, r.in.readByte());
			return true;
		case 28: {
			byte pick = r.in.readByte();
			if (rd != null && rd.hands[seat] != null && pick == 1 && rd.hands[seat].length > 1) {
				int[] h = rd.hands[seat];
				int x = h[0];
				h[0] = h[1];
				h[1] = x;
			}
			return true;
		}
		case 47:
			bet(t, seat, r.in.readLong());
			return true;
		case 49:
			fold(t, seat);
			return true;
		case 21:
			// leave the room (betting tables' "Rời phòng"): leaves at once, folding a running hand
			leave(t, s, true);
			return true;
		case 35: {
			// take more money to the table (betting tables): between the table's limits and what the account has; it joins the stack
			long amount = r.in.readLong();
			Account a = s.account;
			boolean ok = betting(t.game) && amount >= t.minMoney && amount <= Math.min(t.maxMoney, a.money);
			if (ok) {
				t.bring(s, amount);
				long stack = t.money(s);
				all(t, -121, out -> {
					out.writeByte(1);
					out.writeUTF(a.name);
					out.writeLong(stack);
				});
			}
			s.send(101, out -> out.writeUTF(ok ? "Bạn đã lấy " + amount + " Xu vào bàn" : "Số tiền không hợp lệ"));
			s.send(9, out -> out.writeLong(a.money));
			return true;
		}
		case 17:
			if (s.account.name.equals(t.owner)) t.locked = !r.in.readUTF().isEmpty();
			return true;
		case 41: {
			// the owner kicks a player who is not in a running round: 41 [1] to that player, then the leave
			String who = r.in.readUTF();
			if (!s.account.name.equals(t.owner) || who.equals(t.owner)) return true;
			for (Session k : t.seats) {
				if (k == null || !k.account.name.equals(who) || rd != null && rd.players.contains(t.seatOf(k))) continue;
				send(k, 41, out -> out.writeByte(1));
				leave(t, k, true);
				break;
			}
			return true;
		}
		case 24: {
			String text = r.in.readUTF();
			all(t, 24, out -> {
				out.writeUTF(s.account.name);
				out.writeUTF(text);
				out.writeBoolean(false);
			});
			return true;
		}
		case 16: {
			boolean now = r.in.available() > 0 && r.in.readByte() == 1;
			if (rd != null && rd.players.contains(seat) && !now) {
				if (!rd.leaving.remove(s)) rd.leaving.add(s);
			} else {
				leave(t, s, true);
			}
			return true;
		}
		default:
			return false;
		}
	}

	List<Integer> seated(Tables.Table t) {
		List<Integer> l = new ArrayList<Integer>();
		for (int i = 0; i < t.seats.length; i++) if (t.seats[i] != null) l.add(i);
		return l;
	}

	/** 25: who sits and who is ready; the owner, who starts the round, counts as ready. */
	void sendReady(Tables.Table t) {
		List<Integer> l = seated(t);
		all(t, 25, out -> {
			out.writeShort(t.id);
			out.writeByte(l.size());
			for (int i : l) {
				out.writeUTF(name(t, i));
				out.writeBoolean(t.ready.contains(t.seats[i]) || name(t, i).equals(t.owner));
			}
		});
	}

	/** Betting tables start by themselves once two or more seated players are ready. */
	void autoStart(Tables.Table t) {
		if (!betting(t.game) || t.round != null) return;
		List<Integer> l = seated(t);
		int ready = 0;
		for (int i : l) if (t.ready.contains(t.seats[i]) || name(t, i).equals(t.owner)) ready++;
		if (l.size() >= 2 && ready == l.size()) {
			clock.schedule(() -> {
				synchronized (t) {
					if (t.round == null && seated(t).size() >= 2) start(t);
				}
			}, autoStartMillis, TimeUnit.MILLISECONDS);
		}
	}

	/** Shuffles and deals, then opens the first turn of the game. */
	void start(Tables.Table t) {
		Round rd = new Round(t.seats.length);
		rd.players.addAll(seated(t));
		List<Integer> deck = new ArrayList<Integer>();
		for (int i = 0; i < 52; i++) deck.add(i);
		Collections.shuffle(deck, random);
		int per = t.game == 6 ? 10 : t.game == 0 ? 9 : t.game == 2 || t.game == 8 ? 2 : t.game == 4 || t.game == 5 ? 3 : 13;
		for (int p : rd.players) {
			int[] h = new int[per];
			for (int k = 0; k < per; k++) h[k] = deck.remove(deck.size() - 1);
			rd.hands[p] = sorted(h);
		}
		rd.deck = deck;
		t.round = rd;
		t.playing = true;
		t.ready.clear();
		for (int i = 0; i < t.seats.length; i++) {
			Session s = t.seats[i];
			if (s == null) continue;
			int[] mine = rd.hands[i] == null ? new int[0] : rd.hands[i];
			send(s, 32, out -> {
				out.writeInt(mine.length);
				for (int c : mine) out.writeByte(wire(t.game, c));
				out.writeByte(rd.players.size());
				for (int p : rd.players) out.writeUTF(name(t, p));
			});
		}
		if (t.game == 3) for (int p : rd.players) {
			int[] h = rd.hands[p] = MeldRules.arrange(rd.hands[p]);
			send(t.seats[p], -114, out -> {
				out.writeByte(h.length);
				for (int c : h) out.writeByte(c);
			});
		}
		if (shedding(t.game)) {
			rd.turn = rd.players.get(0);
			if (t.game == 6) {
				rd.declaring = true;
				all(t, -122, out -> out.writeByte(declareSeconds));
				clock.schedule(() -> {
					synchronized (t) {
						if (t.round == rd && rd.declaring) endDeclare(t, -1);
					}
				}, declareSeconds * 1000L, TimeUnit.MILLISECONDS);
			} else {
				turn(t);
			}
		} else if (betting(t.game)) {
			rd.turn = rd.players.get(0);
			askBet(t);
		} else if (t.game == 0) {
			rd.turn = rd.players.get(0);
			String who = name(t, rd.turn);
			all(t, -60, out -> out.writeUTF(who));
			phomClock(t);
		} else {
			clock.schedule(() -> {
				synchronized (t) {
					if (t.round == rd) showdown(t);
				}
			}, t.game == 3 ? arrangeMillis : revealMillis, TimeUnit.MILLISECONDS);
		}
	}

	/**
	 * -90 to a player who sits down during a round (LevelView/ActionPanel.onDealCards): UTF turn
	 * player ("" while Sâm declaring), int turn seconds, byte n, n×(UTF name, byte cards held), UTF
	 * Sâm declarer (or ""), byte declare seconds (0 when not declaring).
	 */
	static void sendState(Tables.Table t, Session s) {
		Round rd = t.round;
		List<Integer> in = new ArrayList<Integer>();
		for (int p : rd.players) if (t.seats[p] != null && rd.hands[p] != null) in.add(p);
		String turn = rd.declaring || rd.turn < 0 || t.seats[rd.turn] == null ? "" : t.seats[rd.turn].account.name;
		String declarer = rd.declarer < 0 || t.seats[rd.declarer] == null ? "" : t.seats[rd.declarer].account.name;
		byte seconds = 0;
		for (Module m : s.server.modules) if (rd.declaring && m instanceof CardTableModule) seconds = ((CardTableModule) m).declareSeconds;
		final byte left = seconds;
		send(s, -90, out -> {
			out.writeUTF(turn);
			out.writeInt(20);
			out.writeByte(in.size());
			for (int p : in) {
				out.writeUTF(t.seats[p].account.name);
				out.writeByte(rd.hands[p].length);
			}
			out.writeUTF(declarer);
			out.writeByte(left);
		});
	}

	void turn(Tables.Table t) {
		String who = name(t, t.round.turn);
		all(t, 6, out -> out.writeUTF(who));
		skipAway(t);
	}

	/** Sâm: 1 declares, 0 skips; the first declarer leads. */
	void declare(Tables.Table t, int seat, int choice) {
		Round rd = t.round;
		if (rd == null || !rd.declaring || !rd.players.contains(seat)) return;
		rd.answered[seat] = true;
		if (choice == 1) {
			endDeclare(t, seat);
			return;
		}
		for (int p : rd.players) if (!rd.answered[p]) return;
		endDeclare(t, -1);
	}

	void endDeclare(Tables.Table t, int declarer) {
		Round rd = t.round;
		rd.declaring = false;
		rd.declarer = declarer;
		if (declarer >= 0) {
			rd.turn = declarer;
			String who = name(t, declarer);
			all(t, -123, out -> out.writeUTF(who));
		} else {
			turn(t);
		}
	}

	/** Tiến Lên / Sâm: plays must be a single, pair, triple, four or straight beating the cards on the table. */
	void play(Tables.Table t, int seat, int[] cards) throws IOException {
		Round rd = t.round;
		if (rd == null || rd.turn != seat || rd.declaring || !shedding(t.game)) {
			refuse(t, seat, "Chưa đến lượt");
			return;
		}
		List<Integer> hand = new ArrayList<Integer>();
		for (int c : rd.hands[seat]) hand.add(c);
		for (int c : cards) {
			if (!hand.remove((Integer) c)) {
				refuse(t, seat, "Bài không hợp lệ");
				return;
			}
		}
		int type = type(cards);
		boolean leading = rd.toBeat.length == 0;
		if (type < 0 || !leading && !beats(cards, rd.toBeat)) {
			refuse(t, seat, "Bài không hợp lệ");
			return;
		}
		rd.hands[seat] = new int[hand.size()];
		for (int i = 0; i < hand.size(); i++) rd.hands[seat][i] = hand.get(i);
		rd.toBeat = cards.clone();
		rd.leader = seat;
		if (rd.hands[seat].length == 0) {
			rd.finished = seat;
		}
		int next = rd.finished >= 0 ? seat : nextPlayer(rd, seat);
		rd.turn = next;
		String who = name(t, seat), nx = name(t, next);
		all(t, 4, out -> {
			out.writeUTF(who);
			out.writeUTF(nx);
			out.writeByte(cards.length);
			for (int c : cards) out.writeByte(c);
		});
		if (rd.finished >= 0) results(t, seat, rd.hands[seat].length == 0 && cards.length >= 10);
		skipAway(t);
	}

	void refuse(Tables.Table t, int seat, String text) {
		Session s = t.seats[seat];
		send(s, 101, out -> out.writeUTF(text));
		if (t.round != null && t.round.turn == seat && t.game == 0) {
			// Phỏm: 4 [-1] (MessageHandler2: onTurnTimeout) gives the buttons back; the turn's clock runs on
			send(s, 4, out -> out.writeByte(-1));
		} else if (t.round != null && t.round.turn == seat) {
			String who = name(t, seat);
			send(s, 6, out -> out.writeUTF(who));
		}
	}

	/** Phỏm (26 on turn): the top deck card goes to the player; 5 [byte card, UTF name], others get a back (52). */
	void draw(Tables.Table t, int seat) {
		Round rd = t.round;
		if (rd == null || rd.turn != seat || rd.drew || rd.deck.isEmpty() || rd.acted >= 4 * rd.players.size()) {
			refuse(t, seat, "Không được bốc bài");
			return;
		}
		int c = rd.deck.remove(rd.deck.size() - 1);
		rd.hands[seat] = IntArrays.append(rd.hands[seat], c);
		rd.drew = true;
		String who = name(t, seat);
		for (Session s : t.seats) if (s != null) send(s, 5, out -> {
			out.writeByte(s == t.seats[seat] ? wire(t.game, c) : 52);
			out.writeUTF(who);
		});
	}

	/** Phỏm (4 [1, card] after drawing): 4 [byte card, UTF player, UTF next]; after 4 discards each the hands are shown. */
	void discard(Tables.Table t, int seat, int[] cards) {
		Round rd = t.round;
		int k = -1;
		if (rd != null && rd.turn == seat && rd.drew && cards.length == 1) {
			for (int i = 0; i < rd.hands[seat].length; i++) if (wire(t.game, rd.hands[seat][i]) == cards[0]) k = i;
		}
		if (k < 0) {
			refuse(t, seat, "Bài không hợp lệ");
			return;
		}
		int[] h = rd.hands[seat];
		List<Integer> rest = new ArrayList<Integer>();
		for (int i = 0; i < h.length; i++) if (i != k) rest.add(h[i]);
		rd.hands[seat] = rest.stream().mapToInt(Integer::intValue).toArray();
		rd.drew = false;
		rd.discard = h[k];
		rd.discarder = seat;
		rd.acted++;
		rd.turn = nextPlayer(rd, seat);
		String who = name(t, seat), nx = name(t, rd.turn);
		all(t, 4, out -> {
			out.writeByte(cards[0]);
			out.writeUTF(who);
			out.writeUTF(nx);
		});
		if (rd.acted >= 4 * rd.players.size()) {
			rd.discard = -1;
			laydown(t);
			clock.schedule(() -> {
				synchronized (t) {
					if (t.round == rd) showdown(t);
				}
			}, revealMillis, TimeUnit.MILLISECONDS);
		} else {
			phomClock(t);
		}
	}

	/**
	 * Phỏm: when the turn's time is over and the same turn still runs, the player draws (unless they
	 * drew or ate) and discards their highest card in no meld (or the last card).
	 */
	void phomClock(Tables.Table t) {
		Round rd = t.round;
		int seat = rd.turn, acted = rd.acted;
		clock.schedule(() -> {
			synchronized (t) {
				if (t.round != rd || rd.turn != seat || rd.acted != acted) return;
				if (!rd.drew) draw(t, seat);
				int[] h = rd.hands[seat];
				List<Integer> rest = MeldRules.leftover(h, MeldRules.melds(h));
				int c = rest.isEmpty() ? h[h.length - 1] : Collections.max(rest, java.util.Comparator.comparingInt(MeldRules::rank));
				discard(t, seat, new int[] {wire(t.game, c)});
			}
		}, turnMillis, TimeUnit.MILLISECONDS);
	}

	/** Phỏm (6 on turn, before drawing): the last discard makes a meld in the hand; 6 [byte card, UTF taker, UTF giver]. */
	void eat(Tables.Table t, int seat) {
		Round rd = t.round;
		if (rd == null || rd.turn != seat || rd.drew || rd.discard < 0 || !MeldRules.joins(rd.hands[seat], rd.discard)) {
			refuse(t, seat, "Không ăn được bài");
			return;
		}
		int c = rd.discard;
		rd.hands[seat] = IntArrays.append(rd.hands[seat], c);
		rd.drew = true;
		rd.discard = -1;
		String who = name(t, seat), giver = name(t, rd.discarder);
		all(t, 6, out -> {
			out.writeByte(wire(t.game, c));
			out.writeUTF(who);
			out.writeUTF(giver);
		});
	}

	/** Phỏm round end: each player shows their melds (7), then a card that extends another's shown meld is sent onto it (29). */
	void laydown(Tables.Table t) {
		Round rd = t.round;
		java.util.Map<Integer, List<List<Integer>>> shown = new java.util.HashMap<Integer, List<List<Integer>>>();
		for (int p : rd.players) {
			shown.put(p, MeldRules.melds(rd.hands[p]));
			int[] m = shown.get(p).stream().flatMap(List::stream).mapToInt(Integer::intValue).toArray();
			String who = name(t, p);
			if (m.length > 0) all(t, 7, out -> {
				out.writeByte(1);
				out.writeUTF(who);
				out.writeInt(m.length);
				for (int c : m) out.writeByte(wire(t.game, c));
			});
		}
		boolean sent;
		do {
			sent = false;
			for (int p : rd.players) {
				next: for (int c : MeldRules.leftover(rd.hands[p], shown.get(p))) {
					for (int q : rd.players) {
						List<Integer> meld = q == p ? null : MeldRules.extended(shown.get(q), c);
						if (meld == null) continue;
						meld.add(c);
						rd.hands[p] = Arrays.stream(rd.hands[p]).filter(x -> x != c).toArray();
						rd.hands[q] = IntArrays.append(rd.hands[q], c);
						String from = name(t, p), to = name(t, q);
						all(t, 29, out -> {
							out.writeByte(wire(t.game, c));
							out.writeUTF(from);
							out.writeUTF(to);
						});
						sent = true;
						continue next;
					}
				}
			}
		} while (sent);
	}

	/** Mậu Binh (-114 when done): the player's own cards in the order arranged; when everyone is done the chi are compared. */
	void arranged(Tables.Table t, int seat, int[] cards) {
		Round rd = t.round;
		if (rd == null || !rd.players.contains(seat) || rd.answered[seat] || !Arrays.equals(sorted(cards), sorted(rd.hands[seat]))) return;
		rd.hands[seat] = cards;
		rd.answered[seat] = true;
		for (int p : rd.players) if (!rd.answered[p]) return;
		showdown(t);
	}

	int nextPlayer(Round rd, int from) {
		int n = rd.passed.length;
		for (int k = 1; k <= n; k++) {
			int i = (from + k) % n;
			if (rd.players.contains(i) && !rd.passed[i]) return i;
		}
		return from;
	}

	void pass(Tables.Table t, int seat) {
		Round rd = t.round;
		if (rd == null || rd.turn != seat || rd.toBeat.length == 0) {
			refuse(t, seat, "Không được bỏ lượt");
			return;
		}
		rd.passed[seat] = true;
		int next = nextPlayer(rd, seat);
		if (next == rd.leader || next == seat) {
			next = rd.leader;
			Arrays.fill(rd.passed, false);
			rd.toBeat = new int[0];
		}
		rd.turn = next;
		String who = name(t, seat), nx = name(t, next);
		all(t, 5, out -> {
			out.writeUTF(who);
			out.writeUTF(nx);
		});
		skipAway(t);
	}

	/** The round's players still connected, but for one. */
	List<Integer> connected(Tables.Table t, Round rd, Session but) {
		List<Integer> l = new ArrayList<Integer>();
		for (int p : rd.players) if (t.seats[p] != but && !rd.away.contains(t.seats[p])) l.add(p);
		return l;
	}

	/** The turn of a player who is away passes; leading, their lowest card goes. */
	void skipAway(Tables.Table t) {
		Round rd = t.round;
		if (rd == null || rd.declaring || rd.turn < 0 || !rd.away.contains(t.seats[rd.turn])) return;
		try {
			if (rd.toBeat.length == 0) play(t, rd.turn, new int[] {rd.hands[rd.turn][0]});
			else pass(t, rd.turn);
		} catch (IOException e) {
			// sends are quiet
		}
	}

	/**
	 * Sit reply tail (3) for a player back at the seat kept since its connection closed
	 * (ActionPanel.onPlayerLeft): byte 1, byte n, n cards held, byte m, m cards to beat, UTF turn
	 * player, int turn seconds, UTF round leader.
	 */
	static void rejoin(Tables.Table t, int seat, Session s, java.io.DataOutputStream out) throws IOException {
		Round rd = t.round;
		Session old = t.seats[seat];
		rd.away.remove(old);
		rd.leaving.remove(old);
		t.seats[seat] = s;
		out.writeByte(1);
		out.writeByte(rd.hands[seat].length);
		for (int c : rd.hands[seat]) out.writeByte(wire(t.game, c));
		out.writeByte(rd.toBeat.length);
		for (int c : rd.toBeat) out.writeByte(c);
		out.writeUTF(rd.declaring || rd.turn < 0 ? "" : t.seats[rd.turn].account.name);
		out.writeInt(20);
		out.writeUTF(rd.leader < 0 ? "" : t.seats[rd.leader].account.name);
	}

	/** The cards by value, then suit (the order the client's hand shows). */
	static int[] sorted(int[] h) {
		Integer[] x = new Integer[h.length];
		for (int i = 0; i < h.length; i++) x[i] = h[i];
		Arrays.sort(x, (a, b) -> v(a) * 4 + a / 13 - (v(b) * 4 + b / 13));
		int[] r = new int[h.length];
		for (int i = 0; i < h.length; i++) r[i] = x[i];
		return r;
	}

	static int v(int c) {
		return c % 13;
	}

	/** 1 single, 2 pair, 3 triple, 4 four of a kind, 5 straight (3+ cards, no '2'), -1 none. */
	static int type(int[] cards) {
		int[] s = cards.clone();
		Arrays.sort(s);
		int[] vs = new int[s.length];
		for (int i = 0; i < s.length; i++) vs[i] = v(s[i]);
		Arrays.sort(vs);
		if (vs.length == 0) return -1;
		if (vs[0] == vs[vs.length - 1] && vs.length <= 4) return vs.length;
		if (vs.length < 3 || vs[vs.length - 1] == 12) return -1;
		for (int i = 1; i < vs.length; i++) if (vs[i] != vs[i - 1] + 1) return -1;
		return 5;
	}

	/** The highest card by value, then suit. */
	static int top(int[] cards) {
		int best = cards[0];
		for (int c : cards) if (v(c) * 4 + c / 13 > v(best) * 4 + best / 13) best = c;
		return best;
	}

	static boolean beats(int[] cards, int[] toBeat) {
		int a = type(cards), b = type(toBeat);
		if (a == 4 && b == 1 && v(toBeat[0]) == 12) return true;
		if (a != b || cards.length != toBeat.length) return false;
		int x = top(cards), y = top(toBeat);
		return v(x) * 4 + x / 13 > v(y) * 4 + y / 13;
	}

	// ---- betting rounds (Xì tố, Liêng, Poker) ----

	void askBet(Tables.Table t) {
		Round rd = t.round;
		Account a = t.seats[rd.turn].account;
		long max = Math.max(0L, t.money(t.seats[rd.turn]) - (rd.roundBet - rd.put[rd.turn]));
		String who = a.name;
		all(t, 47, out -> {
			out.writeLong(rd.roundBet);
			out.writeLong(t.bet);
			out.writeLong(max);
			out.writeUTF(who);
		});
	}

	List<Integer> live(Round rd) {
		List<Integer> l = new ArrayList<Integer>();
		for (int p : rd.players) if (!rd.folded[p]) l.add(p);
		return l;
	}

	void bet(Tables.Table t, int seat, long amount) {
		Round rd = t.round;
		if (rd == null || !betting(t.game) || rd.turn != seat) return;
		Account a = t.seats[seat].account;
		long stack = t.money(t.seats[seat]);
		amount = Math.max(0L, Math.min(amount, stack));
		long toCall = rd.roundBet - rd.put[seat];
		if (amount < toCall && amount < stack) {
			fold(t, seat);
			return;
		}
		t.add(t.seats[seat], -amount);
		rd.put[seat] += amount;
		rd.spent[seat] += amount;
		rd.pot += amount;
		if (rd.put[seat] > rd.roundBet) {
			rd.roundBet = rd.put[seat];
			rd.acted = 0;
		}
		rd.acted++;
		final long paid = amount;
		all(t, 48, out -> {
			out.writeLong(paid);
			out.writeUTF(a.name);
			out.writeLong(rd.roundBet);
			out.writeLong(rd.pot);
		});
		advance(t, seat);
	}

	void fold(Tables.Table t, int seat) {
		Round rd = t.round;
		if (rd == null || !betting(t.game) || !rd.players.contains(seat) || rd.folded[seat]) return;
		rd.folded[seat] = true;
		String who = name(t, seat);
		all(t, 49, out -> out.writeUTF(who));
		if (live(rd).size() == 1) {
			results(t, live(rd).get(0), false);
			return;
		}
		if (rd.turn == seat) advance(t, seat);
	}

	/** Next bettor, or the next street / showdown when everyone still in has matched the bet. */
	void advance(Tables.Table t, int seat) {
		Round rd = t.round;
		List<Integer> l = live(rd);
		boolean matched = true;
		for (int p : l) if (rd.put[p] < rd.roundBet && t.money(t.seats[p]) > 0) matched = false;
		if (matched && rd.acted >= l.size()) {
			if (t.game == 8 && rd.street < 3) {
				rd.street++;
				int n = rd.street == 1 ? 3 : 1;
				int[] b = Arrays.copyOf(rd.board, rd.board.length + n);
				for (int k = 0; k < n; k++) b[rd.board.length + k] = rd.deck.remove(rd.deck.size() - 1);
				rd.board = b;
				rd.roundBet = 0;
				rd.acted = 0;
				Arrays.fill(rd.put, 0L);
				all(t, -104, out -> {
					out.writeLong(rd.pot);
					out.writeByte(b.length);
					for (int c : b) out.writeByte(wire(t.game, c));
				});
				rd.turn = l.get(0);
				askBet(t);
				return;
			}
			showdown(t);
			return;
		}
		int n = t.seats.length;
		for (int k = 1; k <= n; k++) {
			int i = (seat + k) % n;
			if (l.contains(i)) {
				rd.turn = i;
				break;
			}
		}
		askBet(t);
	}

	/** At the showdown hand a beats hand b: Poker (with the board) and Xì tố by HandEvaluator, Liêng by its order, others by score. */
	boolean beats(Tables.Table t, int[] a, int[] b) {
		if (t.game == 8) return MeldRules.compare(HandEvaluator.mergeArrays(a, t.round.board), HandEvaluator.mergeArrays(b, t.round.board)) > 0;
		if (t.game == 2) return MeldRules.compare(a, b) > 0;
		if (t.game == 5) return MeldRules.lieng(a) > MeldRules.lieng(b);
		return score(t, a) > score(t, b);
	}

	/** Score of a hand: Phỏm melds less the points left, or points mod 10 (Ba Cây). */
	int score(Tables.Table t, int[] hand) {
		if (t.game == 0) {
			List<List<Integer>> m = MeldRules.melds(hand);
			return (m.isEmpty() ? 0 : 1000) - MeldRules.points(MeldRules.leftover(hand, m));
		}
		int points = 0;
		for (int c : hand) {
			int rank = Card.cardValues[c] % 13 + 1;
			points += Math.min(rank, 10);
		}
		return (points % 10) * 100 + v(top(hand)) * 4 + top(hand) / 13;
	}

	void showdown(Tables.Table t) {
		Round rd = t.round;
		List<Integer> l = betting(t.game) ? live(rd) : rd.players;
		all(t, 50, out -> {
			out.writeByte(l.size());
			for (int p : l) {
				out.writeUTF(name(t, p));
				out.writeByte(rd.hands[p].length);
				for (int c : rd.hands[p]) out.writeByte(wire(t.game, c));
			}
		});
		for (int p : l) {
			int[] h = rd.hands[p];
			String who = name(t, p);
			all(t, 69, out -> {
				out.writeUTF(who);
				out.writeInt(h.length);
				for (int c : h) out.writeByte(wire(t.game, c));
			});
		}
		if (t.game == 3) {
			settle(t, chiResults(t), false);
			return;
		}
		int best = l.get(0);
		for (int p : l) if (beats(t, rd.hands[p], rd.hands[best])) best = p;
		results(t, best, false);
	}

	/**
	 * Mậu Binh: each pair of players compares chi by chi as arranged (back, middle, front); each chi
	 * won takes the table bet. A fouled hand (binh lủng) loses all three to a hand that is not (the
	 * guide: as a hand that loses everything, sập làng).
	 */
	long[] chiResults(Tables.Table t) {
		Round rd = t.round;
		long[] change = new long[t.seats.length];
		for (int p : rd.players) for (int q : rd.players) {
			if (p >= q || t.seats[p] == null || t.seats[q] == null) continue;
			boolean fp = MeldRules.fouled(rd.hands[p]), fq = MeldRules.fouled(rd.hands[q]);
			for (int k = 0; k < 3; k++) {
				int c = fp || fq ? Boolean.compare(fq, fp) : MeldRules.compare(MeldRules.chi(rd.hands[p], k), MeldRules.chi(rd.hands[q], k));
				if (c == 0) continue;
				change[c > 0 ? p : q] += t.bet;
				change[c > 0 ? q : p] -= t.bet;
			}
		}
		for (int p : rd.players) {
			if (t.seats[p] == null) continue;
			Account a = t.seats[p].account;
			change[p] = Math.max(change[p], -a.money);
			a.money += change[p];
		}
		return change;
	}

	/** 33: everyone's money change; the winner takes the pot (betting) or the bet from each loser. */
	void results(Tables.Table t, int winner, boolean instant) {
		Round rd = t.round;
		long[] change = new long[t.seats.length];
		if (betting(t.game)) {
			for (int p : rd.players) change[p] = -rd.spent[p];
			change[winner] = rd.pot - rd.spent[winner];
			t.add(t.seats[winner], rd.pot);
		} else {
			for (int p : rd.players) {
				if (p == winner || t.seats[p] == null) continue;
				long lose = Math.min(t.bet, t.seats[p].account.money);
				t.seats[p].account.money -= lose;
				change[p] = -lose;
				change[winner] += lose;
			}
			t.seats[winner].account.money += change[winner];
		}
		settle(t, change, instant);
	}

	/** 33 with the money changes, 9 to each player, then the table waits for the next round. */
	void settle(Tables.Table t, long[] change, boolean instant) {
		Round rd = t.round;
		List<Integer> l = new ArrayList<Integer>();
		for (int p : rd.players) if (t.seats[p] != null) l.add(p);
		all(t, 33, out -> {
			out.writeByte(l.size());
			for (int p : l) out.writeUTF(name(t, p));
			for (int p : l) {
				out.writeLong(change[p]);
				out.writeLong(t.money(t.seats[p]));
			}
			out.writeBoolean(instant);
		});
		for (int p : l) {
			Account a = t.seats[p].account;
			send(t.seats[p], 9, out -> out.writeLong(a.money));
		}
		t.round = null;
		t.playing = false;
		for (int p : l) {
			if (rd.leaving.contains(t.seats[p])) leave(t, t.seats[p], false);
		}
		sendReady(t);
	}

	/** Frees the seat; the next seated player becomes owner. */
	void leave(Tables.Table t, Session s, boolean now) {
		int seat = t.seatOf(s);
		if (seat < 0) return;
		Round rd = t.round;
		if (rd != null && rd.players.contains(seat)) {
			if (betting(t.game) && !rd.folded[seat]) fold(t, seat);
			rd.players.remove((Integer) seat);
			List<Integer> on = connected(t, rd, null);
			if (rd == t.round && on.size() <= 1 && !rd.players.isEmpty()) results(t, on.isEmpty() ? rd.players.get(0) : on.get(0), false);
			else if (rd == t.round && rd.turn == seat && shedding(t.game) && !rd.players.isEmpty()) {
				rd.turn = nextPlayer(rd, seat);
				turn(t);
			}
		}
		String leaver = s.account.name;
		t.leave(s);
		String owner = t.owner;
		Session.Body body = out -> {
			out.writeShort(t.id);
			out.writeUTF(owner);
			out.writeUTF(leaver);
		};
		all(t, 16, body);
		if (betting(t.game)) send(s, 9, out -> out.writeLong(s.account.money)); // the stack is back in the account
		send(s, 16, body);
	}

	@Override
	public void onClose(Session session) {
		Tables.Table t = tables.of(session);
		if (t != null) {
			synchronized (t) {
				Round rd = t.round;
				if (rd != null && shedding(t.game) && rd.players.contains(t.seatOf(session)) && connected(t, rd, session).size() >= 2) {
					// the game goes on among the others; the seat and hand wait for the player until it ends
					rd.away.add(session);
					rd.leaving.add(session);
					skipAway(t);
				} else {
					leave(t, session, true);
				}
			}
		}
	}
}
