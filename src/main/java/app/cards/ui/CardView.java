/*
 * Actor that draws one card face or the card back at 85% of its atlas size, with an optional
 * highlight overlay drawn on top at the same position, scale and rotation.
 */
package app.cards.ui;

import app.assets.Assets;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Group;

public final class CardView extends Group {
	/**
	 * Maps a card index to a slot in cardTextures; entry 52 maps to slot 52, the back.
	 */
	private final int cardOrder[] = { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 0,
			1, 15, 16, 17, 18, 19, 20, 21, 22, 23, 24, 25, 13, 14, 28, 29, 30,
			31, 32, 33, 34, 35, 36, 37, 38, 26, 27, 41, 42, 43, 44, 45, 46, 47,
			48, 49, 50, 51, 39, 40, 52 };

	private TextureRegion currentTexture;
	private int index;
	public boolean highlighted = false;

	private final float cardScale = 0.85f;

	private TextureRegion cardTextures[];
	private TextureRegion highlightTexture;

	public CardView() {

		// Slots 0..51 come from regions "bai0".."bai51", and slot 52 holds "baiup".
		cardTextures = new TextureRegion[53];

		for (int i = 0; i < cardTextures.length - 1; i++) {
			cardTextures[i] = Assets.getInstance().atlasMain.findRegion("bai" + i);
		}

		cardTextures[52] = Assets.getInstance().atlasMain.findRegion("baiup");

		// Sets currentTexture before the size below is read from it.
		setCard(0);

		setWidth(currentTexture.getRegionWidth() * cardScale);
		setHeight(currentTexture.getRegionHeight() * cardScale);
		setOrigin(getWidth() / 2, getHeight() / 2);

		highlightTexture = Assets.getInstance().atlasMain.findRegion("bg_bai");
	}

	public void setCard(int card) {

		// Out-of-range input shows the back: setCard(60) and setCard(-1) both use index 52.
		if (card > 52) {
			card = 52;
		}
		if (card < 0) {
			card = 52;
		}

		index = card;
		currentTexture = cardTextures[cardOrder[index]];
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		batch.draw(currentTexture, getX(), getY(), getOriginX(), getOriginY(),
				getWidth(), getHeight(), getScaleX(), getScaleY(), getRotation());

		if (highlighted) {
			batch.draw(highlightTexture, getX(), getY(), getOriginX(),
					getOriginY(), getWidth(), getHeight(), getScaleX(),
					getScaleY(), getRotation());
		}
	}
}
