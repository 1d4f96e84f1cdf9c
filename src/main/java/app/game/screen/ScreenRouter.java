/*
 * Owns one window-layer Stage and switches the current TableStage between login, home, game list,
 * table list and table. setScreen(GameEvent) picks the stage object. setScreen(TableStage) records
 * it, derives state from it and rebuilds the input multiplexer with the window layer first. Each
 * frame, update acts the current stage and then the window layer, and lifts the keyboard and toast
 * to the front. draw applies the shared viewport once and draws in the same order. Popup windows
 * are built once in the constructor and handed out through accessors, several under more than one
 * name. The help sheet, the Xóc Đĩa table and the table stage are built on demand.
 */
package app.game.screen;

import app.assets.Assets;
import app.bet.chips.GuideWindow;
import app.bet.chips.PlayWindow;
import app.bet.chips.ResultWindow;
import app.cards.ui.GuideDialog;
import app.cards.ui.PrizeDialog;
import app.cards.ui.TableDialog;
import app.common.ToastMessage;
import app.game.MainGame;
import app.game.table.ui.LevelView;
import app.game.table.ui.TableStage;
import app.game.widget.OnScreenKeyboard;
import app.login.ui.LoadingScreen;
import app.ui.lobby.RoomListScreen;
import app.ui.lobby.HomeScreen;
import app.ui.lobby.LobbyScreen;
import app.ui.popup.*;
import game.table.controls.ActionPanel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Window;

/**
 * The Screen shown after loading: holds the stages (login, home, game list, table list, table) and
 * the window layer. Each frame draws the current stage, then the window layer; input reaches the
 * window layer first.
 */
public final class ScreenRouter extends BaseScreen {
	/** Window layer: windows, keyboard and the toast overlay, drawn over the current stage. */
	public final Stage stage;
	/**
	 * Holds only the toast; update raises it above everything else every frame, the keyboard
	 * included.
	 */
	public final Group overlay = new Group();
	public ToastMessage toast;
	/**
	 * One keyboard instance serves every text field; each setScreen call hides it so it never
	 * carries over to the next stage.
	 */
	public final OnScreenKeyboard keyboard;
	/** The same keyboard under the names the popups use. */
	public final OnScreenKeyboard inputOverlay, inputPanel, textInput;
	/**
	 * Shared by every window built in the constructor: font18, white text and no background
	 * drawable.
	 */
	public final Window.WindowStyle windowStyle;

	/**
	 * Built once and reused; setScreen tells them apart by identity, so any other TableStage
	 * counts as TABLE.
	 */
	public final LoadingScreen loginPanel;
	public final HomeScreen homeView;
	public final LobbyScreen exchangeView;
	public final RoomListScreen betView;
	/** betView under MessageHandler's name (the same object). */
	public final RoomListScreen lobbyScreen;
	/**
	 * Rebuilt by openMenuItem and null until the first table is entered, so GameEvent.TABLE must
	 * not be chosen before that.
	 */
	public LevelView gameView;
	/**
	 * Null until the first setScreen; show, update and draw skip the stage while it is null.
	 */
	public TableStage currentScreen;
	/**
	 * Written only by setScreen(TableStage).
	 */
	public GameEvent state;

	/**
	 * Built once in the constructor and kept for the router's lifetime; the accessors below hand
	 * out these same instances.
	 */
	private final ExchangePopup loading;
	private final MessageDialog2 message;
	private final TransferWindow confirm;
	private final ButtonPanelDialog topUp;
	private final RewardWindow reward;
	private final ItemListWindow exchange;
	private final ProfilePopup profile;
	private final StatusDialog updateInfo;
	private final OptionWindow invite;
	private final SettingsWindow settings;
	private final SupportWindow support;
	private final ListWindow mail;
	private final ForgotPasswordWindow forgotPassword;
	private final BetRangeDialog buyIn;
	private final InfoWindow rename;
	private final AvatarWindow avatar;
	private final NotifyPopup notice;
	private final ResultWindow taiXiu;
	private final app.bet.chips.HistoryWindow taiXiuHistory;
	private final PlayWindow sessionDetail;
	private final TableDialog miniPoker;
	private final app.cards.ui.HistoryDialog pokerTop;
	private final PrizeDialog pokerHistory;
	/** Built on first use by their callers. */
	public MailWindow giftWindow;
	public HistoryPopup coinTransferWindow;
	public HistoryWindow transactionHistoryWindow;
	public HistoryDialog playerListWindow;
	public NoticeWindow rulesScreen;
	public GuideWindow popup;
	public GuideDialog hud;

	public ScreenRouter(MainGame game) {
		super(game);
		// Built on the BaseScreen viewport, which draw applies before drawing.
		stage = new Stage(viewport);
		// Must exist before the windows below, which all take it.
		windowStyle = new Window.WindowStyle(Assets.getInstance().font18, Color.WHITE, null);
		keyboard = new OnScreenKeyboard();
		inputOverlay = inputPanel = textInput = keyboard;
		// Added first; update moves the keyboard and then the overlay to the front every frame, so
		// actors added later end up beneath both.
		stage.addActor(keyboard);
		stage.addActor(overlay);
		overlay.addActor(toast = new ToastMessage());
		loginPanel = new LoadingScreen(this);
		homeView = new HomeScreen(this);
		exchangeView = new LobbyScreen(this);
		betView = new RoomListScreen(this);
		lobbyScreen = betView;
		loading = new ExchangePopup(windowStyle, game);
		message = new MessageDialog2(windowStyle, game);
		confirm = new TransferWindow(windowStyle, game);
		topUp = new ButtonPanelDialog(windowStyle, game);
		reward = new RewardWindow(windowStyle, game);
		exchange = new ItemListWindow(windowStyle, game);
		profile = new ProfilePopup(windowStyle, game);
		updateInfo = new StatusDialog(windowStyle, game);
		invite = new OptionWindow(windowStyle, game);
		settings = new SettingsWindow(windowStyle, game);
		support = new SupportWindow(windowStyle, game);
		mail = new ListWindow(windowStyle, game);
		forgotPassword = new ForgotPasswordWindow(windowStyle, game);
		buyIn = new BetRangeDialog(windowStyle, game);
		rename = new InfoWindow(windowStyle, game);
		avatar = new AvatarWindow(windowStyle, game);
		notice = new NotifyPopup(windowStyle, game);
		taiXiu = new ResultWindow(windowStyle, game);
		taiXiuHistory = new app.bet.chips.HistoryWindow(windowStyle, game);
		sessionDetail = new PlayWindow(windowStyle, game);
		// TableDialog is the only window that also receives this router.
		miniPoker = new TableDialog(windowStyle, game, this);
		pokerTop = new app.cards.ui.HistoryDialog(windowStyle, game);
		pokerHistory = new PrizeDialog(windowStyle, game);
		// Starts at the left edge, half the screen height up, and is the last actor the
		// constructor adds.
		floatingMenu = new app.bet.chips.FloatingMenu(this);
		floatingMenu.setPosition(0, MainGame.screenHeight / 2f);
		stage.addActor(floatingMenu);
	}

	/** The draggable mini-game button (Tài Xỉu, mini poker); shown on every stage but the login. */
	public final app.bet.chips.FloatingMenu floatingMenu;

	public ExchangePopup loadingDialog() { return loading; }
	public MessageDialog2 messagePopup() { return message; }
	public TransferWindow confirmDialog() { return confirm; }
	public ButtonPanelDialog topUpWindow() { return topUp; }
	public RewardWindow rewardWindow() { return reward; }
	public ItemListWindow exchangeWindow() { return exchange; }
	public ProfilePopup playerInfoWindow() { return profile; }
	public StatusDialog updateInfoDialog() { return updateInfo; }
	public OptionWindow inviteWindow() { return invite; }
	public SettingsWindow settingsDialog() { return settings; }
	public SupportWindow supportDialog() { return support; }
	public ListWindow mailDialog() { return mail; }
	public ForgotPasswordWindow forgotPasswordDialog() { return forgotPassword; }
	public BetRangeDialog buyInDialog() { return buyIn; }
	public InfoWindow renameDialog() { return rename; }
	public AvatarWindow avatarDialog() { return avatar; }
	public NotifyPopup noticeDialog() { return notice; }
	public ResultWindow taiXiuWindow() { return taiXiu; }
	public app.bet.chips.HistoryWindow taiXiuHistoryWindow() { return taiXiuHistory; }
	public PlayWindow sessionDetailWindow() { return sessionDetail; }
	public TableDialog miniPokerWindow() { return miniPoker; }
	public app.cards.ui.HistoryDialog pokerTopWindow() { return pokerTop; }
	public PrizeDialog pokerHistoryWindow() { return pokerHistory; }
	// The names the lobby, login and popup callers use for the same windows.
	public ExchangePopup getLoginScreen() { return loading; }
	public MessageDialog2 getNotifier() { return message; }
	public MessageDialog2 getAlert() { return message; }
	public MessageDialog2 getToast() { return message; }
	public MessageDialog2 getMessageDialog() { return message; }
	public MessageDialog2 getRegisterScreen() { return message; }
	public TransferWindow getConfirmDialog() { return confirm; }
	public TransferWindow getConfirm() { return confirm; }
	public TransferWindow getRankingScreen() { return confirm; }
	public ButtonPanelDialog getShopScreen() { return topUp; }
	/** IAP packages are bought from the top-up window's IAP tab. */
	public ButtonPanelDialog getPaymentDialog() { return topUp; }
	public RewardWindow getLobbyScreenPanel() { return reward; }
	public ProfilePopup getMailScreen() { return profile; }
	public StatusDialog getStatusDialog() { return updateInfo; }
	public SettingsWindow getProfileScreen() { return settings; }
	public ListWindow getMessageScreen() { return mail; }
	public NotifyPopup getServerScreen() { return notice; }
	/** The card table's help sheet, built on first use. */
	public app.game.widget.HelpPanel getHelpScreen() {
		// Created on the first call and kept; sidePanel and openMenuItem go through here, so they
		// all share one panel.
		if (help == null) help = new app.game.widget.HelpPanel();
		return help;
	}
	private app.game.widget.HelpPanel help;
	/** MessageHandler's name for the help sheet, closed when the user leaves the table. */
	public app.game.widget.HelpPanel sidePanel() { return getHelpScreen(); }
	/** The Xóc Đĩa table (game 9), built on first use. */
	public app.bet.table.GameScreen getXocDiaScreen() {
		// Built on the first call and kept; it is separate from the gameView that openMenuItem
		// replaces.
		if (xocDia == null) xocDia = new app.bet.table.GameScreen(this);
		return xocDia;
	}
	private app.bet.table.GameScreen xocDia;

	/**
	 * TABLE, and any value not listed, falls to the default case, which shows gameView.
	 */
	public void setScreen(GameEvent event) {
		switch (event) {
		case LOGIN: setScreen(loginPanel); break;
		case HOME: setScreen(homeView); break;
		case GAME_LIST: setScreen(exchangeView); break;
		case TABLE_LIST: setScreen(betView); break;
		default: setScreen(gameView); break;
		}
	}

	/** Makes the stage current, records which one it is in state and runs its onShow hook. */
	public void setScreen(TableStage screen) {
		currentScreen = screen;
		// Identity decides the state: gameView, the Xóc Đĩa table or any other stage becomes
		// TABLE.
		state = screen == loginPanel ? GameEvent.LOGIN : screen == homeView ? GameEvent.HOME
				: screen == exchangeView ? GameEvent.GAME_LIST : screen == betView ? GameEvent.TABLE_LIST : GameEvent.TABLE;
		// A keyboard opened for the previous stage's field would otherwise stay over the new
		// stage.
		keyboard.hide();
		floatingMenu.setVisible(screen != loginPanel);
		screen.onShow();
		// A new multiplexer on every switch: the window layer sees input first, and the stage gets
		// only the events the window layer does not handle.
		Gdx.input.setInputProcessor(new InputMultiplexer(stage, screen));
	}

	/** Builds the in-table stage for the game the user entered; variant 1 = the 9-seat layout. */
	public void openMenuItem(int gameId, int variant) {
		// The table entered (-83) and the seat taken (3) share one stage.
		if (gameView != null && gameViewFor == gameId * 2 + variant) {
			// Same game and variant as the stage already built: the stage is kept, and the help
			// sheet update below is skipped too.
			return;
		}
		// Packs game and variant into one int: gameId 3 with variant 1 gives 7, and with variant 0
		// gives 6; the key stays unique while variant is 0 or 1.
		gameViewFor = gameId * 2 + variant;
		if (gameView != null) {
			// The old stage is disposed before its replacement is built; currentScreen is not
			// changed here, so enterGameScreen has to follow to show the new one.
			gameView.dispose();
		}
		// Games 1, 6 and 11 share ActionPanel; an id not listed, 4 for example, gets
		// WaitingTableStage.
		switch (gameId) {
		case 0: gameView = new app.game.table.ui.PhomTableStage(this); break;
		case 1: case 6: case 11: gameView = new ActionPanel(this); break;
		case 2: gameView = new game.table.controls.TableState(this); break;
		case 3: gameView = new app.game.table.ui.MauBinhTableStage(this); break;
		case 5: gameView = new app.game.table.controls.TableControls(this); break;
		case 8: gameView = new app.game.table.ui.GameTableStage(this); break;
		default: gameView = new app.game.table.ui.WaitingTableStage(this); break;
		}
		// Runs only when a stage is rebuilt; it creates the help sheet if nothing has asked for it
		// yet.
		getHelpScreen().showRulesOf(gameId);
	}

	/**
	 * No key built from a non-negative gameId equals -1, and gameView starts null anyway.
	 */
	private int gameViewFor = -1;

	public void enterGameScreen() {
		// Shows whatever openMenuItem last built.
		setScreen(GameEvent.TABLE);
	}

	/** Back to the login form inside the login stage (the connection is kept). */
	public void showLogin() {
		// Only switches the login stage's panel and does not call setScreen, so the login stage
		// must already be current for the form to be seen.
		loginPanel.showMenu(true);
	}

	/** Hides every open window, the loading spinner and the keyboard. */
	public void disposeAll() {
		keyboard.hide();
		// Iterates a copy of the child list, so the loop is unaffected if hiding a popup changes
		// the stage's actors.
		for (Actor actor : stage.getActors().toArray(Actor.class)) {
			// Only PopupDialog actors flagged as showing are touched; the toast overlay and
			// floating menu stay as they are.
			if (actor instanceof PopupDialog && ((PopupDialog) actor).showing) {
				((PopupDialog) actor).showing = false;
				((PopupDialog) actor).hide(null);
			}
		}
	}

	/**
	 * Runs when the game makes this Screen current again; it restores the input routing that
	 * setScreen set, provided a stage has been shown.
	 */
	@Override
	public void show() {
		if (currentScreen != null) {
			Gdx.input.setInputProcessor(new InputMultiplexer(stage, currentScreen));
		}
	}

	/**
	 * The current stage acts before the window layer; calling toFront every frame keeps the
	 * keyboard and toast above any window added since, with the toast on top.
	 */
	@Override
	protected void update(float delta) {
		if (currentScreen != null) {
			currentScreen.act(delta);
		}
		stage.act(delta);
		keyboard.toFront();
		overlay.toFront();
	}

	/**
	 * The window layer is drawn last, so windows cover the stage.
	 */
	@Override
	protected void draw() {
		viewport.apply();
		if (currentScreen != null) {
			currentScreen.draw();
		}
		stage.draw();
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	/**
	 * Only the window layer is disposed here.
	 */
	@Override
	public void dispose() {
		stage.dispose();
	}
}
