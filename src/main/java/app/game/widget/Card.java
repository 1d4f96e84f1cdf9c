/*
 * Draws one card from the main atlas. setValue turns a card id into an atlas region name, through
 * cardValues when the static mode is 1. draw paints that region, raised when selected and framed
 * when highlighted, and then any child actors. mode is shared by every card and is read only
 * inside setValue, so a change applies to cards given a value afterwards, not to cards already
 * showing.
 */
package app.game.widget;

import app.assets.Assets;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * A playing card on a table. value is the card id (suit*13 + v, v 0 = '3' ... 12 = '2'; 52 is the
 * back). A selected card is drawn raised; a highlighted one gets the "bg_bai" frame on top.
 */
public class Card extends Group {

	/** Maps a card id (value 0 = '3' ... 12 = '2') to a standard index whose %13 + 1 is the rank, 1 = ace. */
	public static final int[] cardValues = { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 0,
			1, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 13, 14, 28, 29, 30,
			31, 32, 33, 34, 35, 36, 37, 38, 26, 27, 41, 42, 43, 44, 45, 46, 47,
			48, 49, 50, 51, 39, 40, 52 };

	/**
	 * SMALL scales both sides, so a small card is 70 * 0.6 = 42 by 95 * 0.6 = 57 px.
	 */
	private static final float WIDTH = 70.0F, HEIGHT = 95.0F, SMALL = 0.6F;
	/** Card skin mode set per game (MessageHandler.onGameType): 1 = ids in Tiến Lên order, mapped through cardValues; 0 = ids are atlas indexes. */
	private static int mode = 1;

	public int value = 52;
	public boolean selected;
	public boolean highlighted;
	/**
	 * The region found by the last setValue. It is null when the atlas has no region of that name,
	 * and draw then skips the face but still draws the frame and children.
	 */
	private TextureRegion face;

	public Card() {
		setSize(WIDTH, HEIGHT);
		setValue(52);
	}

	/** A small card, as in the hand-rank drawer rows. */
	public Card(byte value) {
		// The size is set before setValue because setValue places the origin at the centre of the
		// current size.
		setSize(smallCardWidth(), smallCardHeight());
		setValue(value);
	}

	public static void setMode(int m) {
		mode = m;
	}

	public static float cardWidth() {
		return WIDTH;
	}

	public static float cardHeight() {
		return HEIGHT;
	}

	public static float smallCardWidth() {
		return WIDTH * SMALL;
	}

	public static float smallCardHeight() {
		return HEIGHT * SMALL;
	}

	/** Shows card id v; ids outside 0..51 show the back. */
	public void setValue(int v) {
		// Anything below 0 or above 52 is clamped to 52, so both -1 and 60 show the back.
		value = v < 0 || v > 52 ? 52 : v;
		// Example: with mode 1, id 12 reads cardValues[12] = 1 and shows region "bai1". With mode
		// 0 the same id shows "bai12". Id 52 shows "baiup" in either mode.
		int index = value == 52 ? 52 : mode == 1 ? cardValues[value] : value;
		face = Assets.getInstance().atlasMain.findRegion(index == 52 ? "baiup" : "bai" + index);
		setOrigin(getWidth() / 2.0F, getHeight() / 2.0F);
	}

	public void setSelected(boolean s) {
		selected = s;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// A selected card is lifted by a fifth of its height: 19 px for a full card and 11.4 px
		// for a small one.
		float y = getY() + (selected ? getHeight() * 0.2F : 0.0F);
		if (face != null) {
			// The card's alpha is multiplied by the parent's, so fades on the pile or the table
			// reach the card.
			batch.setColor(getColor().r, getColor().g, getColor().b, getColor().a * parentAlpha);
			batch.draw(face, getX(), y, getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
		}
		if (highlighted) {
			TextureRegion frame = Assets.getInstance().atlasMain.findRegion("bg_bai");
			if (frame != null) {
				batch.draw(frame, getX(), y, getOriginX(), getOriginY(), getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());
			}
		}
		// Children are drawn after the face and the frame, so they appear on top of both.
		super.draw(batch, parentAlpha);
	}
}
