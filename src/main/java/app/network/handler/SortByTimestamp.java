/*
 * Comparator that orders top players by their int level field, lowest first, through plain
 * subtraction.
 */
package app.network.handler;

import java.util.Comparator;

import app.model.TopPlayer;

/** Agents (top-up dialog), by level ascending. */
final class SortByTimestamp
implements Comparator<TopPlayer> {
	final MessageHandler owner;

	SortByTimestamp(MessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(TopPlayer a, TopPlayer b) {
		return a.level - b.level;
	}
}
