/*
 * One-shot action that shows a win in the result panel: it resets the panel, sets its frame from
 * resultType and sets the label to "+" plus the formatted amount.
 */
package app.cards.ui;

import app.screen.GameState;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class WinResultAction extends Action {
	final MiniPokerDialog miniPoker;
	final byte resultType;
	final long amount;

	public WinResultAction(MiniPokerDialog miniPokerDialog, byte resultType, long amount) {
		super();
		this.miniPoker = miniPokerDialog;
		this.resultType = resultType;
		this.amount = amount;
	}

	@Override
	public final boolean act(float f) {
		MultiplierView multiplierView = this.miniPoker.resultPanel;
		byte type = this.resultType;
		long value = this.amount;
		multiplierView.reset();
		multiplierView.setFrame(type);
		multiplierView.label.setText(new StringBuilder().append("+").append(GameState.formatCount(value))
				.toString());
		multiplierView.image.setVisible(true);
		// Timeline: the image moves to y 150 over 1 s and ShowLabelAction runs at 0.5 s. The
		// parallel lasts 1 s, so HideImageAction runs at 1.5 s.
		multiplierView.image.addAction(Actions.sequence(Actions.parallel(Actions.moveTo(
				multiplierView.image.getX(), 150.0f, 1.0f),
				Actions.delay(0.5f, new ShowLabelAction(multiplierView))),
				Actions.delay(0.5f, new HideImageAction(multiplierView))));
		return true;
	}
}
