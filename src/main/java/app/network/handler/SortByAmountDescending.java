/*
 * Orders TableEntry items by minMoney descending, then by betLevel descending. For example, (100,
 * 5) sorts before (100, 2), and (100, 1) sorts before (50, 9).
 */
package app.network.handler;

import java.util.Comparator;

import app.model.TableEntry;

final class SortByAmountDescending
implements Comparator {
	final MessageHandler owner;

	SortByAmountDescending(MessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(Object aObj, Object bObj) {
		TableEntry a = (TableEntry)aObj;
		TableEntry b = (TableEntry)bObj;
		return b.minMoney != a.minMoney ? Long.compare(b.minMoney, a.minMoney) : Long.compare(b.betLevel, a.betLevel);
	}
}
