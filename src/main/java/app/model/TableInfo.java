/*
 * Plain record with public fields. The strings start empty and the flags false, so an entry that
 * is only partly filled reads as not the owner, not the local player and not ready.
 */
package app.model;

/** A player at a card table, as messages -83 (enter table) and 19 (player joined) send it. */
public class TableInfo {
	public String username = "";
	public String displayName = "";
	public String avatar = "";
	public int level;
	/** Seat index as the server sends it (relative to the receiving client: 0 is the client's own seat). */
	public int seat;
	public int originalSeat;
	public long money;
	public long experience;
	public boolean isOwner;
	public boolean isMe;
	public boolean isReady;
}
