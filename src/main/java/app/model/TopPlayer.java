/*
 * Public fields; level is a short and money a long.
 */
package app.model;

/** One agent of the top-up dialog (server message -67), sorted by level. */
public class TopPlayer {
	public String name = "";
	public String displayName = "";
	public short level;
	public long money;
}
