/*
 * Clickable actor that plays a short animation from atlas regions "g". Starting it runs the
 * subclass's onFinish at once, and act stops it after the last frame.
 */
package app.cards.ui;

import app.assets.Assets;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;

public abstract class TimedActor extends Group {

	static float frameDuration = .05f;
	private float elapsed = 0;
	Animation<TextureRegion> frames;
	boolean running;
	
	public TimedActor(MiniPokerDialog table) {

		frames = new Animation<TextureRegion>(frameDuration, Assets.getInstance().atlasMain.findRegions("g"));
		setSize(frames.getKeyFrames()[0].getRegionWidth(), frames.getKeyFrames()[0].getRegionHeight());
		addListener(new TimedClickListener(this, table));
		setRunning(false);
	}
	
	public abstract void onFinish();
	
	public void setRunning(boolean value) {
		running = value;
		elapsed = 0;
		// Both starting and stopping reset elapsed, so the first frame shows while the actor is
		// idle.
		if (running) {onFinish();}
	}

	@Override
	public void act(float delta) {
		super.act(delta);

		if (!running) {
			return;
		}

		elapsed += delta;
		// stop once the animation has run past its last frame
		if (frames.getKeyFrames().length - 1 < (int)(elapsed / frames.getFrameDuration())) {
			setRunning(false);
		}
	}
	
	@Override
	protected void drawChildren(Batch batch, float a) {

		super.drawChildren(batch, a);

		batch.draw(frames.getKeyFrame(elapsed), 0f, 0f);
	}
	
}
