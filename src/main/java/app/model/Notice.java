/*
 * Plain record; enabled is false until set.
 */
package app.model;

/** One notice of the news list (server message 15). */
public class Notice {
	public int id;
	public String title;
	public int type;
	public String content;
	public boolean enabled;
}
