package app.game.widget;

import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A playing card on a table.
 */
public class Card extends Group {

	/** Maps a card id (value 0 = '3' ... 12 = '2') to a standard index whose %13 + 1 is the rank, 1 = ace. */
	public static final int[] cardValues = { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 0,
			1, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 13, 14, 28, 29, 30,
			31, 32, 33, 34, 35, 36, 37, 38, 26, 27, 41, 42, 43, 44, 45, 46, 47,
			48, 49, 50, 51, 39, 40, 52 };
}
