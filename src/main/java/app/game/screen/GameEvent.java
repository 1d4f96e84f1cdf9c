/*
 * Names the stages; setScreen maps TABLE, through its default case, to gameView.
 */
package app.game.screen;

/** The stages ScreenRouter.setScreen switches between. */
public enum GameEvent {
	LOGIN, HOME, GAME_LIST, TABLE_LIST, TABLE
}
