package app.cards.ui;

import xtam.batdia.component.Action;

public final class ShowReelAction extends Action {

	final ScrollingReel reel;
	
	public ShowReelAction(ScrollingReel reel) {
		super();
		this.reel = reel;
	}

	@Override
	public final boolean act(float delta) {
		// Resets with the slide-in, then returns true, so it ends after one call.
		reel.reset(true);
		return true;
	}
}
