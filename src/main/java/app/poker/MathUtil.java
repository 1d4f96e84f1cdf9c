/*
 * Recursive float factorial in which any n up to 1, including negative values, gives 1.
 */
package app.poker;

public final class MathUtil {
	
	public static float factorial(int n) {
		if (n <= 1) return 1;
		
		return factorial(n-1)*n;
	}
}
