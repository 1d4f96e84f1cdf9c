/*
 * Public fields; cards starts as an empty array, so a player with no cards needs no null check.
 */
package app.model;

/** One line of a round summary (message -88): name, place, money won, hand type and score, cards. */
public class RoundPlayer {
	public String name = "";
	public int rank;
	public long money;
	public byte type;
	public byte score;
	public byte[] cards = new byte[0];
}
