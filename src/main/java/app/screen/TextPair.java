/*
 * Two strings, both starting empty, plus the GameState that created them.
 */
package app.screen;

public final class TextPair {
	public String first;
	public String second;
	final GameState owner;

	public TextPair(GameState state) {
		owner = state;
		first = "";
		second = "";
	}
}
