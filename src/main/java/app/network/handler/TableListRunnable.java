/*
 * Runnable that loads the host's pendingTasks into the bet view and then switches to the
 * table-list screen.
 */
package app.network.handler;

import app.game.screen.GameEvent;

/** Run on the render thread after a table list (server message 2): fills the table list and shows it. */
class TableListRunnable implements Runnable {
	final MessageHandler handler;

	TableListRunnable(MessageHandler handler) {
		this.handler = handler;
	}

	@Override
	public void run() {
		// The items are set before the screen switch, so the list is already filled when it
		// appears.
		handler.host.screenManager.betView.setItems(handler.host.pendingTasks);
		handler.host.screenManager.setScreen(GameEvent.TABLE_LIST);
	}
}
