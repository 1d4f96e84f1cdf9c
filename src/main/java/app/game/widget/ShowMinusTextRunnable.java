/*
 * Only changes the text; the visibility of the label and the popup is left to other code.
 */
package app.game.widget;

/** Sets the text of a score popup's minus label. */
public final class ShowMinusTextRunnable implements Runnable {
	final ScorePopup popup;
	final String text;

	public ShowMinusTextRunnable(ScorePopup popup, String text) {
		this.popup = popup;
		this.text = text;
	}

	@Override
	public void run() {
		popup.minusLabel.setText(text);
	}
}
