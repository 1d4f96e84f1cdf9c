/*
 * Builds and runs the lobby stage: a top bar with navigation buttons, a bottom account bar with
 * avatar, name, id and gold, three menu buttons, and a horizontally scrolling grid of ten game
 * buttons. The constructor lays everything out once against MainGame's screen size and often
 * places one actor relative to another that is already placed, so reordering those steps shifts
 * positions. refreshUserInfo copies the GameState profile into the labels and avatar when it is
 * called. act polls GameState every frame and rewrites the gold and gift-counter labels only when
 * their values change. The game config's charging value decides whether four of the buttons are
 * visible.
 */
package app.ui.lobby;

import app.game.MainGame;
import app.assets.Assets;
import app.game.widget.ActionButton;
import app.game.widget.NameField;
import app.game.screen.GameEvent;
import app.game.screen.ScreenRouter;
import app.screen.AvatarLoader;
import app.screen.GameState;
import app.game.table.ui.TableStage;
import app.widgets.AnimatedImage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class LobbyScreen extends TableStage {
    public ActionButton supportMenu;
    public ActionButton eventMenu;
    public ActionButton giftMenu;
    public NameField nickBox;
    /** nickBox under MessageHandler's name (the same object). */
    public NameField marquee;
    private Image background;
    private Image avatarFrame;
    private Image avatar;
    private Label nameLabel;
    private Label idLabel;
    private Image turnIcon;
    private Label turnLabel;
    private Label goldLabel;
    /**
     * These hold the last values written to goldLabel and turnLabel, and act compares GameState
     * against them so labels are rewritten only on change. lastCount starts at -1, so any
     * non-negative count triggers an update on the first frame. lastGold starts at 0, so the
     * constructor's formatCount(0) text stays until money becomes non-zero.
     */
    private long lastGold = 0;
    private int lastCount = -1;
    private ActionButton helpButton;
    private ActionButton fanpageButton;

    public LobbyScreen(ScreenRouter router) {
        super(router);
        // NinePatch with 5 px left/right and 150 px top/bottom borders, so stretching the
        // background to the full screen leaves those edges unscaled.
        com.badlogic.gdx.graphics.g2d.NinePatch myinterface = new com.badlogic.gdx.graphics.g2d.NinePatch(Assets.getInstance().gameListBackground, 5, 5, 150, 150);
        background = new Image(myinterface);
        background.setSize(MainGame.screenWidth, MainGame.screenHeight);
        addActor(background);
        Image topBar = new Image(Assets.getInstance().atlasMain.findRegion("nen_tren"));
        topBar.setPosition(MainGame.screenWidth / 2 - topBar.getWidth() / 2, MainGame.screenHeight - topBar.getHeight());
        addActor(topBar);
        ActionButton backBtn = new BackButton(this, "ic_back", router);
        addActor(backBtn);
        // The back button sits in the top-left corner, and the settings button mirrors it in the
        // top-right.
        backBtn.setPosition(0f, MainGame.screenHeight - backBtn.getHeight());
        ActionButton ic_caidat = new SettingsButton(this, "ic_caidat", router);
        addActor(ic_caidat);
        ic_caidat.setPosition(MainGame.screenWidth - ic_caidat.getWidth(), MainGame.screenHeight - ic_caidat.getHeight());
        helpButton = new HelpButton(this, Assets.getInstance().atlasMain.findRegion("ic_hotro"), router);
        addActor(helpButton);
        // getX(16) is the back button's right edge (Align.right), so help sits 5 px to its right
        // on the same row. Fanpage likewise sits 5 px to the left of the settings button.
        helpButton.setPosition(backBtn.getX(16) + 5, backBtn.getY());
        nickBox = new NameField(this);
        // Both fields hold one NameField, so any change made through either name affects the same
        // actor.
        marquee = nickBox;
        // Clicking the name field opens the server screen through NameEditListener.
        nickBox.addListener(new NameEditListener(this, router));
        nickBox.setText("AAA");
        // Centred horizontally, then nudged 25 px right and placed 8 px below the top edge.
        nickBox.setPosition(MainGame.screenWidth / 2 - nickBox.getWidth() / 2 + 25, MainGame.screenHeight - nickBox.getHeight() - 8);
        addActor(nickBox);
        fanpageButton = new FanpageButton(this, Assets.getInstance().atlasMain.findRegion("ic_fanpage"), router);
        addActor(fanpageButton);
        fanpageButton.setPosition(ic_caidat.getX() - fanpageButton.getWidth() - 5, ic_caidat.getY());
        Image taikhoan_bg = new Image(Assets.getInstance().atlasMain.findRegion("bar_thongtin"));
        // The account bar is centred on the bottom edge, and the avatar, labels and gold display
        // below are all positioned from its coordinates.
        taikhoan_bg.setPosition(MainGame.screenWidth / 2 - taikhoan_bg.getWidth() / 2, 0);
        addActor(taikhoan_bg);
        avatarFrame = new Image(Assets.getInstance().atlasMain.findRegion("khungAvatarCasino"));
        addActor(avatarFrame);
        // The avatar is drawn over the frame but set untouchable, so taps on it fall through to
        // this ProfileClickListener on the frame.
        avatarFrame.addListener(new ProfileClickListener(this));
        avatar = new Image(Assets.getInstance().atlasMain.findRegion("1"));
        avatar.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        avatar.setSize(avatarFrame.getWidth() - 4, avatarFrame.getHeight() - 4);
        addActor(avatar);
        avatarFrame.setPosition(taikhoan_bg.getX() + 60f, taikhoan_bg.getY() + 15f);
        // The avatar is 4 px smaller than the frame and centred on it (Align.center), leaving a 2
        // px border on each side. It must be positioned after the frame because it reads the
        // frame's centre.
        avatar.setPosition(avatarFrame.getX(1), avatarFrame.getY(1), 1);
        nameLabel = new Label("ATM", Assets.getInstance().labelStyleV);
        // getY(2) is the bar's top edge (Align.top), so the name sits 45 px below it and 10 px
        // right of the frame. The id shares that x and sits 10 px above the bar's bottom.
        nameLabel.setPosition(avatarFrame.getX(16) + 10, taikhoan_bg.getY(2) - 45);
        addActor(nameLabel);
        idLabel = new Label("ID: 811", Assets.getInstance().labelStyleV);
        idLabel.setPosition(nameLabel.getX(), taikhoan_bg.getY() + 10);
        addActor(idLabel);
        Image icon_gold = new Image(Assets.getInstance().atlasMain.findRegion("gold"));
        icon_gold.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        icon_gold.setPosition(taikhoan_bg.getX() + 315, taikhoan_bg.getY(1) - icon_gold.getHeight() / 2);
        Image gold_bg = new Image(Assets.getInstance().atlasMain.findRegion("bg_tien"));
        // gold_bg is added before icon_gold so the icon draws on top, and the icon is untouchable
        // so taps on it reach gold_bg's OpenPanelListener.
        gold_bg.setPosition(icon_gold.getX() - 5, icon_gold.getY(1) - gold_bg.getHeight() / 2);
        gold_bg.addListener(new OpenPanelListener(this));
        addActor(gold_bg);
        addActor(icon_gold);
        // This texture is loaded straight from an internal file rather than the atlas, and linear
        // filtering keeps it smooth while it rotates.
        Texture effect = new Texture(com.badlogic.gdx.Gdx.files.internal("data/loading/hu_T.png"));
        effect.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
        Image image = new Image(effect);
        image.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        image.setOrigin(1);
        image.setPosition(icon_gold.getX() - 30, icon_gold.getY(1) - 25);
        addActor(image);
        // Two independent looping actions run here. One spins the image by -15 degrees every 0.25
        // s (60 degrees per second, clockwise) around its centre origin. The other fades it to 0
        // over 1.5 s and back to 1 over 0.75 s, a 2.25 s cycle.
        image.addAction(Actions.forever(Actions.rotateBy(-15, 0.25f)));
        image.addAction(Actions.forever(Actions.sequence(Actions.alpha(0, 1.5f), Actions.alpha(1, 0.75f))));
        goldLabel = new Label(GameState.formatCount(0), Assets.getInstance().labelStyleX);
        goldLabel.setSize(gold_bg.getWidth() - 45, gold_bg.getHeight());
        // Align 8 is left. The label spans the gold background minus 45 px and starts 50 px in
        // from its left edge.
        goldLabel.setAlignment(8);
        goldLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        goldLabel.setColor(Color.YELLOW);
        goldLabel.setPosition(gold_bg.getX() + 50, gold_bg.getY());
        addActor(goldLabel);
        // Thêm nút hỗ trợ
        supportMenu = new CommandButton(this, "Hỗ Trợ", Assets.getInstance().atlasMain.findRegion("ic_hotro1"), Assets.getInstance().buttonFont, Color.WHITE);
        addActor(supportMenu);
        // labelAlign 1 centres the caption, and moving the label to y -30 puts it below the 80x80
        // button area. eventMenu and giftMenu repeat this, with giftMenu 120 px wide.
        supportMenu.labelAlign = 1;
        supportMenu.setSize(80, 80);
        supportMenu.label.setY(-30);
        // Thêm nút sự kiện
        eventMenu = new EventButton(this, "Sự Kiện", Assets.getInstance().atlasMain.findRegion("ic_sk"), Assets.getInstance().buttonFont, Color.WHITE);
        addActor(eventMenu);
        eventMenu.labelAlign = 1;
        eventMenu.setSize(80, 80);
        eventMenu.label.setY(-30);
        // Thêm nút nhận quà
        giftMenu = new GiftButton(this, "Nhận Quà", Assets.getInstance().atlasMain.findRegion("ic_mail", 1), Assets.getInstance().fontH, Color.YELLOW);
        addActor(giftMenu);
        giftMenu.labelAlign = 1;
        giftMenu.setSize(120, 80);
        giftMenu.label.setY(-30);
        // Các hiệu ứng
        AnimatedImage animatedImage = new AnimatedImage(Assets.getInstance().atlasMain.findRegions("ic_mail"), 0.15f);
        animatedImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        animatedImage.animating = true;
        animatedImage.setPosition(giftMenu.getWidth() / 2 - animatedImage.getWidth() / 2, giftMenu.getHeight() / 2 - animatedImage.getHeight() / 2);
        giftMenu.addActor(animatedImage);
        // The badge sits at (75, 45) in giftMenu's coordinates, with turnLabel centred over it 2
        // px higher. act shows both only while GameState.count is positive.
        turnIcon = new AnimatedImage("icon_sothu");
        giftMenu.addActor(turnIcon);
        turnIcon.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        turnIcon.setPosition(75, 45);
        turnLabel = new Label("10", Assets.getInstance().labelStyleQ);
        turnLabel.setSize(turnIcon.getWidth(), turnIcon.getHeight());
        turnLabel.setAlignment(1);
        turnLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        turnLabel.setPosition(turnIcon.getX(), turnIcon.getY() + 2);
        giftMenu.addActor(turnLabel);
        // Sắp xếp các nút
        supportMenu.setPosition(taikhoan_bg.getX(16) - supportMenu.getWidth() - 75, taikhoan_bg.getY(1) - supportMenu.getHeight() / 2 + 2);
        eventMenu.setPosition(supportMenu.getX() - eventMenu.getWidth() - 2, supportMenu.getY());
        giftMenu.setPosition(eventMenu.getX() - giftMenu.getWidth() - 2, eventMenu.getY());
        // ScrollPane (lưới 5 cột, cuộn ngang)
        Table table = new Table();
        // Align 10 is top|left, so the grid hugs the pane's top-left corner when it is smaller
        // than the pane.
        table.align(10);
        ScrollPane scrollPane = new ScrollPane(table);
        scrollPane.setSize(MainGame.screenWidth, 360);
        // Only horizontal scrolling is enabled. The 360 px pane spans the screen width and is
        // centred vertically, raised 15 px.
        scrollPane.setScrollingDisabled(false, true);
        scrollPane.setPosition(MainGame.screenWidth / 2 - scrollPane.getWidth() / 2, MainGame.screenHeight / 2 - scrollPane.getHeight() / 2 + 15);
        addActor(scrollPane);
        // Hiển thị 10 game
        String[] btnIcons = new String[]{
                "ic_xocdia",
                "ic_TLMNdemla",
                "ic_TLMNsolo",
                "ic_maubinh",
                "ic_lieng",
                "ic_xito",
                "ic_poker",
                "ic_3cay",
                "ic_phom",
                "ic_sam"};
        // Every MenuButton receives this same array together with its own index i.
        final int[] btnLocations = {9, 1, 11, 3, 5, 2, 8, 4, 0, 6};
        for (int i = 0; i < 10; i++) {
            // table.row() runs at i = 0 and i = 5, giving two rows of five, and expand() spreads
            // the cells over the available space.
            if (i % 5 == 0) {
                table.row();
            }
            ActionButton actionButton = new MenuButton(this, Assets.getInstance().atlasMain.findRegion(btnIcons[i]), btnLocations, i);
            actionButton.setSize(actionButton.getWidth() * 1f, actionButton.getHeight() * 1f);
            table.add(actionButton).expand();
        }
        // A charging value of exactly 10 hides the gift, fanpage, help and event buttons, and any
        // other value shows them.
        if(router.game.gameConfig.getCharging() == 10){
            setButtonsVisible(false);
        }else {
            setButtonsVisible(true);

        }

    }
    /**
     * This runs only when called, not from act, so the name, id and avatar keep their previous
     * content until then.
     */
    public final void refreshUserInfo() {
        nameLabel.clear();
        idLabel.clear();
        // displayName is used when non-empty, otherwise username. Either is cut to 8 characters
        // plus '...', so 'playerone123' shows as 'playeron...'.
        if (!GameState.getInstance().progress.displayName.equals("")) {
            nameLabel.clear();
            nameLabel.setText(GameState.getInstance().progress.displayName.length() > 8 ? GameState.getInstance().progress.displayName.substring(0, 8) + "..." : GameState.getInstance().progress.displayName);
        } else {
            nameLabel.setText(GameState.getInstance().progress.username.length() > 8 ? GameState.getInstance().progress.username.substring(0, 8) + "..." : GameState.getInstance().progress.username);
        }
        idLabel.setText("ID: " + GameState.getInstance().progress.userId);
        // An avatarIndex of -1 selects a remote avatar, which AvatarLoader loads from avatarUrl
        // into the avatar image. An empty URL or a thrown exception falls back to numberImages[0].
        if (GameState.getInstance().progress.avatarIndex == -1) {
            if (!GameState.getInstance().progress.avatarUrl.equals("")) {
                try {
                    new AvatarLoader().loadAvatar(null, GameState.getInstance().progress.avatarUrl, avatar, GameState.getInstance().progress.username);
                } catch (Exception exception) {
                    avatar.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberImages[0]));
                    exception.printStackTrace();
                }
            } else {
                avatar.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberImages[0]));
            }
        } else {
            try {
                // Any other index picks a built-in image. An out-of-range index ends at image 0,
                // either through this check or through the catch below.
                if (GameState.getInstance().progress.avatarIndex > Assets.getInstance().numberImages.length) {
                    avatar.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberImages[0]));
                } else {
                    avatar.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberImages[GameState.getInstance().progress.avatarIndex]));
                }
            } catch (Exception exception) {
                avatar.setDrawable(new com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable(Assets.getInstance().numberImages[0]));
                exception.printStackTrace();
            }
        }
    }
    /** setButtonsVisible under MessageHandler's name. */
    public final void setChargeEnabled(boolean visible) {
        setButtonsVisible(visible);
    }

    /**
     * Only these four buttons are toggled, so back, settings and supportMenu stay visible.
     */
    public final void setButtonsVisible(boolean visible) {
        giftMenu.setVisible(visible);
        fanpageButton.setVisible(visible);
        helpButton.setVisible(visible);
        eventMenu.setVisible(visible);
    }
    /**
     * GameState is polled every frame after the parent's act. Gold is formatted here with
     * formatWhole, so its text style changes from the constructor's formatCount style once money
     * changes.
     */
    @Override
    public final void act(float delta) {
        super.act(delta);
        if (GameState.getInstance().progress.money != this.lastGold) {
            this.lastGold = GameState.getInstance().progress.money;
            try {
                this.goldLabel.setText(GameState.formatWhole(this.lastGold));
            } catch (Exception exception) {
                this.goldLabel.clear();
                exception.printStackTrace();
            }
        }
        if (this.lastCount != GameState.getInstance().count) {
            this.lastCount = GameState.getInstance().count;
            this.turnLabel.setText("" + this.lastCount);
            // A count of 0 or below hides both the badge and the number. For example, 3 shows '3'
            // on the badge, and a later 0 hides both.
            if (this.lastCount <= 0) {
                this.turnIcon.setVisible(false);
                this.turnLabel.setVisible(false);
            } else {
                this.turnIcon.setVisible(true);
                this.turnLabel.setVisible(true);
            }
        }
    }

    @Override
    public final boolean keyDown(int keyCode) {
        // 4 is the Android back key
        if (keyCode == 4) {
            // These are the same two steps as BackButton: router.disposeAll, then setScreen(HOME).
            this.router.disposeAll();
            this.router.setScreen(GameEvent.HOME);
        }
        // Returns false whether or not the key matched.
        return false;
    }
}
