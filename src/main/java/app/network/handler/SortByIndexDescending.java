/*
 * Orders TableEntry items by betLevel alone, highest first. For example, betLevel 7 sorts before
 * 3, and equal levels tie.
 */
package app.network.handler;

import java.util.Comparator;

import app.model.TableEntry;

final class SortByIndexDescending
implements Comparator {
	final MessageHandler owner;

	SortByIndexDescending(MessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(Object aObj, Object bObj) {
		TableEntry a = (TableEntry)aObj;
		TableEntry b = (TableEntry)bObj;
		return Long.compare(b.betLevel, a.betLevel);
	}
}
