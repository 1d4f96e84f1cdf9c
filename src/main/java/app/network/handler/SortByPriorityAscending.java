package app.network.handler;

import java.util.Comparator;

import app.ranking.Entry;

final class SortByPriorityAscending
implements Comparator {
	final MessageHandler owner;

	SortByPriorityAscending(MessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(Object aObj, Object bObj) {
		Entry a2 = (Entry)aObj;
		Entry b2 = (Entry)bObj;
		return a2.priority - b2.priority;
	}
}
