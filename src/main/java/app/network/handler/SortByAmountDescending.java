package app.network.handler;

import java.util.Comparator;

import app.ranking.Entry;

final class SortByAmountDescending
implements Comparator {
	final MessageHandler owner;

	SortByAmountDescending(MessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(Object aObj, Object bObj) {
		Entry a2 = (Entry)aObj;
		Entry b2 = (Entry)bObj;
		return (int)(b2.amount - a2.amount);
	}
}
