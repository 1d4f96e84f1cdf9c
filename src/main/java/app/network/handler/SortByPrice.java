/*
 * Comparator that orders cards by their long price field, using Long.compare so no subtraction can
 * overflow.
 */
package app.network.handler;

import java.util.Comparator;

import app.model.Card;

/** Exchange cards, by price ascending. */
final class SortByPrice
implements Comparator<Card> {
	final MessageHandler owner;

	SortByPrice(MessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(Card a, Card b) {
		return Long.compare(a.price, b.price);
	}
}
