/*
 * Counterpart of ShowMinusTextRunnable for the plus label: it sets the text and changes no
 * visibility.
 */
package app.game.widget;

/** Sets the text of a score popup's plus label. */
public final class ShowPlusTextRunnable implements Runnable {
	final ScorePopup popup;
	final String text;

	public ShowPlusTextRunnable(ScorePopup popup, String text) {
		this.popup = popup;
		this.text = text;
	}

	@Override
	public void run() {
		popup.plusLabel.setText(text);
	}
}
