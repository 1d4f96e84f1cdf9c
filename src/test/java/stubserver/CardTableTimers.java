package stubserver;

/** Shortens the card-table module's delays for tests, or sets how it shuffles. */
public final class CardTableTimers {
	private CardTableTimers() {
	}

	public static void shorten(GameServer server, int declareSeconds, long autoStartMillis) {
		for (Module m : server.modules) {
			if (m instanceof CardTableModule) {
				((CardTableModule) m).declareSeconds = (byte) declareSeconds;
				((CardTableModule) m).autoStartMillis = autoStartMillis;
			}
		}
	}

	/** The card-table module shuffles with this random from now on. */
	public static void shuffleWith(GameServer server, java.util.Random random) {
		for (Module m : server.modules) {
			if (m instanceof CardTableModule) ((CardTableModule) m).random = random;
		}
	}
}
