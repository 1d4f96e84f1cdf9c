/*
 * Orders TableEntry items by playerCount, fewest first, by returning the raw difference. For
 * example, 3 against 7 gives -4. Objects that are not TableEntry throw ClassCastException.
 */
package app.network.handler;

import java.util.Comparator;

import app.model.TableEntry;

final class SortByPriorityAscending
implements Comparator {
	final MessageHandler owner;

	SortByPriorityAscending(MessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(Object aObj, Object bObj) {
		TableEntry a = (TableEntry)aObj;
		TableEntry b = (TableEntry)bObj;
		return a.playerCount - b.playerCount;
	}
}
