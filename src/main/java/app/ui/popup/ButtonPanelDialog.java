/*
 * Popup around a TopUpDialog. On open, it decides which of the payment tabs are enabled from
 * GameState.combo and the helper contact, rebuilds the tab row in a fixed order, opens a starting
 * tab and calls dismissLater.
 */
package app.ui.popup;

import app.game.MainGame;
import app.screen.GameState;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

public final class ButtonPanelDialog extends PopupDialog {
	public ButtonPanelDialog(Window.WindowStyle style, MainGame game) {
		super(style, game);
	}

	@Override
	public void buildContent() {
		content = new TopUpDialog(owner, this);
	}

	public void refreshButtons() {
		// A combo of 10 leaves the panel untouched, and dismissLater is not called.
		if (GameState.getInstance().combo != 10) {
			TopUpDialog topUp = (TopUpDialog) content;

			// A combo of 3 or 5 disables tabs 0 and 1, a combo of 0 or 5 disables tab 2, and tab 3
			// is always off. Tabs 4 and 5 keep whatever flags they already hold, because
			// tabEnabled is static and shared.
			if (GameState.getInstance().combo == 3 || GameState.getInstance().combo == 5) {
				TopUpDialog.tabEnabled[1] = false;
				TopUpDialog.tabEnabled[0] = false;
			} else {
				TopUpDialog.tabEnabled[1] = true;
				TopUpDialog.tabEnabled[0] = true;
			}

			if (GameState.getInstance().combo != 0 && GameState.getInstance().combo != 5) {
				TopUpDialog.tabEnabled[2] = true;
			} else {
				TopUpDialog.tabEnabled[2] = false;
			}

			TopUpDialog.tabEnabled[3] = false;

			// Tab 6 is enabled only when a non-empty helper name exists. Its labels are filled
			// inside a try, so a failure there still leaves the tab enabled.
			if (GameState.getInstance().helper != null
					&& GameState.getInstance().helper.first != null
					&& GameState.getInstance().helper.first.length() > 0) {
				TopUpDialog.tabEnabled[6] = true;
				try {
					topUp.iapPanel.agentLabel.setText(GameState.getInstance().helper.first);
					topUp.iapPanel.contactLabel.setText("Liên hệ: " + GameState.getInstance().helper.second);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else {
				TopUpDialog.tabEnabled[6] = false;
			}

			// The SMS amounts come from the charge config, which may arrive after the panel is built.
			topUp.smsPanel.sms10kButton.titleLabel.setText(GameState.formatCount(GameState.getInstance().session) + " Xu");
			topUp.smsPanel.sms15kButton.titleLabel.setText(GameState.formatCount(GameState.getInstance().maxSessions) + " Xu");
			// Clearing the table before adding keeps repeated opens from stacking duplicate tabs.
			topUp.contentTable.clear();
			if (TopUpDialog.tabEnabled[0]) {
				topUp.contentTable.add(topUp.cardTab).space(0, 5, 0, 5);
			}
			if (TopUpDialog.tabEnabled[1]) {
				topUp.contentTable.add(topUp.rateTab).space(0, 5, 0, 5);
			}
			if (TopUpDialog.tabEnabled[2]) {
				topUp.contentTable.add(topUp.smsTab).space(0, 5, 0, 5);
			}
			if (TopUpDialog.tabEnabled[3]) {
				topUp.contentTable.add(topUp.cardPanelTab).space(0, 5, 0, 5);
			}
			if (TopUpDialog.tabEnabled[4]) {
				topUp.contentTable.add(topUp.iapTab).space(0, 5, 0, 5);
			}
			if (TopUpDialog.tabEnabled[5]) {
				topUp.contentTable.add(topUp.goldTab).space(0, 5, 0, 5);
			}
			if (TopUpDialog.tabEnabled[6]) {
				topUp.contentTable.add(topUp.dailyTab).space(0, 5, 0, 5);
			}

			// The tab opened first depends on whether tab 0 made it into the row.
			if (TopUpDialog.tabEnabled[0]) {
				topUp.showTab(1);
			} else {
				topUp.showTab(5);
			}

			this.dismissLater();
		}
	}

	// Opening the top-up window refills its buttons first.
	@Override
	public void open() {
		refreshButtons();
	}
}
