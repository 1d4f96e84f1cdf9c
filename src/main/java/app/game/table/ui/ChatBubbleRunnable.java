/*
 * Posted by handleChat to run on the render thread; the seat is looked up at run time, and senders
 * without a seat get no bubble.
 */
package app.game.table.ui;

/** Shows a chat message (24) in a bubble at the sender's seat. */
public final class ChatBubbleRunnable implements Runnable {
	final LevelView view;
	final String name, message;

	public ChatBubbleRunnable(LevelView view, String name, String message) {
		this.view = view;
		this.name = name;
		this.message = message;
	}

	@Override
	public void run() {
		int i = view.seatIndex(name);
		if (i >= 0) {
			view.seats[i].showChat(message);
		}
	}
}
