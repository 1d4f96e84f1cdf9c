/*
 * Maps a game id to a page of GameRulesPanel and returns that page's text. One shared panel is
 * built on first use.
 */
package app.ui.popup;

/** A game's rules text, as the rules window's pages have it (GameRulesPanel.rulesTexts). */
public final class GameRules {
	/** GameRulesPanel's page of each game id: 0 Phỏm, 1 Tiến Lên, 2 Xì tố, 3 Mậu Binh, 4 Ba Cây, 5 Liêng, 6 Sâm, 8 Poker, 9 Xóc Đĩa, 11 Tiến Lên solo; -1 none. */
	private static final int[] PAGE = { 1, 0, 3, 6, 5, 4, 7, -1, 2, 9, -1, 0 };
	private static GameRulesPanel pages;

	private GameRules() {
	}

	/** The rules of this game, or "" for an id without a page. */
	public static String of(int game) {
		// Ids outside 0 to 11, or ids mapped to -1, return "" before any panel is built. For
		// example, of(7) reads PAGE[7] = -1 and returns "".
		if (game < 0 || game >= PAGE.length || PAGE[game] < 0) return "";
		if (pages == null) pages = new GameRulesPanel(null);
		return pages.rulesText(PAGE[game]);
	}
}
