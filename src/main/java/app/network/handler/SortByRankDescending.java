/*
 * Comparator that puts table entries with more players first, by subtracting a's playerCount from
 * b's; equal counts give 0.
 */
package app.network.handler;

import java.util.Comparator;

import app.model.TableEntry;

/** Table list column 3, descending: the twin of SortByPriorityAscending. */
final class SortByRankDescending
implements Comparator<TableEntry> {
	final MessageHandler owner;

	SortByRankDescending(MessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(TableEntry a, TableEntry b) {
		return b.playerCount - a.playerCount;
	}
}
