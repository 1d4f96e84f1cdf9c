/*
 * Plain record; statusText starts empty while the other strings start null.
 */
package app.model;

/** One row of the reward-exchange history (server message -59); code cancels it (request 39). */
public class Item2 {
	public String code;
	public String time;
	public int status;
	public String description;
	public String statusText = "";
}
