/*
 * Lazily created shared instance with no synchronization, so getInstance belongs on one thread.
 * records is final, so updates change its contents in place.
 */
package app.model;

import java.util.ArrayList;

/** The bet levels the server offers (message 13), in its order. */
public final class BetHistory {
	private static BetHistory instance;
	public final ArrayList<HistoryRecord> records = new ArrayList<HistoryRecord>();

	public static BetHistory getInstance() {
		if (instance == null) {
			instance = new BetHistory();
		}
		return instance;
	}
}
