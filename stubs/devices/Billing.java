package devices;

/**
 * Stand-in for the phone store's in-app billing, which a desktop build does not have: every
 * purchase answers unpaid. Only a test's own call to {@link #setPaid} makes it answer paid.
 */
public final class Billing {
	private static volatile boolean paid;

	private Billing() {
	}

	/** For tests only: whether the purchases after this call answer paid. */
	public static void setPaid(boolean answer) {
		paid = answer;
	}

	/** Asks the store for the package at its price; true when the store took the payment. */
	public static boolean buy(String product, int price) {
		System.out.println("[billing] " + product + " for " + price + " VNĐ: " + (paid ? "paid" : "unpaid"));
		return paid;
	}
}
