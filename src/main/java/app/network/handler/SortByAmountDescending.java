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
		TableEntry a2 = (TableEntry)aObj;
		TableEntry b2 = (TableEntry)bObj;
		return b2.minMoney != a2.minMoney ? Long.compare(b2.minMoney, a2.minMoney) : Long.compare(b2.betLevel, a2.betLevel);
	}
}
