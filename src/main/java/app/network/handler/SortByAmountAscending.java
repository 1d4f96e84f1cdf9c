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
		TableEntry a2 = (TableEntry)aObj;
		TableEntry b2 = (TableEntry)bObj;
		return a2.minMoney != b2.minMoney ? Long.compare(a2.minMoney, b2.minMoney) : Long.compare(a2.betLevel, b2.betLevel);
	}
}
