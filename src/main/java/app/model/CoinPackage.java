/*
 * Public fields only; price and coins are ints, so each stays within 2^31 - 1.
 */
package app.model;

/** An in-app coin package (server message -68): its name, price and coins. */
public class CoinPackage {
	public String name;
	public int price;
	public int coins;
}
