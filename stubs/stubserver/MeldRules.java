package stubserver;

import java.util.ArrayList;
import java.util.List;

import app.poker.HandEvaluator;

/**
 * Stand-in rules for CardTableModule: Phỏm melds (three or more of a rank, or a run of three or
 * more in a suit with the ace low), Mậu Binh chi (back and middle five cards, front three), hands
 * compared by HandEvaluator (Mậu Binh chi, Poker, Xì tố) and the Liêng order.
 * Cards are ids suit*13 + v, v 0 = '3' ... 10 = 'K', 11 = 'A', 12 = '2'.
 */
final class MeldRules {
	private MeldRules() {
	}

	/** Phỏm rank: A 1, 2 2, 3 3 ... K 13. */
	static int rank(int c) {
		return (c % 13 + 2) % 13 + 1;
	}

	static int card(int suit, int rank) {
		return suit * 13 + (rank + 10) % 13;
	}

	/** The melds of a hand: runs first or sets first, whichever leaves fewer points. */
	static List<List<Integer>> melds(int[] hand) {
		List<List<Integer>> a = take(hand, true), b = take(hand, false);
		return points(leftover(hand, a)) <= points(leftover(hand, b)) ? a : b;
	}

	private static List<List<Integer>> take(int[] hand, boolean runsFirst) {
		List<Integer> left = new ArrayList<Integer>();
		for (int c : hand) left.add(c);
		List<List<Integer>> out = new ArrayList<List<Integer>>();
		for (int pass = 0; pass < 2; pass++) {
			if ((pass == 0) == runsFirst) runs(left, out);
			else sets(left, out);
		}
		return out;
	}

	private static void sets(List<Integer> left, List<List<Integer>> out) {
		for (int r = 1; r <= 13; r++) {
			List<Integer> m = new ArrayList<Integer>();
			for (int c : left) if (rank(c) == r) m.add(c);
			if (m.size() >= 3) {
				out.add(m);
				left.removeAll(m);
			}
		}
	}

	private static void runs(List<Integer> left, List<List<Integer>> out) {
		for (int s = 0; s < 4; s++) {
			List<Integer> m = new ArrayList<Integer>();
			for (int r = 1; r <= 14; r++) {
				if (r <= 13 && left.contains(card(s, r))) {
					m.add(card(s, r));
					continue;
				}
				if (m.size() >= 3) {
					out.add(m);
					left.removeAll(m);
				}
				m = new ArrayList<Integer>();
			}
		}
	}

	/** The cards of the hand in no meld. */
	static List<Integer> leftover(int[] hand, List<List<Integer>> melds) {
		List<Integer> l = new ArrayList<Integer>();
		for (int c : hand) l.add(c);
		for (List<Integer> m : melds) l.removeAll(m);
		return l;
	}

	static int points(List<Integer> cards) {
		int p = 0;
		for (int c : cards) p += rank(c);
		return p;
	}

	/** A meld the card extends (a fourth of a rank, or the next card at either end of a run), or null. */
	static List<Integer> extended(List<List<Integer>> melds, int c) {
		for (List<Integer> m : melds) {
			if (rank(m.get(0)) == rank(m.get(1))) {
				if (m.size() < 4 && rank(c) == rank(m.get(0))) return m;
				continue;
			}
			int lo = 14, hi = 0;
			for (int x : m) {
				lo = Math.min(lo, rank(x));
				hi = Math.max(hi, rank(x));
			}
			if (c / 13 == m.get(0) / 13 && (rank(c) == lo - 1 || rank(c) == hi + 1)) return m;
		}
		return null;
	}

	/** Phỏm eat: the card makes a meld with two or more cards of the hand. */
	static boolean joins(int[] hand, int c) {
		int same = 0;
		boolean[] suit = new boolean[15];
		for (int x : hand) {
			if (rank(x) == rank(c)) same++;
			if (x / 13 == c / 13) suit[rank(x)] = true;
		}
		suit[rank(c)] = true;
		for (int lo = Math.max(1, rank(c) - 2); lo <= rank(c); lo++) {
			if (lo + 2 <= 13 && suit[lo] && suit[lo + 1] && suit[lo + 2]) return true;
		}
		return same >= 2;
	}

	/** Mậu Binh: back (the best five), middle (the best five of the rest), front (the last three). */
	static int[] arrange(int[] hand) {
		int[] back = best(hand);
		int[] rest = minus(hand, back);
		int[] middle = best(rest);
		int[] front = minus(rest, middle);
		int[] r = new int[hand.length];
		System.arraycopy(back, 0, r, 0, 5);
		System.arraycopy(middle, 0, r, 5, 5);
		System.arraycopy(front, 0, r, 10, front.length);
		return r;
	}

	/** Chi k (0 back, 1 middle, 2 front) of an arranged hand. */
	static int[] chi(int[] arranged, int k) {
		return java.util.Arrays.copyOfRange(arranged, k * 5, k == 2 ? arranged.length : k * 5 + 5);
	}

	private static int[] best(int[] cards) {
		int[] top = null;
		for (int mask = 0; mask < 1 << cards.length; mask++) {
			if (Integer.bitCount(mask) != 5) continue;
			int[] h = new int[5];
			int k = 0;
			for (int i = 0; i < cards.length; i++) if ((mask >> i & 1) != 0) h[k++] = cards[i];
			if (top == null || compare(h, top) > 0) top = h;
		}
		return top;
	}

	private static int[] minus(int[] all, int[] some) {
		List<Integer> l = new ArrayList<Integer>();
		for (int c : all) l.add(c);
		for (int c : some) l.remove((Integer) c);
		return l.stream().mapToInt(Integer::intValue).toArray();
	}

	/** Which of two hands (a chi, or hole cards with the board) is stronger by HandEvaluator: 1 a, -1 b, 0 neither. */
	static int compare(int[] a, int[] b) {
		return HandEvaluator.compareHands(a.clone(), b.clone()) ? 1 : HandEvaluator.compareHands(b.clone(), a.clone()) ? -1 : 0;
	}

	/**
	 * Liêng: a hand's place in the order. The client's guide (GameRulesPanel.rulesTexts, Liêng) puts a
	 * sáp (three of a rank) above all and then the hand of the highest value; the values go as its
	 * Liêng drawer (WaitingOverlay) lists them: liêng (three in sequence), ảnh (three of J, Q, K),
	 * then points (A 1 ... 9, a 10 or a face 10; mod 10). Ties go to the highest card (A high), then its suit.
	 */
	static int lieng(int[] hand) {
		int[] r = new int[hand.length];
		int points = 0, high = 0;
		for (int i = 0; i < hand.length; i++) {
			r[i] = rank(hand[i]);
			points += Math.min(r[i], 10);
			high = Math.max(high, (r[i] == 1 ? 14 : r[i]) * 4 + hand[i] / 13);
		}
		java.util.Arrays.sort(r);
		boolean sap = r[0] == r[2], run = r[1] == r[0] + 1 && r[2] == r[1] + 1 || r[0] == 1 && r[1] == 12 && r[2] == 13;
		int kind = sap ? 3 : run ? 2 : r[0] >= 11 ? 1 : 0;
		return kind * 10000 + (kind == 0 ? points % 10 * 100 : 0) + high;
	}

	/** Mậu Binh: an arranged hand is fouled (binh lủng) when a chi beats the chi before it. */
	static boolean fouled(int[] arranged) {
		return compare(chi(arranged, 1), chi(arranged, 0)) > 0 || compare(chi(arranged, 2), chi(arranged, 1)) > 0;
	}
}
