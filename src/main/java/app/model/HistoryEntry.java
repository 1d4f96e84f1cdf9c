/*
 * Plain record; time is kept as a String and is not parsed here.
 */
package app.model;

/** One coin transfer in the history (server message -73). */
public class HistoryEntry {
	public long amount;
	public long balance;
	public String time;
}
