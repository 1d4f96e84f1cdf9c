package app.game.player;

import java.util.Arrays;

/**
 * A seat at a card table.
 */
public class PlayerSeat {

	/** Returns the card ids sorted by value, then by suit. */
	public static int[] normalize(int[] cards) {
		Integer[] sorted = new Integer[cards.length];
		for (int i = 0; i < cards.length; i++) {
			sorted[i] = cards[i];
		}
		Arrays.sort(sorted, (a, b) -> a % 13 != b % 13 ? a % 13 - b % 13 : a / 13 - b / 13);
		int[] result = new int[cards.length];
		for (int i = 0; i < cards.length; i++) {
			result[i] = sorted[i];
		}
		return result;
	}
}
