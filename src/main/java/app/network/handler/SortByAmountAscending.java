/*
 * Orders TableEntry items by minMoney ascending and breaks ties by betLevel. For example, (100, 2)
 * sorts before (100, 5), and (50, 9) sorts before (100, 1).
 */
package app.network.handler;

import java.util.Comparator;

import app.model.TableEntry;

final class SortByAmountAscending
implements Comparator {
	final MessageHandler owner;

	SortByAmountAscending(MessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(Object aObj, Object bObj) {
		TableEntry a = (TableEntry)aObj;
		TableEntry b = (TableEntry)bObj;
		return a.minMoney != b.minMoney ? Long.compare(a.minMoney, b.minMoney) : Long.compare(a.betLevel, b.betLevel);
	}
}
