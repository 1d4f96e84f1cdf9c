/*
 * Builds a buy-in picker on a 460 by 240 panel: a title, an amount label, a slider, and OK and
 * Cancel buttons. The slider's listener keeps amount and the label in step. OK picks which report
 * to send from mode and then closes the host. The slider is built with a range of 0 to 1 in steps
 * of 1, so any other range has to be set on slider after buildUi.
 */
package app.ui.popup;

import app.assets.Assets;
import app.game.MainGame;
import app.game.widget.ActionButton;
import app.network.handler.Analytics;
import app.screen.GameState;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;
import com.badlogic.gdx.scenes.scene2d.utils.ChangeListener;

/**
 * Content of BetRangeDialog: how much money to bring to a table (buy-in, mode 0: joins table
 * bankId) or to take more at the table (mode 2). The slider runs between balance and lastAmount;
 * OK sends the amount.
 */
public class WithdrawPopup extends PopupBase {
	/**
	 * OK sends amount. It changes only in the slider listener, so it keeps any value set from
	 * outside until the slider moves.
	 */
	public long pendingAmount, balance, lastAmount, amount;
	public int mode, bankId, channel, option;
	public Label amountLabel;
	public Slider slider;

	public WithdrawPopup(MainGame app, PopupDialog host) {
		super(app, host);
	}

	@Override
	public void buildUi() {
		Assets a = Assets.getInstance();
		Image back = new Image(a.atlasMain.findRegion("popup_thongtin"));
		back.setSize(460.0F, 240.0F);
		setSize(back.getWidth(), back.getHeight());
		addActor(back);
		Label title = new Label("Chọn số tiền mang vào bàn", a.labelStyle18);
		title.setBounds(0.0F, 190.0F, getWidth(), 30.0F);
		title.setAlignment(1);
		addActor(title);
		amountLabel = new Label("0", a.labelStyle18);
		amountLabel.setBounds(0.0F, 140.0F, getWidth(), 30.0F);
		amountLabel.setAlignment(1);
		addActor(amountLabel);
		slider = new Slider(0.0F, 1.0F, 1.0F, false, a.sliderStyle);
		slider.setBounds(40.0F, 100.0F, getWidth() - 80.0F, 30.0F);
		slider.addListener(new ChangeListener() {
			@Override
			public void changed(ChangeEvent event, Actor actor) {
				// The float slider value is cut to a long, so 1500.0 gives 1500. The label then
				// shows that value through GameState.formatCount.
				amount = (long) slider.getValue();
				amountLabel.setText(GameState.formatCount(amount));
			}
		});
		addActor(slider);
		// the confirm window's buttons (TransferWindow)
		ActionButton ok = new ActionButton("btn_dongy") {
			@Override
			public void onClick() {
				// Mode 2 reports the amount through openWithdraw; every other mode, including 0,
				// goes to joinTable with bankId.
				if (mode == 2) {
					Analytics.openWithdraw(amount);
				} else {
					Analytics.joinTable(bankId, amount);
				}
				host.close();
			}
		};
		ActionButton cancel = new ActionButton("btn_huybo") {
			@Override
			public void onClick() {
				host.close();
			}
		};
		ok.setPosition(getWidth() / 2.0F - ok.getWidth() - 10.0F, 20.0F);
		cancel.setPosition(getWidth() / 2.0F + 10.0F, 20.0F);
		addActor(ok);
		addActor(cancel);
	}
}
