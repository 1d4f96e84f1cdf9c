/*
 * Builds the lobby home stage: a background and top bar with back, settings, help and fanpage
 * buttons, a logo with an animated jackpot image, three stacked buttons at the right, and a bottom
 * info bar with avatar, name, ID, gold balance and a row of labelled buttons. The constructor only
 * lays out actors with fixed text, and refreshUserInfo fills name, ID and avatar from GameState's
 * progress. Each frame, act compares the shared GameState money and count with cached copies and
 * rewrites the gold label and ticket badge only when they differ. The static musicPending flag,
 * set from outside, makes the next showNotices call open the notice dialog once. The gift,
 * fanpage, help and event buttons are shown or hidden together, first according to the game
 * config.
 */
package app.ui.lobby;

import app.game.widget.ActionButton;
import app.game.widget.NameField;
import app.game.screen.ScreenRouter;
import app.game.screen.GameEvent;
import app.game.MainGame;
import app.game.table.ui.TableStage;
import app.assets.Assets;
import app.widgets.AnimatedImage;
import app.screen.GameState;
import app.screen.AvatarLoader;
import app.network.Network;

import com.badlogic.gdx.graphics.Color;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class HomeScreen extends TableStage {
    /**
     * Set elsewhere; showNotices consumes it and resets it to false, so each raise of the flag
     * opens the notice dialog at most once.
     */
    public static boolean musicPending = false;
    /**
     * Starts at 0 to match the label's initial formatCount(0L) text, so a zero balance causes no
     * rewrite.
     */
    private long lastCoins = 0L;
    /**
     * Starts at -1 so the first act call rewrites the ticket badge, unless GameState.count is
     * itself -1.
     */
    private int lastTickets = -1;
    private ActionButton helpButton;
    public NameField nameField;
    /** nameField under MessageHandler's name (the same object). */
    public NameField marquee;
    private ActionButton fanpageButton;
    public ActionButton chargeButton;
    public ActionButton depositButton;
    public ActionButton exchangeButton;
    private Image avatarFrame;
    private Image avatarImage;
    private Label nameLabel;
    private Label idLabel;
    private Label goldLabel;
    public ActionButton supportButton;
    public ActionButton eventButton;
    public ActionButton receiveGiftButton;
    private Image ticketIcon;
    private Label ticketLabel;
    public ActionButton rankButton;
    /**
     * Added hidden and as the last stage actor in the constructor, so it draws above every other
     * home actor when made visible.
     */
    RankPopup popup;

    /**
     * Each addActor call draws its actor above those added before it, and many positions are read
     * from actors placed earlier, so moving one block shifts the ones laid out after it.
     */
    public HomeScreen(ScreenRouter gameMain) {
        super(gameMain);
        Image background = new AnimatedImage(Assets.getInstance().homeBackground);
        background.setSize(MainGame.screenWidth, MainGame.screenHeight);
        addActor(background);

        Image topBar = new Image(Assets.getInstance().atlasMain.findRegion("nen_tren"));
        // Centred horizontally and flush with the top edge of the screen.
        topBar.setPosition(MainGame.screenWidth / 2 - topBar.getWidth() / 2, MainGame.screenHeight - topBar.getHeight());
        addActor(topBar);

        ActionButton backButton = new ExitGameAction(this, "ic_back", gameMain);
        addActor(backButton);
        backButton.setPosition(0, MainGame.screenHeight - backButton.getHeight());

        ActionButton settingsButton = new ShowSettingsAction(this, "ic_caidat", gameMain);
        addActor(settingsButton);
        settingsButton.setPosition(MainGame.screenWidth - settingsButton.getWidth(), MainGame.screenHeight - settingsButton.getHeight());

        helpButton = new HomeHelpButton(this, Assets.getInstance().atlasMain.findRegion("ic_hotro"), gameMain);
        addActor(helpButton);
        // getX(16) is the right edge (16 is Align.right), so the help button sits 5 px right of
        // the back button on the same row.
        helpButton.setPosition(backButton.getX(16) + 5, backButton.getY());

        nameField = new NameField(this);
        marquee = nameField;
        nameField.addListener(new OpenRulesClickListener(this, gameMain));
        nameField.setText("AAA");
        // Centred horizontally, then shifted 25 px right, and placed 8 px below the top edge.
        nameField.setPosition((MainGame.screenWidth / 2 - nameField.getWidth() / 2) + 25, MainGame.screenHeight - nameField.getHeight() - 8);
        addActor(nameField);

        fanpageButton = new HomeFanpageButton(this, Assets.getInstance().atlasMain.findRegion("ic_fanpage"), gameMain);
        addActor(fanpageButton);
        // Placed just left of the settings button with a 5 px gap, on the same row.
        fanpageButton.setPosition(settingsButton.getX() - fanpageButton.getWidth() - 5, settingsButton.getY());

        com.badlogic.gdx.graphics.Texture logoTexture = new com.badlogic.gdx.graphics.Texture(com.badlogic.gdx.Gdx.files.internal("data/loading/logo.png"));
        logoTexture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
        Image logoImage = new Image(logoTexture);
        // Scaled to 80% of the texture size before positioning, so the vertical centring below
        // uses the scaled height.
        logoImage.setSize(logoImage.getWidth() * 0.8f, logoImage.getHeight() * 0.8f);
        logoImage.setOrigin(1);
        logoImage.setPosition(100, MainGame.screenHeight / 2 - logoImage.getHeight() / 2 + 15);
        addActor(logoImage);

        com.badlogic.gdx.graphics.Texture jackpotTexture = new com.badlogic.gdx.graphics.Texture(com.badlogic.gdx.Gdx.files.internal("data/loading/hu.png"));
        jackpotTexture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
        Image jackpotImage = new Image(jackpotTexture);
        // Origin at the centre (1 is Align.center), so the forever rotation below spins the image
        // about its middle rather than its lower-left corner.
        jackpotImage.setOrigin(1);
        // Centred on the logo's horizontal centre plus 5 px, and hung from the logo's top edge,
        // raised by 75 px.
        jackpotImage.setPosition(logoImage.getX(1) - jackpotImage.getWidth() / 2 + 5, logoImage.getY(2) - jackpotImage.getHeight() + 75);
        addActor(jackpotImage);
        // rotateBy(-15, .25f) repeated turns the image 60 degrees per second clockwise, a full
        // turn every 6 s, while the alpha sequence fades it out over 1.5 s and back in over 0.75
        // s, a 2.25 s cycle; both actions run at once.
        jackpotImage.addAction(Actions.forever(Actions.rotateBy(-15, .25f)));
        jackpotImage.addAction(Actions.forever(Actions.sequence(Actions.alpha(0, 1.5f), Actions.alpha(1, .75f))));

        chargeButton = new CloseGameAction(this, "btn_chongame", gameMain);
        addActor(chargeButton);

        depositButton = new LeaveRoomAction(this, "btn_NAP1");
        addActor(depositButton);

        exchangeButton = new StartGameAction(this, "btn_doithuong1", gameMain);
        addActor(exchangeButton);

        // The deposit button is the anchor: 50 px from the right edge and vertically centred;
        // exchange goes 10 px below it and charge 10 px above its top edge (getY(2), 2 is
        // Align.top).
        depositButton.setPosition(MainGame.screenWidth - depositButton.getWidth() - 50, (MainGame.screenHeight / 2 - depositButton.getHeight() / 2));
        exchangeButton.setPosition(depositButton.getX(), (depositButton.getY() - (exchangeButton.getHeight()) - 10));
        chargeButton.setPosition(depositButton.getX(), (depositButton.getY(2) + 10));

        Image langCuaToi = new Image(Assets.getInstance().atlasMain.findRegion("bar_thongtin"));
        langCuaToi.setPosition(MainGame.screenWidth / 2 - langCuaToi.getWidth() / 2, 0);
        addActor(langCuaToi);

        avatarFrame = new Image(Assets.getInstance().atlasMain.findRegion("khungAvatarCasino"));
        addActor(avatarFrame);
        // Taps on the avatar area reach this frame because the avatar image drawn over it is set
        // untouchable.
        avatarFrame.addListener(new OpenRankClickListener(this));

        avatarImage = new Image(Assets.getInstance().atlasMain.findRegion("1"));
        avatarImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        // Inset 2 px on each side of the frame, then centred on the frame's centre by the
        // Align.center form of setPosition.
        avatarImage.setSize(avatarFrame.getWidth() - 4, avatarFrame.getHeight() - 4);
        addActor(avatarImage);

        avatarFrame.setPosition(langCuaToi.getX() + 60, langCuaToi.getY() + 15);
        avatarImage.setPosition(avatarFrame.getX(1), avatarFrame.getY(1), 1);

        nameLabel = new Label("ATM", Assets.getInstance().infoLabelStyle);
        // Placed 10 px right of the frame's right edge and 45 px below the top of the info bar;
        // the ID label shares its x near the bar's bottom.
        nameLabel.setPosition(avatarFrame.getX(16) + 10, langCuaToi.getY(2) - 45);
        addActor(nameLabel);

        idLabel = new Label("ID: 811", Assets.getInstance().infoLabelStyle);
        idLabel.setPosition(nameLabel.getX(), langCuaToi.getY() + 10);
        addActor(idLabel);

        Image iconGold = new Image(Assets.getInstance().atlasMain.findRegion("gold"));
        iconGold.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        iconGold.setPosition(langCuaToi.getX() + 255, langCuaToi.getY(1) - iconGold.getHeight() / 2);
        Image iconGold2 = new Image(Assets.getInstance().atlasMain.findRegion("bg_tien"));
        // The plate is centred vertically on the coin and moved 5 px left; it is added before the
        // coin so the coin draws on top, and the untouchable coin lets taps fall through to the
        // plate's listener.
        iconGold2.setPosition(iconGold.getX() - 5, iconGold.getY(1) - iconGold2.getHeight() / 2);
        iconGold2.addListener(new BackClickListener(this));
        addActor(iconGold2);
        addActor(iconGold);

        com.badlogic.gdx.graphics.Texture jackpotIconTexture = new com.badlogic.gdx.graphics.Texture(com.badlogic.gdx.Gdx.files.internal("data/loading/hu_T.png"));
        jackpotIconTexture.setFilter(com.badlogic.gdx.graphics.Texture.TextureFilter.Linear, com.badlogic.gdx.graphics.Texture.TextureFilter.Linear);
        Image jackpotIcon = new Image(jackpotIconTexture);
        jackpotIcon.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        jackpotIcon.setOrigin(1);
        jackpotIcon.setPosition(iconGold.getX() - 30, iconGold.getY(1) - 25);
        addActor(jackpotIcon);
        // Same spin and fade cycle as the large jackpot image above the logo.
        jackpotIcon.addAction(Actions.forever(Actions.rotateBy(-15, .25f)));
        jackpotIcon.addAction(Actions.forever(Actions.sequence(Actions.alpha(0, 1.5f), Actions.alpha(1, .75f))));

        goldLabel = new Label(GameState.formatCount(0L), Assets.getInstance().goldLabelStyle);
        goldLabel.setSize(iconGold2.getWidth() - 45, iconGold2.getHeight());
        // 8 is Align.left, so the amount starts 50 px inside the plate and grows rightward; the
        // width is the plate's minus 45 px.
        goldLabel.setAlignment(8);
        goldLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        goldLabel.setColor(Color.YELLOW);
        goldLabel.setPosition(iconGold2.getX() + 50, iconGold2.getY());
        addActor(goldLabel);

        supportButton = new OpenDialogAction(this, "Hỗ Trợ", Assets.getInstance().atlasMain.findRegion
                ("ic_hotro1"), Assets.getInstance().buttonFont, Color.WHITE);
        addActor(supportButton);
        // Each labelled bottom button gets an 80x80 size with its label moved 30 px below; the
        // gift button alone is wider at 120 px.
        supportButton.labelAlign = 1;
        supportButton.setSize(80, 80);
        supportButton.label.setY(-30);

        eventButton = new HomeEventButton(this, "Sự Kiện", Assets.getInstance().atlasMain.findRegion
                ("ic_sk"), Assets.getInstance().buttonFont, Color.WHITE);
        addActor(eventButton);
        eventButton.labelAlign = 1;
        eventButton.setSize(80, 80);
        eventButton.label.setY(-30);

        receiveGiftButton = new ShowBalanceAction(this, "Nhận Quà",
                Assets.getInstance().atlasMain.findRegion("ic_mail", 1),
                Assets.getInstance().buttonFont,
                Color.YELLOW);
        addActor(receiveGiftButton);
        receiveGiftButton.labelAlign = 1;
        receiveGiftButton.setSize(120, 80);
        receiveGiftButton.label.setY(-30);

        AnimatedImage mail2 = new AnimatedImage(Assets.getInstance().atlasMain.findRegions("ic_mail"), 0.15f);
        mail2.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        mail2.animating = true;
        // Coordinates are local to receiveGiftButton because the image is added as its child, so
        // this centres the animation on the button.
        mail2.setPosition(receiveGiftButton.getWidth() / 2 - mail2.getWidth() / 2, receiveGiftButton.getHeight() / 2 - mail2.getHeight() / 2);
        receiveGiftButton.addActor(mail2);

        ticketIcon = new AnimatedImage("icon_sothu");
        receiveGiftButton.addActor(ticketIcon);
        ticketIcon.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        // Badge at (75, 45) in the button's local space, the upper right of the 120x80 gift
        // button.
        ticketIcon.setPosition(75, 45);

        ticketLabel = new Label("10", Assets.getInstance().badgeLabelStyle);
        ticketLabel.setSize(ticketIcon.getWidth(), ticketIcon.getHeight());
        ticketLabel.setAlignment(1);
        ticketLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        // Same size as the badge icon with centred text (1 is Align.center), lifted 2 px; act sets
        // its text and visibility afterwards.
        ticketLabel.setPosition(ticketIcon.getX(), ticketIcon.getY() + 2);
        receiveGiftButton.addActor(ticketLabel);

        rankButton = new ToggleVisibleAction(this, "Xếp Hạng", Assets.getInstance().atlasMain.findRegion
                ("ic_xephang"), Assets.getInstance().buttonFont, Color.WHITE);
        addActor(rankButton);
        rankButton.labelAlign = 1;
        rankButton.setSize(80, 80);
        rankButton.label.setY(-30);

        // The row is built right to left: rank sits 75 px left of the bar's right edge and is
        // centred on the bar vertically, support and event each go 2 px further left, and the gift
        // button overlaps the event button by 15 px.
        rankButton.setPosition((langCuaToi.getX(16) - rankButton.getWidth()) - 75, langCuaToi.getY(1) - rankButton.getHeight() / 2 + 2);
        supportButton.setPosition(rankButton.getX() - supportButton.getWidth() - 2, rankButton.getY());
        eventButton.setPosition(supportButton.getX() - eventButton.getWidth() - 2, supportButton.getY());
        receiveGiftButton.setPosition(eventButton.getX() - receiveGiftButton.getWidth() + 15, eventButton.getY());
        popup = new RankPopup(this);
        popup.setVisible(false);
        addActor(popup);
        // 20 px from the right edge and vertically centred, raised 15 px.
        popup.setPosition(MainGame.screenWidth - popup.getWidth() - 20, MainGame.screenHeight / 2 - popup.getHeight() / 2 + 15);

        // A charging value of 10 hides the gift, fanpage, help and event buttons; any other value
        // shows them.
        if (gameMain.game.gameConfig.getCharging() == 10)
            setButtonsVisible(false);
        else
            setButtonsVisible(true);
    }

    /**
     * Call once progress is loaded; displayName, username and avatarUrl must be non-null since
     * equals and length are called on them.
     */
    public final void refreshUserInfo() {
        // clear() removes the labels' actions and listeners (Actor.clear), not their text; setText
        // below replaces the text.
        nameLabel.clear();
        idLabel.clear();

        // A non-empty display name wins over the username; either is cut to 8 chars plus "..."
        // when longer, e.g. "longplayer01" becomes "longplay...".
        if (!GameState.getInstance().progress.displayName.equals("")) {
            nameLabel.setText((GameState.getInstance().progress.displayName.length() > 8 ? GameState.getInstance().progress.displayName.substring(0, 8) + "..." : GameState.getInstance().progress.displayName));
        } else {
            nameLabel.setText((GameState.getInstance().progress.username.length() > 8 ? GameState.getInstance().progress.username.substring(0, 8) + "..." : GameState.getInstance().progress.username));
        }

        idLabel.setText("ID: " + GameState.getInstance().progress.userId);

        // An index of -1 means the avatar comes from avatarUrl through AvatarLoader; an empty URL
        // or a load that throws falls back to numberImages[0].
        if (GameState.getInstance().progress.avatarIndex == -1) {
            if (!GameState.getInstance().progress.avatarUrl.equals("")) {
                try {
                    (new AvatarLoader()).loadAvatar(null, GameState.getInstance().progress.avatarUrl, avatarImage, GameState.getInstance().progress.username);
                } catch (Exception e) {
                    avatarImage.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberImages[0]));
                    e.printStackTrace();
                }
            } else {
                avatarImage.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberImages[0]));
            }
        } else {
            try {
                // An index larger than the array length uses the first image, and any exception
                // from indexing is caught and falls back the same way.
                if (GameState.getInstance().progress.avatarIndex > Assets.getInstance().numberImages.length) {
                    avatarImage.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberImages[0]));
                } else {
                    avatarImage.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberImages[GameState.getInstance().progress.avatarIndex]));
                }
            } catch (Exception e) {
                avatarImage.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberImages[0]));
                e.printStackTrace();
            }
        }

    }

    /** setButtonsVisible under MessageHandler's name. */
    public final void setChargeEnabled(boolean b) {
        setButtonsVisible(b);
    }

    public final void setButtonsVisible(boolean b) {
        receiveGiftButton.setVisible(b);
        fanpageButton.setVisible(b);
        helpButton.setVisible(b);
        eventButton.setVisible(b);
    }

    @Override
    public final void act(float delta) {
        // Polls GameState every frame after the superclass has updated its actors, rather than
        // waiting to be notified of changes.
        super.act(delta);
        if (GameState.getInstance().progress.money != lastCoins) {
            // The cache is updated before formatting, so if formatWhole throws, that amount is not
            // retried until the balance changes again.
            lastCoins = GameState.getInstance().progress.money;

            try {
                goldLabel.setText(GameState.formatWhole(lastCoins));
            } catch (Exception e) {
                goldLabel.clear();
                e.printStackTrace();
            }
        }

        if (lastTickets != GameState.getInstance().count) {
            lastTickets = GameState.getInstance().count;
            ticketLabel.setText("" + lastTickets);
            // A count of zero or less hides both the badge icon and its number; e.g. 0 hides them,
            // while 3 shows "3".
            if (lastTickets <= 0) {
                ticketIcon.setVisible(false);
                ticketLabel.setVisible(false);
            } else {
                ticketIcon.setVisible(true);
                ticketLabel.setVisible(true);
            }
        }
    }

    @Override
    public final void onShow() {
        // Runs the superclass show steps first, then opens the notice dialog if one is pending.
        super.onShow();
        showNotices();
    }

    /**
     * Opens the notice dialog when an event list has come (on showing home, or when the list
     * arrives while home is on screen).
     */
    public final void showNotices() {
        if (musicPending) {
            router.noticeDialog().show();
            musicPending = false;
        }
    }

    @Override
    public final boolean keyDown(int keyCode) {
        // 4 is the Android back key
        if (keyCode == 4) {
            // Disconnects, closes the windows and returns to login. The method returns false either
            // way, so the key is never reported as handled.
            Network.getInstance().disconnect();
            router.disposeAll();
            router.setScreen(GameEvent.LOGIN);
        }

        return false;
    }
}
