/*
 * Entry point of the game. create queues textures, skins and fonts on assetManager and sounds on
 * soundAssets, then starts a SoundAssetLoader thread that waits on the sounds. It wires one
 * MessageHandler into the network dispatcher and the static handler hooks, sizes a virtual screen
 * from the display aspect ratio, and then shows a LoadingScreen. The static screenWidth,
 * screenHeight, offsetX and offsetY are shared with the rest of the program. dispose disconnects
 * the network before Game's own dispose runs.
 */
package app.game;

import app.assets.Assets;
import app.assets.MessageSink;
import app.config.AppConfig;
import app.network.handler.CardGameHandler;
import app.network.handler.MessageHandler;
import app.network.handler.MessageHandler2;
import app.network.handler.PacketDispatcher;
import app.network.handler.BettingGameHandler;
import app.model.RankEntry;
import app.model.Notice;
import app.model.TableEntry;
import app.model.CoinPackage;
import app.model.TopPlayer;
import app.network.Network;
import app.poker.UserPrefs;
import app.game.screen.LoadingScreen;
import app.game.screen.ScreenRouter;

import com.badlogic.gdx.assets.loaders.BitmapFontLoader;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.Game;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.ArrayList;

import com.badlogic.gdx.scenes.scene2d.Actor;

public final class MainGame extends Game {
	public MessageSink platform;
	public AssetManager assetManager;
	public AssetManager soundAssets;
	public UserPrefs gameConfig;
	public ScreenRouter screenManager;

	public int currentScreenId;

	public static int screenWidth;
	public static int screenHeight;
	
	public static int offsetX;
	public static int offsetY;

	public String statusText;

	public static boolean isDebug;
	public static boolean isMuted;

	public ArrayList<TableEntry> pendingTasks;
	public ArrayList<TopPlayer> topPlayers;
	public ArrayList<CoinPackage> players;
	public byte state;
	public String messageText;
	public ArrayList<RankEntry> chatMessages;
	public ArrayList<Notice> notifications;

	public MessageHandler eventHandler;

	static {
		isDebug = false;
		screenWidth = 960;
		screenHeight = 540;
	}

	{
		currentScreenId = -1;
		pendingTasks = new ArrayList<>();
		topPlayers = new ArrayList<>();
		players = new ArrayList<>();
		state = -1;
		chatMessages = new ArrayList<>();
		notifications = new ArrayList<>();
	}

	public MainGame(MessageSink platform) {
		this.platform = platform;
	}

	@Override
	public final void create() {
		// Both managers are created only here, so they are null until the framework calls create.
		assetManager = new AssetManager();
		soundAssets = new AssetManager();
		gameConfig = new UserPrefs();
		AppConfig.serverIp = gameConfig.getIp();

		Assets assets = Assets.getInstance();
		AssetManager manager = assetManager;
		{
			// load only queues each asset. None of them is available from assetManager until its
			// update or finishLoading reports it done, and this method calls neither.
			manager.load("main/88dt.atlas", TextureAtlas.class);
			manager.load("main/88dt.json",
					Skin.class);
			manager.load("main/keyboard/image.atlas",
					TextureAtlas.class);
			manager.load("main/keyboard/image.json",
					Skin.class);
			manager.load("data/bg/bg.png", Texture.class);

			// One parameter object is shared by every font below, each getting a Linear
			// minification filter.
			BitmapFontLoader.BitmapFontParameter btparam = new BitmapFontLoader.BitmapFontParameter();
			btparam.minFilter = Texture.TextureFilter.Linear;

			manager.load("font/moneyvang.fnt",
					BitmapFont.class, btparam);
			manager.load("font/atm/font12.fnt",
					BitmapFont.class, btparam);
			manager.load("font/atm/font14.fnt",
					BitmapFont.class, btparam);
			manager.load("font/atm/font16.fnt",
					BitmapFont.class, btparam);
			manager.load("font/atm/font18.fnt",
					BitmapFont.class, btparam);
			manager.load("font/atm/font18Bold.fnt",
					BitmapFont.class, btparam);
			manager.load("font/atm/font20.fnt",
					BitmapFont.class, btparam);
			manager.load("font/atm/font22.fnt",
					BitmapFont.class, btparam);
			manager.load("font/atm/font22Bold.fnt",
					BitmapFont.class, btparam);
			manager.load("font/atm/font24.fnt",
					BitmapFont.class, btparam);
			manager.load("font/congtien.fnt",
					BitmapFont.class, btparam);
			manager.load("font/font_vang.fnt",
					BitmapFont.class, btparam);
			manager.load("font/countdown.fnt",
					BitmapFont.class, btparam);
			manager.load("font/atm/so1.fnt",
					BitmapFont.class, btparam);
			manager.load("font/atm/so2.fnt",
					BitmapFont.class, btparam);
			manager.load("font/atm/so3.fnt",
					BitmapFont.class, btparam);
			manager.load("font/atm/fontbtnvang.fnt",
					BitmapFont.class, btparam);
			manager.load("font/tahoma24.fnt", BitmapFont.class,
					btparam);

			// These three background textures are built directly, so they are loaded before create
			// returns, but assetManager does not track them.
			Texture texture1 = new Texture(
					Gdx.files.internal("data/bg/banchoi1.png"));
			assets.banChoi1 = new TextureRegion(texture1);
			texture1.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

			Texture texture2 = new Texture(
					Gdx.files.internal("data/bg/banchoi2.png"));
			assets.banChoi2 = new TextureRegion(texture2);
			texture2.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);

			Texture texture3 = new Texture(
					Gdx.files.internal("data/bg/banchoi3.png"));
			assets.banChoi3 = new TextureRegion(texture3);
			texture3.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		}
		Assets.getInstance();
		AssetManager sounds = soundAssets;
		sounds.load("main/sounds/countdown.mp3",
				com.badlogic.gdx.audio.Music.class);
		sounds.load("main/sounds/message.mp3", Sound.class);
		sounds.load("main/sounds/timecount.mp3",
				com.badlogic.gdx.audio.Music.class);
		sounds.load("main/sounds/win.mp3", Sound.class);

		sounds.load("main/keyboard/fx_standard.wav", Sound.class);
		sounds.load("main/keyboard/fx_delete.wav", Sound.class);
		sounds.load("main/keyboard/fx_spacebar.wav", Sound.class);

		sounds.load("main/sounds/xoc_dia.MP3", Sound.class);
		sounds.load("main/music/add.mp3", Sound.class);

		sounds.load("main/music/danhbai.mp3", Sound.class);
		sounds.load("main/music/anbairac.mp3", Sound.class);
		sounds.load("main/music/mom.mp3", Sound.class);
		sounds.load("main/music/ba.mp3", Sound.class);

		sounds.load("main/music/nhat.mp3", Sound.class);
		sounds.load("main/music/guibai.mp3", Sound.class);
		sounds.load("main/music/haphom.mp3", Sound.class);
		sounds.load("main/music/u.mp3", Sound.class);

		sounds.load("main/music/bet.mp3", Sound.class);
		sounds.load("main/music/knock.mp3", Sound.class);
		sounds.load("main/music/to.mp3", Sound.class);

		sounds.load("main/music/binhlung.mp3", Sound.class);
		sounds.load("main/music/finished.mp3", Sound.class);
		sounds.load("main/music/sobai.mp3", Sound.class);
		sounds.load("main/music/maubinh.mp3", Sound.class);
		sounds.load("main/sounds/xeng_money.mp3", Sound.class);
		// The loader starts after every sound is queued, since it polls soundAssets until all
		// queued entries finish.
		new Thread(new SoundAssetLoader(this)).start();

		eventHandler = new MessageHandler(this);
		MessageHandler handler = eventHandler;
		Network network = Network.getInstance();
		// The dispatcher is created once and reused if create runs again. The same handler object
		// is then stored in four static hooks, so a later call replaces earlier ones.
		if (PacketDispatcher.instance == null) {
			PacketDispatcher.instance = new PacketDispatcher();
		}
		network.dispatcher = PacketDispatcher.instance;
		PacketDispatcher.gameHandler = handler;
		CardGameHandler.handler = handler;
		BettingGameHandler.handler = handler;
		MessageHandler2.gameController = handler;

		// 16:9 or wider screens widen the virtual width, narrower ones grow the height
		float v1_4 = ((float) Gdx.graphics.getWidth())
				/ ((float) Gdx.graphics.getHeight());
		// Worked numbers: 1920x1080 gives ratio 1.7777778, so width 960, height 540 and both
		// offsets 0. 2160x1080 gives 2.0, so width 1080, height 540 and offsetX 120. 1024x768
		// gives 1.3333, so width 960, height 720 and offsetY 180. A ratio of 1.77 is within 0.01
		// and counts as wide, giving width 955 and offsetX -5.
		if(v1_4 > 1.7777778f || Math.abs(v1_4-1.7777778f)<0.01f){
			this.screenWidth = (int) ((540) * v1_4);
		}
		else{
			this.screenWidth = (int) (960);
		}
		v1_4 = ((float) Gdx.graphics.getWidth())
				/ ((float) Gdx.graphics.getHeight());
		if(v1_4 > 1.7777778f || Math.abs(v1_4-1.7777778f)<0.01f){
			this.screenHeight = (int) (540);
		}
		else{
			this.screenHeight = (int) (960 / v1_4);
		}
		// Both branches above use the same test, so one offset is always 0: offsetY for wide
		// displays and offsetX for narrow ones.
		offsetX = screenWidth - 960;
		offsetY = screenHeight - 540;
		// The loading screen is set last, so it is built after the virtual size and the network
		// wiring are in place.
		this.setScreen(new LoadingScreen(this));
	}

	public final void a(Actor actor) {
		// A null actor is ignored; otherwise removal is handed to Gdx.app.postRunnable through an ActorRemover.
		if (actor != null) {
			// Removal runs later on the render thread, so the actor is still attached when a
			// returns.
			Gdx.app.postRunnable(new ActorRemover(this, actor));
		}
	}

	@Override
	public final void render() {
		super.render();
	}

	@Override
	public final void dispose() {
		// The network is disconnected first, before Game.dispose runs.
		Network.getInstance().disconnect();
		super.dispose();
	}
}
