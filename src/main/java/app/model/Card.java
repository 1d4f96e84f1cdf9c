/*
 * Plain record with public fields. imageKey starts as an empty string while the other strings
 * start null, so only imageKey can be read without a null check before it is filled.
 */
package app.model;

/**
 * A reward the player can exchange coins for (server message -58). minBalance is the balance that
 * must remain after paying price; imageKey is the picture to load (the record's description).
 */
public class Card {
	public int id;
	public int active;
	public String name;
	public long value;
	public String provider;
	public long price;
	public long minBalance;
	public String code;
	public String imageKey = "";
}
