/*
 * Orders TableEntry items by betLevel alone, lowest first, so entries with equal betLevel compare
 * as equal whatever their minMoney.
 */
package app.network.handler;

import java.util.Comparator;

import app.model.TableEntry;

final class SortByIndexAscending
implements Comparator {
	final MessageHandler owner;

	SortByIndexAscending(MessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(Object aObj, Object bObj) {
		TableEntry a = (TableEntry)aObj;
		TableEntry b = (TableEntry)bObj;
		return Long.compare(a.betLevel, b.betLevel);
	}
}
