/*
 * Builds the login stage: an animated background, a logo with a rotating, pulsing image over it, a
 * hotline icon and label, a settings button, and a login panel and a registration panel placed at
 * the same spot so that only one shows at a time. The constructor creates every actor; onShow runs
 * each time the screen appears, returning to the login panel, re-applying the hotline visibility
 * rule, dropping the network connection and refreshing the hotline text. Key code 4 asks for
 * confirmation before ExitConfirmCallback may exit.
 */
package app.login.ui;

import app.game.MainGame;
import app.config.AppConfig;
import app.game.widget.ActionButton;
import app.game.screen.ScreenRouter;
import app.game.table.ui.TableStage;
import app.assets.Assets;
import app.network.Network;
import app.screen.GameState;
import app.widgets.AnimatedImage;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class LoadingScreen extends TableStage {
	
	public int tabIndex = 0;
	public boolean loaded = false;
	private AnimatedImage background = new AnimatedImage(Assets.getInstance().loadingBackground);
	/**
	 * Never added to the stage; it only serves as a layout template: both panels take its position
	 * and RegisterPanel takes its size, so it must exist before the panels are built.
	 */
	Image infoPopup;
	private ActionButton hotlineButton;
	public Label hotlineLabel;
	private ActionButton settingsButton;
	public LoginPanel menuPanel;
	public RegisterPanel registerPanel;

	/**
	 * true shows the login panel and hides registration, false does the reverse; both panels must
	 * already exist.
	 */
	public final void showMenu(boolean paramBoolean) {
		menuPanel.setVisible(paramBoolean);
		registerPanel.setVisible(!paramBoolean);
	}

	@Override
	public final void onShow() {
		super.onShow();
        showMenu(true);
        // A charging value of 10 hides both hotline widgets and any other value shows them; the
        // constructor applies the same rule, and repeating it here picks up a config value changed
        // since construction.
        if (router.game.gameConfig.getCharging() == 10) {
            hotlineLabel.setVisible(false);
            hotlineButton.setVisible(false);
        } else {
            hotlineLabel.setVisible(true);
            hotlineButton.setVisible(true);
        }

         // Any open connection is dropped every time this screen is shown, after the panels and
         // hotline widgets are reset.
         Network.getInstance().disconnect();
		// Rebuilt on each show because the configured phone may differ from the one the label was
		// created with.
		showHotline();
	}

	/** Shows the hotline number the server's config gave, the one the hotline button dials. */
	public final void showHotline() {
		String phone = router.game.gameConfig.getPhone();
		hotlineLabel.setText("Hotline: " + (phone.equals("") ? AppConfig.supportPhone : phone));
	}

	public LoadingScreen(ScreenRouter paramAppContext) {
		super(paramAppContext);
		
		// Added first, so every later actor draws on top of the background.
		this.background.setSize(MainGame.screenWidth, MainGame.screenHeight);
		addActor(this.background);
		
		GameState.getInstance().isShown = false;
		// Sound is enabled from the "amthanh" preference, defaulting to false when the key is
		// absent.
		GameState.getInstance().isEnabled = paramAppContext.game.gameConfig.prefs.getBoolean("amthanh", false);

		// Logo textures are loaded directly from internal files rather than from Assets, with
		// linear filtering for both minifying and magnifying.
		Texture paramTexture1 = new Texture(Gdx.files.internal("data/loading/logo.png"));
		paramTexture1.setFilter(
                Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		Image paramImage1 = new Image(paramTexture1);
		paramImage1.setOrigin(1);
		// 30 px from the left edge and centred vertically; for a screen 720 high and a logo 300
		// high, y = 360 - 150 = 210.
		paramImage1.setPosition(30f, MainGame.screenHeight / 2 - paramImage1.getHeight() / 2);
		addActor(paramImage1);

		Texture paramTexture2 = new Texture(Gdx.files.internal("data/loading/hu.png"));
		paramTexture2.setFilter(
                Texture.TextureFilter.Linear,
				Texture.TextureFilter.Linear);
		Image paramImage2 = new Image(paramTexture2);
		paramImage2.setOrigin(1);
		// The overlay is positioned from the logo's coordinates with fixed offsets of 10 and 50,
		// so it moves with the logo.
		paramImage2.setPosition(paramImage1.getX(1) - paramImage2.getWidth() / 2 + 10f, paramImage1.getY(2) - paramImage2.getHeight() + 50f);
		// Two forever actions run side by side: a -15 degree turn every 0.25 s (a full turn in 24
		// steps, 6 s) and a fade out over 1.5 s then back in over 0.75 s, a 2.25 s cycle.
		paramImage2.addAction(Actions.forever(Actions.rotateBy(-15f, 0.25f)));
		paramImage2.addAction(Actions.forever(Actions.sequence(Actions.alpha(0f, 1.5f), Actions.alpha(1f, 0.75f))));
		addActor(paramImage2);
		
		this.infoPopup = new Image(Assets.getInstance().atlasMain.findRegion("popup_thongtin"));
		// 30 px in from the right edge and centred vertically, then lowered 20 px; for a 1280 by
		// 720 screen and a 500 by 400 popup, x = 750 and y = 140.
		this.infoPopup.setPosition(MainGame.screenWidth - this.infoPopup.getWidth() - 30f, MainGame.screenHeight / 2 - this.infoPopup.getHeight() / 2 - 20f);

		this.hotlineButton = new HotlineButton(this, Assets.getInstance().atlasMain.findRegion("ic_hotro"), paramAppContext);
        // Initial text uses the same phone fallback as showHotline.
        this.hotlineLabel = new Label("Hotline: " + (paramAppContext.game.gameConfig.getPhone().equals("")?AppConfig.supportPhone:paramAppContext.game.gameConfig.getPhone()),Assets.getInstance().labelStyle);

        this.hotlineLabel.addListener(new HotlineClickListener(this,paramAppContext));
        if (paramAppContext.game.gameConfig.getCharging() == 10){
            this.hotlineLabel.setVisible(false);
            this.hotlineButton.setVisible(false);
        } else{
            this.hotlineLabel.setVisible(true);
            this.hotlineButton.setVisible(true);
        }
		// Top-left corner with a 10 px margin on both sides.
		this.hotlineButton.setPosition(10.0F, MainGame.screenHeight - this.hotlineButton.getHeight() - 10.0F);
		addActor(this.hotlineButton);
        addActor(this.hotlineLabel);
        // Placed after the button has been positioned, because it reads the button's coordinates:
        // 8 px to its right and 15 px above its bottom.
        this.hotlineLabel.setPosition(this.hotlineButton.getX(16) + 8, this.hotlineButton.getY() + 15);
		this.settingsButton = new SettingsButton(this, "ic_caidat", paramAppContext);
		addActor(this.settingsButton);
		// Flush against the top-right corner of the screen.
		this.settingsButton.setPosition(MainGame.screenWidth - this.settingsButton.getWidth(), MainGame.screenHeight - this.settingsButton.getHeight());

		// Both panels are added last so they draw above everything else; the registration panel
		// starts hidden, matching showMenu(true).
		this.menuPanel = new LoginPanel(this);
		addActor(this.menuPanel);
		this.menuPanel.setPosition(this.infoPopup.getX(), this.infoPopup.getY());
		this.registerPanel = new RegisterPanel(this);
		this.registerPanel.setVisible(false);
		addActor(this.registerPanel);
		this.registerPanel.setPosition(this.infoPopup.getX(), this.infoPopup.getY());
	}

	@Override
	public final boolean keyDown(int paramInt) {
		// Returns false in every case, so the key is not reported as handled even when the exit
		// dialog opens.
		if (paramInt == 4)
			this.router.confirmDialog().ask("Bạn có muốn thoát game?", new ExitConfirmCallback(this));
		return false;
	}
}
