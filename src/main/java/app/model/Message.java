/*
 * Plain record with public fields; read is an int flag, not a boolean.
 */
package app.model;

/** One mail in the inbox (server message 51). read is 0 until the mail is opened. */
public class Message {
	public int id;
	public String time;
	public String content;
	public String sender;
	public int read;
}
