/*
 * A one-shot scene2d action: on its first act call it resets its reel with animation, then
 * finishes right away by returning true.
 */
package app.cards.ui;

import com.badlogic.gdx.scenes.scene2d.Action;

public final class ShowReelAction extends Action {

	final ScrollingReel reel;
	
	public ShowReelAction(ScrollingReel reel) {
		super();
		this.reel = reel;
	}

	@Override
	public final boolean act(float delta) {
		reel.reset(true);
		return true;
	}
}
