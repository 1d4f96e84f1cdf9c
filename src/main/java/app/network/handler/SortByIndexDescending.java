package app.network.handler;

import java.util.Comparator;

import app.ranking.Entry;

final class SortByIndexDescending
implements Comparator {
	final MessageHandler owner;

	SortByIndexDescending(MessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(Object aObj, Object bObj) {
		Entry a2 = (Entry)aObj;
		Entry b2 = (Entry)bObj;
		return b2.index - a2.index;
	}
}
