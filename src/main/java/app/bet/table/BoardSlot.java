/*
 * One piece on the Board, drawn relative to the board's current position. Its texture starts as
 * the board's whiteTexture, and setOffset places it relative to the board's x and y.
 */
package app.bet.table;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
final class BoardSlot {
	// ------------------------------------------------------------------------------------
	float offsetX;
	float offsetY;
	final Board board;
	// ------------------------------------------------------------------------------------
	TextureRegion texture;
	// ------------------------------------------------------------------------------------

	public BoardSlot(Board board) {
		this.board = board;
		// Reads the board's whiteTexture, so the Board has to load its textures before it creates
		// slots.
		texture = board.whiteTexture;
	}


	// ------------------------------------------------------------------------------------
	public final void setOffset(float x, float y) {
		offsetX = x;
		offsetY = y;
	}
	// ------------------------------------------------------------------------------------
	public final void draw(com.badlogic.gdx.graphics.g2d.Batch batch) {
		// Drawn at the region's own size; board.x and board.y are read on every draw, so moving
		// the board moves every slot.
		batch.draw(texture, board.x + offsetX, board.y + offsetY);
	}
	// ------------------------------------------------------------------------------------
}
