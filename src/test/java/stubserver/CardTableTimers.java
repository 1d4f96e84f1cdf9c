package stubserver;

/** Shortens the card-table module's delays for tests. */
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
}
