/*
 * The constructor fills all three fields in the order name, displayName, value; they stay public
 * and changeable.
 */
package app.model;

/** A free player who can be invited (server message -74); invited by name. */
public class Item {
	public String name;
	public String displayName;
	public String value;

	public Item(String name, String displayName, String value) {
		this.name = name;
		this.displayName = displayName;
		this.value = value;
	}
}
