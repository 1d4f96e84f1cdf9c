/*
 * Wraps a single HelpPanel.show() call as a Runnable for code that queues work.
 */
package app.game.widget;

/** Opens the help panel on the render thread. */
public final class ShowPanelRunnable implements Runnable {
	final HelpPanel panel;

	public ShowPanelRunnable(HelpPanel panel) {
		this.panel = panel;
	}

	@Override
	public void run() {
		panel.show();
	}
}
