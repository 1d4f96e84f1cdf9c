/*
 * Changes the server's card-table modules in place. shorten sets the declare time and the
 * auto-start delay. stack and shuffleWith replace the Random the module shuffles with, so a test
 * can choose which cards are dealt first.
 */
package stubserver;

/** Shortens the card-table module's delays for tests, or sets how it shuffles. */
public final class CardTableTimers {
	private CardTableTimers() {
	}

	/**
	 * Every CardTableModule gets both values; the seconds are narrowed to a byte.
	 */
	public static void shorten(GameServer server, int declareSeconds, long autoStartMillis) {
		for (Module m : server.modules) {
			if (m instanceof CardTableModule) {
				((CardTableModule) m).declareSeconds = (byte) declareSeconds;
				((CardTableModule) m).autoStartMillis = autoStartMillis;
			}
		}
	}

	/**
	 * The card-table module's shuffle puts these cards on top of the deck from now on: a round
	 * deals top[0], top[1], ... (each player's cards in turn, then the shared ones), the rest after.
	 */
	public static void stack(GameServer server, int... top) {
		// order is the deck as it must end up: every card not in top, in rising order, then top
		// reversed, so top[0] ends in the last place.
		java.util.List<Integer> order = new java.util.ArrayList<Integer>();
		for (int c = 0; c < 52; c++) order.add(c);
		for (int c : top) order.remove((Integer) c);
		for (int i = top.length - 1; i >= 0; i--) order.add(top[i]);
		shuffleWith(server, new java.util.Random() {
			java.util.List<Integer> deck;

			@Override
			public int nextInt(int bound) {
				// Collections.shuffle swaps place bound - 1 with the answer, from the last place down
				if (bound == 52) deck = new java.util.ArrayList<Integer>(java.util.stream.IntStream.range(0, 52).boxed().toList());
				// For place bound - 1 the card that order wants there is found in the copy, and
				// its place is both the swap partner and the answer; with top = {5}, the first
				// call finds 5 at place 5, swaps places 51 and 5 and returns 5.
				int j = deck.indexOf(order.get(bound - 1));
				java.util.Collections.swap(deck, bound - 1, j);
				return j;
			}
		});
	}

	/** The card-table module shuffles with this random from now on. */
	public static void shuffleWith(GameServer server, java.util.Random random) {
		// Applies to every CardTableModule and lasts until it is replaced.
		for (Module m : server.modules) {
			if (m instanceof CardTableModule) ((CardTableModule) m).random = random;
		}
	}
}
