/*
 * Moves the seat's movingActor to targetX, targetY over 0.8 seconds, then runs
 * SetPositionRunnable.
 */
package app.screen;

import app.game.player.PlayerSeat;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class MoveSequenceRunnable implements Runnable {
	final PlayerSeat screen;

	MoveSequenceRunnable(PlayerSeat gameScreen) {
		screen = gameScreen;
	}

	@Override
	public final void run() {
		// Cleared first so that an earlier move still running cannot pull the actor elsewhere.
		screen.movingActor.clearActions();
		screen.movingActor.addAction(Actions.sequence(Actions.moveTo(screen.targetX, screen.targetY, .8f),
				Actions.run(new SetPositionRunnable(this))));
	}
}
