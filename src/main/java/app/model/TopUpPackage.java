/*
 * Same three fields as CoinPackage, held as a separate type for the package the player chose.
 */
package app.model;

/** The package chosen on the in-app purchase screen. */
public class TopUpPackage {
	public String name;
	public int price;
	public int coins;
}
