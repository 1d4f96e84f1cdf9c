package app.cards.ui;

import app.assets.Assets;

import com.badlogic.gdx.graphics.g2d.a_2;
import com.badlogic.gdx.graphics.g2d.d;

import xtam.batdia.component.Group;

public abstract class TimedActor extends Group {

	static float frameDuration = .05f;
	private float elapsed = 0;
	a_2 frames;
	boolean running;
	
	public TimedActor(MiniPokerDialog table) {

		frames = new a_2(frameDuration, Assets.getInstance().atlasMain.b("g"));
		setSize(frames.a[0].q, frames.a[0].r);
		addListener(new TimedClickListener(this, table));
		setRunning(false);
	}
	
	public abstract void onFinish();
	
	public void setRunning(boolean value) {
		running = value;
		elapsed = 0;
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
		if (frames.a.length - 1 < (int)(elapsed / frames.b)) {
			setRunning(false);
		}
	}
	
	@Override
	protected void drawChildren(d batch, float a) {

		super.drawChildren(batch, a);

		batch.a(frames.a(elapsed), 0f, 0f);
	}
	
}
