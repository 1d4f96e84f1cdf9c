/*
 * Mutable holder for one player's names, bet, win and five card values.
 */
package app.cards.ui;

public final class PlayerInfo {
	public String name = "";
	public String displayName = "";
	public long bet, win;
	public int cards[] = new int[5];
}
