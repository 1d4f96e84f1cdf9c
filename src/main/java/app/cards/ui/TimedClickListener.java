/*
 * Click handler that starts its TimedActor, which runs the actor's onFinish, only when the actor
 * is idle and no reel is active; clicks during a run are ignored.
 */
package app.cards.ui;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class TimedClickListener extends ClickListener {
	final TimedActor timer;
	final MiniPokerDialog table;
	
	TimedClickListener(TimedActor timer, MiniPokerDialog panel) {
		this.timer = timer;
		this.table = panel;
	}

	@Override
	public void clicked(final InputEvent event, float x, float y) {
		super.clicked(event, x, y);

		if (!timer.running) {

			if (table.controlPanel.isAnyCardActive()) {
				return;
			}

			timer.setRunning(true);
		}

	}
}
