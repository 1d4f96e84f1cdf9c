package app.bet.table;

import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.graphics.g2d.d;
import com.badlogic.gdx.math.ad;
import com.badlogic.gdx.math.ak;

import app.assets.Assets;
import app.poker.BezierCurve;
import app.screen.GameScreen;

/**
 * Sprite that moves along a curve. finished becomes true only when a move started by moveTo or
 * moveWithinOwner completes.
 */
public class PrizeData {
	private float positionX;
	private float positionY;
	private float progress;
	private boolean moving = false;
	private boolean followingOwner = false;
	public boolean finished = false;

	private int pathIndex = -1;
	
	GameScreen owner = null;
	public int regionIndex = -1;
	ak target = null;
	
	private ai region = Assets.getInstance().cardImages[0]; 
	private float regionWidth = region.q;
	private float regionHeight = region.r;
	
	private BezierCurve curve = new BezierCurve(new ak[]{new ak(0, 0)});

	/**
	 * Needs owner and target from reset. The start is offset by half the region size. progress is
	 * not cleared here.
	 */
	public final void startPath() {
		this.curve.setPoints(new ak[]{
				new ak(owner.getX() - regionWidth / 2, owner.getY() - regionHeight / 2), new ak(target.d, target.e), 
		});
		moving = true;
	}

	public final void advance(final float delta) {
		if (!this.moving) {
			return;
		}
		// With delta = 1/60, a full path takes 40 calls.
		progress = (float) (progress + 1.5 * delta);
		BezierCurve curve = this.curve;
		float t = progress;
		// endPoint gets the previous position before currentValue and targetValue are overwritten
		// below.
		curve.endPoint.a(curve.currentValue, curve.targetValue);
		// evaluate the Bezier curve at the current progress
		float x = 0.0f;
		float y = 0.0f;
		// Point i is weighted by (1−t)^(order−i)·t^i. At t = 0 only point 0 contributes; at t =
		// order only the last point does.
		for (int i = 0; i <= curve.order; i++) {
			final float coefficient = curve.coefficients[i];
			x = (float) (x + coefficient * Math.pow(1.0f - t, curve.order - i) * Math.pow(t, i) * curve.points[i].d);
			y = (float) (y + coefficient * Math.pow(1.0f - t, curve.order - i) * Math.pow(t, i) * curve.points[i].e);
		}
		curve.currentValue = x;
		curve.targetValue = y;
		curve.startPoint.a(curve.currentValue, curve.targetValue).b(curve.endPoint);
		positionX = this.curve.currentValue;
		positionY = this.curve.targetValue;
		if (progress >= 1.0f) {
			this.moving = false;
			progress = 0.0f;
			if (followingOwner) {
				finished = true;
			}
		}
	}
	
	/**
	 * Reuses this object. regionIndex must be a valid index into cardImages.
	 */
	public final void reset(GameScreen owner, ak target, int id, int regionIndex) {
		this.progress = 0f;
		this.pathIndex = id;
		this.moving = false;
		this.followingOwner = false;
		this.owner = owner;
		this.regionIndex = regionIndex;
		this.region = Assets.getInstance().cardImages[regionIndex];
		this.target = target;
	}
	
	public final void draw(d batch) {
		batch.a(region, positionX, positionY);
	}
	
	public final void moveTo(ak position) {
		progress = 0f;
		this.curve.setPoints(new ak[]{
				new ak(positionX, positionY), new ak(position.d, position.e), 
		});
		this.moving = true;
		this.followingOwner = true;
	}
	
	public final void setPath(ak src, ak dest) {
		progress = 0f;
		this.curve.setPoints(new ak[]{
				new ak(src.d, src.e), new ak(dest.d, dest.e), 
		});
		this.moving = true;
	}
	
	/**
	 * The end point comes from ad.a within the owner's bounds, with a 20-unit margin plus room for
	 * the region. Example: x 400, width 200, regionWidth 40 gives 320 to 440.
	 */
	public final void moveWithinOwner() {
		progress = 0f;
		this.curve.setPoints(new ak[]{ new ak(positionX, positionY),
				new ak(
				ad.a(owner.getX() - owner.getWidth() / 2 + 20, owner.getX() + owner.getWidth() / 2 - regionWidth - 20), 
				ad.a(owner.getY() - owner.getHeight() / 2 + 20, owner.getY() + owner.getHeight() / 2 - regionHeight - 20)), 
		});
		this.moving = true;
		this.followingOwner = true;
	}
}
