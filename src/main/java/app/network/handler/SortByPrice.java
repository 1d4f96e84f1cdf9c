package app.network.handler;

import java.util.Comparator;

import app.model.Card;

/** Exchange cards, by price ascending. */
final class SortByStake
implements Comparator<Card> {
	final MessageHandler owner;

	SortByStake(MessageHandler owner) {
		this.owner = owner;
	}

	@Override
	public final int compare(Card a2, Card b2) {
		return Long.compare(a2.price, b2.price);
	}
}
