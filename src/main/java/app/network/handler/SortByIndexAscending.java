package app.network.handler;

import java.util.Comparator;

import app.ranking.Entry;

final class SortByIndexAscending
implements Comparator {
	final MessageHandler owner;

	SortByIndexAscending(MessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(Object aObj, Object bObj) {
		Entry a2 = (Entry)aObj;
		Entry b2 = (Entry)bObj;
		return a2.index - b2.index;
	}
}
