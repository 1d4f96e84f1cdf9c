/*
 * Popup around a WithdrawPopup. setBetRange clamps a min-max amount range to the player's current
 * money, copies the range into the popup's fields, its label and slider, and into GameState's
 * startTime and lastUpdate, then calls dismissLater.
 */
package app.ui.popup;

import app.game.MainGame;
import app.screen.GameState;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class BetRangeDialog extends PopupDialog {
	public BetRangeDialog(Window.WindowStyle style, MainGame game) {
		super(style, game);
	}

	@Override
	public void buildContent() {
		content = new WithdrawPopup(owner, this);
	}

	public void setBetRange(long min, long max, int channel, int bankId, int item, int option) {
		WithdrawPopup withdraw = (WithdrawPopup) content;
		withdraw.pendingAmount = 0;
		withdraw.pendingAmount = GameState.getInstance().progress.money;

		// Both ends are capped by the money held. With 50,000 in hand, a range of 10,000 to
		// 200,000 becomes 10,000 to 50,000, and a minimum of 80,000 drops to 50,000.
		if (max > withdraw.pendingAmount) {
			max = withdraw.pendingAmount;
		}
		if (withdraw.pendingAmount < min) {
			min = withdraw.pendingAmount;
		}

		withdraw.balance = min;
		withdraw.lastAmount = max;
		withdraw.amountLabel.setText(GameState.formatCount(min));

		GameState.getInstance().startTime = min;
		GameState.getInstance().lastUpdate = max;

		withdraw.mode = channel;
		withdraw.bankId = bankId;
		withdraw.channel = item;
		withdraw.option = option;

		if (max > withdraw.pendingAmount) {
			max = withdraw.pendingAmount;
		}
		withdraw.amount = min;

		if (withdraw.slider != null) {
			withdraw.slider.setRange(min, max);
			withdraw.slider.setValue(min);
		}

		this.dismissLater();
	}
}
