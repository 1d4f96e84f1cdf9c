/*
 * Mutable record of one player's name, win, bet and five card values.
 */
package app.cards.ui;

public final class PlayerRecord {
	public String name;
	public long win, bet;
	public int cards[] = new int[5];
}
