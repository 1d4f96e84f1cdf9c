/*
 * Plain data with public fields only; the strings start as null.
 */
package app.model;

/** One events page (server message 14): a picture and the link a tap opens. */
public class Banner {
	public int id;
	public String imageUrl;
	public String link;
}
