package stubserver;

import java.util.ArrayList;
import java.util.List;

import app.poker.HandEvaluator;

/**
 * Stand-in rules for CardTableModule: Phỏm melds (three or more of a rank, or a run of three or
 * more in a suit with the ace low) and Mậu Binh chi (back and middle five cards, front three).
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
		long most = -1;
		for (int mask = 0; mask < 1 << cards.length; mask++) {
			if (Integer.bitCount(mask) != 5) continue;
			int[] h = new int[5];
			int k = 0;
			for (int i = 0; i < cards.length; i++) if ((mask >> i & 1) != 0) h[k++] = cards[i];
			long s = strength(h);
			if (s > most) {
				most = s;
				top = h;
			}
		}
		return top;
	}

	private static int[] minus(int[] all, int[] some) {
		List<Integer> l = new ArrayList<Integer>();
		for (int c : all) l.add(c);
		for (int c : some) l.remove((Integer) c);
		return l.stream().mapToInt(Integer::intValue).toArray();
	}

	/** A chi's strength: HandEvaluator's hand type (a front of three: pair 1, triple 3), then its highest card (A high, 2 low). */
	static long strength(int[] chi) {
		int type = 0, high = 0;
		if (chi.length == 5) {
			type = HandEvaluator.evaluateHand(chi.clone());
		} else {
			for (int x : chi) {
				int same = 0;
				for (int y : chi) if (x % 13 == y % 13) same++;
				type = Math.max(type, same == 3 ? 3 : same == 2 ? 1 : 0);
			}
		}
		for (int x : chi) high = Math.max(high, (x % 13 + 1) % 13 * 4 + x / 13);
		return type * 100L + high;
	}
}
