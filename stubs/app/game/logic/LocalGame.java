package app.game.logic;

/**
 * Stands in for the locally played game (game id 10), which is not part of the source. The game
 * list never offers id 10 (LobbyScreen's id array), so MenuButton never reaches open().
 */
public final class LocalGame {
	private LocalGame() {
	}

	/** There is no local game to start. */
	public static void open() {
	}
}
