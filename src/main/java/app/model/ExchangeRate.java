/*
 * The constructor sets both fields, which stay public and can be changed afterwards.
 */
package app.model;

/** One row of the top-up rate table: money VNĐ gives coins Xu (server message -69). */
public class ExchangeRate {
	public int money;
	public int coins;

	public ExchangeRate(int money, int coins) {
		this.money = money;
		this.coins = coins;
	}
}
