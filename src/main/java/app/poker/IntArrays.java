/*
 * Array helpers for the Tiến Lên evaluator. append grows an index or id list by one, reversed
 * flips a list, and decode splits an id by integer division and remainder by 13; cardInfo and
 * splitCard simply call decode.
 */
package app.poker;

/**
 * Small helpers on int arrays of card ids; a card id is suit * 13 + value.
 */
public final class IntArrays {

	/** Returns a new array with v added at the end; null counts as empty. */
	public static int[] append(int[] values, int v) {
		int n = values == null ? 0 : values.length;
		int[] result = new int[n + 1];
		if (n > 0) {
			System.arraycopy(values, 0, result, 0, n);
		}
		result[n] = v;
		return result;
	}

	/** Returns a reversed copy of values. */
	public static int[] reversed(int[] values) {
		int[] result = new int[values.length];
		for (int i = 0; i < values.length; i++) {
			result[i] = values[values.length - 1 - i];
		}
		return result;
	}

	/** Splits a card id into {suit, value}. */
	public static int[] decode(int id) {
		// For example, id 27 gives {2, 1}.
		return new int[] { id / 13, id % 13 };
	}

	public static int[] cardInfo(int id) {
		return decode(id);
	}

	public static int[] splitCard(int id) {
		return decode(id);
	}
}
