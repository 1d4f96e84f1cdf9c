/*
 * Holds an array of control points together with the binomial coefficients for a curve order, and
 * recomputes the coefficients whenever the order is set.
 */
package app.poker;

import com.badlogic.gdx.math.Vector2;
public final class BezierCurve {
	
	public Vector2 startPoint = new Vector2(),
	   endPoint = new Vector2();
		
    public Vector2[] points;
	
    public float targetValue = 0f,
	            currentValue = 0f;

	public float[] coefficients;
	
	public int order;
	
	public BezierCurve(Vector2[] pointList) {
		this.points = pointList;
		
		// Order 0 yields the single coefficient 1.
		this.order = 0;
		
		this.coefficients = binomialCoefficients(this.order);
	}
	
	/**
	 * Builds row n of Pascal's triangle as floats, each entry n!/(i!(n-i)!); for example, order 3
	 * gives 1, 3, 3, 1.
	 */
	private static float[] binomialCoefficients(int order) {
		float[] coeffs = new float[order + 1];
		for (int i = 0; i<=order; i++) {
			coeffs[i] = (MathUtil.factorial(order)) / (MathUtil.factorial(i) * (MathUtil.factorial(order - i)));
		}
		
		return coeffs;
	}
	
	public final void setPoints(Vector2[] points) {
		this.points = points;
		// Order 1 gives the coefficients 1, 1.
		this.order = 1;
		this.coefficients = binomialCoefficients(this.order);
	}
}
