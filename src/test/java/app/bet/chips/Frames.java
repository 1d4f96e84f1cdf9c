/*
 * Each frame is its own render-thread round trip. Because t is a float sum, pass(1) runs about 20
 * frames.
 */
package app.bet.chips;

import app.GameHarness;

/**
 * Lets time pass for the window layer without waiting in real time: renders the router for the
 * given seconds in 50 ms frames on the render thread, so fades, delays and the menu's wheel finish.
 */
public final class Frames {
	private Frames() {
	}

	public static void pass(float seconds) throws Exception {
		for (float t = 0; t < seconds; t += 0.05f) {
			GameHarness.run(() -> GameHarness.router().render(0.05f));
		}
	}
}
