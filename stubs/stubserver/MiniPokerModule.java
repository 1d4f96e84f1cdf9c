package stubserver;

import app.game.widget.Card;
import app.poker.HandEvaluator;

import java.io.DataOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Stands in for the game server's mini poker: requests 11 open, 10 [byte level] spin, 18 own
 * history, 23 top winners. Replies: 12 jackpots, 9 balance after the stake, 10 the hand
 * [byte type, int 5, 5 card ids, long 0, long win], 22 a new history or top line, 18 and 23
 * lists (oldest or smallest first: the client puts each entry it reads at the top).
 * The hand type is the client's frame "mnpk"+type and its payout table (HandRankList):
 * HandEvaluator's code for two pair .. straight flush (2..8), 1 for a pair of J or better, 9 for
 * the royal flush, which pays the level's jackpot. The client credits the win itself 3.6 s after
 * the reply, so the balance sent first holds only the stake taken.
 */
final class MiniPokerModule implements Module {

	static final long[] STAKES = { 100, 1000, 10000 };
	/** Payout per hand type 0..8 as a multiple of the stake, times 10. */
	static final long[] PAYOUT_X10 = { 0, 25, 50, 80, 130, 200, 500, 1500, 10000 };
	static final long JACKPOT_SEED = 5000;

	static final class Spin {
		String name, displayName;
		long bet, win;
		final int[] cards = new int[5];
	}

	private final Random random = new Random();
	private final long[] jackpots = new long[3];
	final Map<String, List<Spin>> history = new HashMap<String, List<Spin>>();
	/** Biggest wins, smallest first. */
	final List<Spin> top = new ArrayList<Spin>();

	MiniPokerModule(GameServer server) {
		for (int i = 0; i < 3; i++) {
			jackpots[i] = STAKES[i] * JACKPOT_SEED;
		}
	}

	@Override
	public synchronized boolean handle(Session session, Request request) throws IOException {
		switch (request.command) {
		case 11:
			sendJackpots(session);
			return true;
		case 10:
			spin(session, request.in.readByte());
			return true;
		case 18:
			List<Spin> mine = session.account == null ? null : history.get(session.account.name);
			sendList(session, 18, mine == null ? new ArrayList<Spin>() : mine, false);
			return true;
		case 23:
			sendList(session, 23, top, true);
			return true;
		default:
			return false;
		}
	}

	/** Hand type 0..9 of five card ids, as described above. */
	static int handType(int[] cards) {
		int code = HandEvaluator.evaluateHand(cards.clone());
		int[] count = new int[14];
		for (int c : cards) {
			count[Card.cardValues[c] % 13 + 1]++;
		}
		if (code == 8 && count[1] > 0 && count[13] > 0) {
			return 9;
		}
		if (code == 1) {
			return count[1] == 2 || count[11] == 2 || count[12] == 2 || count[13] == 2 ? 1 : 0;
		}
		return code;
	}

	private void spin(Session session, byte level) throws IOException {
		Account account = session.account;
		if (account == null || level < 0 || level > 2) {
			return;
		}
		long stake = STAKES[level];
		Spin spin = new Spin();
		for (int i = 0; i < 5; i++) {
			int c;
			do {
				c = random.nextInt(52);
			} while (contains(spin.cards, i, c));
			spin.cards[i] = c;
		}
		// Short of money: the reels still stop, on a hand that is neither paid nor charged.
		boolean charged = account.money >= stake;
		int type = charged ? handType(spin.cards) : 0;
		long win = 0;
		if (charged) {
			account.money -= stake;
			jackpots[level] += stake / 100;
			if (type == 9) {
				win = jackpots[level];
				jackpots[level] = stake * JACKPOT_SEED;
			} else {
				win = stake * PAYOUT_X10[type] / 10;
			}
		}
		long balance = account.money;
		account.money += win;
		long paid = win;
		session.send(9, out -> out.writeLong(balance));
		session.send(10, out -> {
			out.writeByte(type);
			out.writeInt(5);
			for (int c : spin.cards) {
				out.writeByte(c);
			}
			out.writeLong(0);
			out.writeLong(paid);
		});
		sendJackpots(session);
		if (!charged) {
			return;
		}
		spin.name = new SimpleDateFormat("dd/MM HH:mm:ss").format(new Date());
		spin.bet = stake;
		spin.win = win;
		List<Spin> mine = history.computeIfAbsent(account.name, n -> new ArrayList<Spin>());
		mine.add(spin);
		if (mine.size() > 60) {
			mine.remove(0);
		}
		session.send(22, out -> {
			out.writeByte(1);
			writeSpin(out, spin, false);
		});
		if (win > 0) {
			Spin winner = new Spin();
			winner.name = account.name;
			winner.displayName = account.displayName;
			winner.bet = stake;
			winner.win = win;
			System.arraycopy(spin.cards, 0, winner.cards, 0, 5);
			int at = 0;
			while (at < top.size() && top.get(at).win <= win) {
				at++;
			}
			top.add(at, winner);
			if (top.size() > 60) {
				top.remove(0);
			}
			if (top.contains(winner)) {
				session.send(22, out -> {
					out.writeByte(0);
					writeSpin(out, winner, true);
				});
			}
		}
	}

	private static boolean contains(int[] cards, int n, int c) {
		for (int i = 0; i < n; i++) {
			if (cards[i] == c) {
				return true;
			}
		}
		return false;
	}

	private void sendJackpots(Session session) throws IOException {
		session.send(12, out -> {
			for (long j : jackpots) {
				out.writeLong(j);
			}
		});
	}

	private static void sendList(Session session, int command, List<Spin> list, boolean withDisplayName) throws IOException {
		session.send(command, out -> {
			out.writeInt(list.size());
			for (Spin s : list) {
				writeSpin(out, s, withDisplayName);
			}
		});
	}

	private static void writeSpin(DataOutputStream out, Spin s, boolean withDisplayName) throws IOException {
		out.writeUTF(s.name);
		if (withDisplayName) {
			out.writeUTF(s.displayName);
		}
		out.writeLong(s.bet);
		out.writeLong(s.win);
		out.writeInt(s.cards.length);
		for (int c : s.cards) {
			out.writeByte(c);
		}
	}
}
