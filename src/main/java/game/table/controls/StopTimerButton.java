/*
 * Calls Analytics.sendTimer with 0 and hides the owning TimerPanel's timer label and bar.
 */
package game.table.controls;

import app.game.widget.ActionButton;
import app.network.handler.Analytics;

final class StopTimerButton extends ActionButton {
	@Override
	public final void onClick() {
		Analytics.sendTimer(0L);
		this.panel.timerLabel.setVisible(false);
		this.panel.timerBar.setVisible(false);
	}

	StopTimerButton(TimerPanel panel, String unpressedTexture) {
		super(unpressedTexture);
		this.panel = panel;
	}

	final TimerPanel panel;
}
