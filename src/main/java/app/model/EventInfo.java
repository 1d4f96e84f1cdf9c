/*
 * Public fields; title and url start as empty strings rather than null.
 */
package app.model;

/** One event (server message -54): GameState.events. */
public class EventInfo {
	public int id;
	public String title = "";
	public String url = "";
}
