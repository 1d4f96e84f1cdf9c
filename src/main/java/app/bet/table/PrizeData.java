/*
 * Moves one card image along a Bezier path between two points and draws it at the latest point. A
 * caller resets it with an owner seat, a target and an image index, then starts a path with
 * startPath, setPath, moveTo or moveWithinOwner. After that, advance runs each frame and draw
 * renders the card. Paths started by moveTo or moveWithinOwner raise finished when they complete.
 */
package app.bet.table;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import app.assets.Assets;
import app.poker.BezierCurve;
import app.game.player.PlayerSeat;

public class PrizeData {
	private float positionX;
	private float positionY;
	private float progress;
	private boolean moving = false;
	private boolean followingOwner = false;
	public boolean finished = false;

	private int pathIndex = -1;
	
	PlayerSeat owner = null;
	public int regionIndex = -1;
	Vector2 target = null;
	
	private TextureRegion region = Assets.getInstance().cardImages[0]; 
	/**
	 * The sizes come from card image 0 and do not change when reset switches the region, so every
	 * offset uses that size.
	 */
	private float regionWidth = region.getRegionWidth();
	private float regionHeight = region.getRegionHeight();
	
	private BezierCurve curve = new BezierCurve(new Vector2[]{new Vector2(0, 0)});

	public final void startPath() {
		// Starts at the owner's position moved back by half the image size and heads toward
		// target. Progress is not cleared here, so reset must run first; it also sets owner and
		// target, which both start as null.
		this.curve.setPoints(new Vector2[]{
				new Vector2(owner.getX() - regionWidth / 2, owner.getY() - regionHeight / 2), new Vector2(target.x, target.y), 
		});
		moving = true;
	}

	public final void advance(final float delta) {
		if (!this.moving) {
			return;
		}
		// Progress grows by 1.5 per second of delta, so a path takes about 0.67 s. With a delta of
		// 0.016, progress rises 0.024 per frame, which is about 42 frames.
		progress = (float) (progress + 1.5 * delta);
		BezierCurve curve = this.curve;
		float t = progress;
		// endPoint keeps the previous point, and startPoint, set below, becomes the step from that
		// point to the new one.
		curve.endPoint.set(curve.currentValue, curve.targetValue);
		// evaluate the Bezier curve at the current progress
		float x = 0.0f;
		float y = 0.0f;
		// Adds up each control point weighted by coefficients[i]·(1−t)^(order−i)·t^i, and then
		// currentValue and targetValue hold x and y.
		for (int i = 0; i <= curve.order; i++) {
			final float coefficient = curve.coefficients[i];
			x = (float) (x + coefficient * Math.pow(1.0f - t, curve.order - i) * Math.pow(t, i) * curve.points[i].x);
			y = (float) (y + coefficient * Math.pow(1.0f - t, curve.order - i) * Math.pow(t, i) * curve.points[i].y);
		}
		curve.currentValue = x;
		curve.targetValue = y;
		curve.startPoint.set(curve.currentValue, curve.targetValue).sub(curve.endPoint);
		positionX = this.curve.currentValue;
		positionY = this.curve.targetValue;
		// Progress goes back to 0 here, so the next path starts from 0 even through startPath,
		// which does not clear it.
		if (progress >= 1.0f) {
			this.moving = false;
			progress = 0.0f;
			if (followingOwner) {
				finished = true;
			}
		}
	}
	
	public final void reset(PlayerSeat owner, Vector2 target, int id, int regionIndex) {
		this.progress = 0f;
		this.pathIndex = id;
		this.moving = false;
		this.followingOwner = false;
		this.finished = false;
		this.owner = owner;
		this.regionIndex = regionIndex;
		this.region = Assets.getInstance().cardImages[regionIndex];
		this.target = target;
	}
	
	public final void draw(Batch batch) {
		batch.draw(region, positionX, positionY);
	}
	
	public final void moveTo(Vector2 position) {
		// Starts from the position last drawn, so the card carries on from where it stopped.
		progress = 0f;
		this.curve.setPoints(new Vector2[]{
				new Vector2(positionX, positionY), new Vector2(position.x, position.y), 
		});
		this.moving = true;
		this.followingOwner = true;
	}
	
	public final void setPath(Vector2 src, Vector2 dest) {
		progress = 0f;
		this.curve.setPoints(new Vector2[]{
				new Vector2(src.x, src.y), new Vector2(dest.x, dest.y), 
		});
		this.moving = true;
	}
	
	/**
	 * The end point comes from MathUtils.random within the owner's bounds, with a 20-unit margin plus room for
	 * the region. Example: x 400, width 200, regionWidth 40 gives 320 to 440.
	 */
	public final void moveWithinOwner() {
		progress = 0f;
		this.curve.setPoints(new Vector2[]{ new Vector2(positionX, positionY),
				new Vector2(
				MathUtils.random(owner.getX() - owner.getWidth() / 2 + 20, owner.getX() + owner.getWidth() / 2 - regionWidth - 20), 
				MathUtils.random(owner.getY() - owner.getHeight() / 2 + 20, owner.getY() + owner.getHeight() / 2 - regionHeight - 20)), 
		});
		this.moving = true;
		this.followingOwner = true;
	}
}
