/*
 * Final step of MoveSequenceRunnable: puts the actor exactly on the target, then calls
 * showTime(0L) on the seat.
 */
package app.screen;

final class SetPositionRunnable implements Runnable {

	final MoveSequenceRunnable moveTask;

	SetPositionRunnable(MoveSequenceRunnable task) {
		moveTask = task;
	}

	@Override
	public final void run() {
		moveTask.screen.movingActor.setPosition(moveTask.screen.targetX, moveTask.screen.targetY);
		moveTask.screen.showTime(0L);
	}
}
