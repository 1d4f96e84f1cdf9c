/*
 * A group that wraps a single image, sizes itself to that image, centers its origin and attaches a
 * PlayButtonListener for input.
 */
package app.bet.table;

import com.badlogic.gdx.math.Vector2;
import app.assets.Assets;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class PlayButton extends Group {
	/**
	 * Paired with yPositions by index: both hold 12 entries, so entry 0 is (357, 62) and entry 11
	 * is (482, 490).
	 */
	public static final float[] xPositions = new float[]{357, 74, 74, 74, 158, 303, 664,
		809, 897, 897, 897, 482};
public static final float[] yPositions = new float[]{62, 180, 290, 400, 490, 490, 490,
		490, 400, 290, 180, 490};
	public Image playImage = new Image(Assets.getInstance().atlasMain.findRegion("Moi_choi"));
	private Vector2 origin;

	public PlayButton()
	{
		this.addActor(this.playImage);
		this.setSize(this.playImage.getWidth(), this.playImage.getHeight());
		this.setOrigin(1);
		this.origin = new Vector2(this.getOriginX(), this.getOriginY());
		this.addListener(new PlayButtonListener(this));
	}
}
