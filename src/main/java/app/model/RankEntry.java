/*
 * Public fields; name starts as an empty string and the numbers at 0.
 */
package app.model;

/** One row of the rankings (server message -71): name, avatar number, coins; rank is the 1-based position. */
public class RankEntry {
	public String name = "";
	public int avatarId;
	public long gold;
	public int rank;
}
