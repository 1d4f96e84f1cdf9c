/*
 * Comparator that orders history records by their long value field, smallest first, using
 * Long.compare rather than subtraction.
 */
package app.network.handler;

import java.util.Comparator;

import app.model.HistoryRecord;

/** Bet levels, ascending. */
final class SortByTableLevel
implements Comparator<HistoryRecord> {
	final MessageHandler owner;

	SortByTableLevel(MessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(HistoryRecord a, HistoryRecord b) {
		return Long.compare(a.value, b.value);
	}
}
