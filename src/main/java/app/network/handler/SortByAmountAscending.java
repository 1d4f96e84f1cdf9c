package app.network.handler;

import java.util.Comparator;

import app.ranking.Entry;

final class SortByAmountAscending
implements Comparator {
	final MessageHandler owner;

	SortByAmountAscending(MessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(Object aObj, Object bObj) {
		Entry a2 = (Entry)aObj;
		Entry b2 = (Entry)bObj;
		return (int)(a2.amount - b2.amount);
	}
}
