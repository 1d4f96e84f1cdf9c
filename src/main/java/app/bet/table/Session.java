/*
 * Bundles the round counter with the single notice label that GameScreen adds under its sub-areas
 * and the handler fills from -112.
 */
package app.bet.table;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.assets.Assets;

/** The current round of the Xóc Đĩa table: its number, and the notice line the table shows. */
public final class Session {
	public int round;
	final Notice notice = new Notice();

	public Notice getNotice() {
		return notice;
	}

	/** One line of text over the table; fades out after 2.5 s. */
	public static final class Notice extends Label {
		Notice() {
			super("", Assets.getInstance().amountLabelStyle);
			setColor(Color.YELLOW);
			setAlignment(1);
			setTouchable(Touchable.disabled);
			setVisible(false);
		}

		public void showMessage(String text) {
			setText(text);
			// Cancels an earlier message's fade and restores full alpha, which fadeOut had
			// lowered, so each message starts opaque.
			clearActions();
			getColor().a = 1f;
			setVisible(true);
			addAction(Actions.sequence(Actions.delay(2.5f), Actions.fadeOut(0.5f), Actions.visible(false)));
		}
	}
}
