/*
 * Builds the settings card with two labelled on/off toggles and keeps them in step with GameState.
 * buildUi lays out the background, the title, the close button and one row per toggle, then calls
 * popIn so the first show already matches GameState. Later opens go through popIn again. This
 * class only reads the flags; InviteToggle writes its own flag back in onToggle.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;

import app.assets.Assets;
import app.game.MainGame;
import app.game.widget.ActionButton;
import app.screen.GameState;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/** Settings: accept invites (GameState.isVisible) and auto-ready (GameState.canSkip). Local only. */
public final class SettingsPopup extends PopupBase {
	/**
	 * Both toggles are created in buildUi and must exist before popIn runs, which is why buildUi
	 * calls popIn last.
	 */
	ToggleButton inviteToggle;
	ToggleButton autoReadyToggle;

	public SettingsPopup(MainGame app, PopupDialog host) {
		super(app, host);
	}

	@Override
	public void buildUi() {
		Image background = new Image(Assets.getInstance().atlasMain.findRegion("popup_thongbao_caidat_dangxuat"));
		addActor(background);
		setSize(background.getWidth(), background.getHeight());
		setOrigin(getWidth() / 2, getHeight() / 2);
		Label title = new Label("CÀI ĐẶT", Assets.getInstance().largeLabelStyle);
		title.setColor(Color.valueOf("feffb5"));
		title.setSize(getWidth(), 60);
		title.setAlignment(1);
		title.setPosition(0, getHeight() - title.getHeight());
		addActor(title);
		ActionButton closeButton = new ActionButton("ic_x") {
			@Override
			public void onClick() {
				host.close();
			}
		};
		closeButton.setPosition(getWidth() - closeButton.getWidth() / 2 - 4, getHeight() - closeButton.getHeight());
		addActor(closeButton);
		inviteToggle = new InviteToggle(this, Assets.getInstance().atlasMain.findRegion("btn_luatchoi_bat"), Assets.getInstance().atlasMain.findRegion("btn_luatchoi_tat"));
		autoReadyToggle = new AutoReadyToggle(this, Assets.getInstance().atlasMain.findRegion("btn_luatchoi_bat"), Assets.getInstance().atlasMain.findRegion("btn_luatchoi_tat"));
		String[] captions = {"Nhận lời mời chơi", "Tự động sẵn sàng"};
		ToggleButton[] toggles = {inviteToggle, autoReadyToggle};
		// Each row sits 90 px below the one before, starting 30 px above the middle. Each toggle
		// is right-aligned 60 px from the edge and centred vertically on its caption's centre,
		// getY(1).
		for (int i = 0; i < 2; i++) {
			Label caption = new Label(captions[i], Assets.getInstance().formLabelStyle);
			caption.setPosition(60, getHeight() / 2 + 30 - i * 90);
			addActor(caption);
			toggles[i].setPosition(getWidth() - toggles[i].getWidth() - 60, caption.getY(1) - toggles[i].getHeight() / 2);
			addActor(toggles[i]);
		}
		popIn();
	}

	/** The toggles show the current settings each time the window opens. */
	@Override
	public void popIn() {
		super.popIn();
		inviteToggle.setChecked(GameState.getInstance().isVisible);
		autoReadyToggle.setChecked(GameState.getInstance().canSkip);
	}
}
