package app.game;

import app.assets.Assets;
import app.assets.MessageSink;
import app.config.AppConfig;
import app.game.handler.GameEvents;
import app.network.handler.MessageHandler;
import app.game.handler.MessageRouter;
import app.network.handler.PacketDispatcher;
import app.game.handler.TableEvents;
import app.game.model.ChatMessage;
import app.game.model.Notification;
import app.game.model.PendingTask;
import app.game.model.Player;
import app.game.model.Seat;
import app.game.net.Network;
import app.poker.UserPrefs;
import app.game.screen.LoadingScreen;
import app.game.screen.ScreenRouter;

import com.badlogic.gdx.a.a.d;
import com.badlogic.gdx.a.f;
import com.badlogic.gdx.b.c;
import com.badlogic.gdx.g;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ab;
import com.badlogic.gdx.graphics.g2d.ai;
import com.badlogic.gdx.graphics.r;
import com.badlogic.gdx.graphics.t;
import com.badlogic.gdx.h;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;

import java.util.ArrayList;

import xtam.batdia.component.Actor;

public final class MainGame extends g {
	public MessageSink platform;
	public f assetManager;
	public f soundAssets;
	public UserPrefs gameConfig;
	public ScreenRouter screenManager;

	public int currentScreenId;

	/**
	 * These are static, so a() writes values shared by every MainGame. They stay at 960x540 until
	 * a() runs.
	 */
	public static int screenWidth;
	public static int screenHeight;
	
	public static int offsetX;
	public static int offsetY;

	public String statusText;

	public static boolean isDebug;
	public static boolean isMuted;

	public ArrayList<PendingTask> pendingTasks;
	public ArrayList<Seat> seats;
	public ArrayList<Player> players;
	public byte state;
	public String messageText;
	public ArrayList<ChatMessage> chatMessages;
	public ArrayList<Notification> notifications;

	public MessageHandler eventHandler;

	static {
		isDebug = false;
		screenWidth = 960;
		screenHeight = 540;
	}

	{
		currentScreenId = -1;
		pendingTasks = new ArrayList<>();
		seats = new ArrayList<>();
		players = new ArrayList<>();
		state = -1;
		chatMessages = new ArrayList<>();
		notifications = new ArrayList<>();
	}

	public MainGame(MessageSink platform) {
		this.platform = platform;
	}

	@Override
	public final void a() {
		assetManager = new f();
		soundAssets = new f();
		gameConfig = new UserPrefs();
		AppConfig.serverIp = gameConfig.getIp();

		Assets assets = Assets.getInstance();
		f manager = assetManager;
		{
			manager.b("main/88dt.atlas", ab.class);
			manager.b("main/88dt.json",
					Skin.class);
			manager.b("main/keyboard/image.atlas",
					ab.class);
			manager.b("main/keyboard/image.json",
					Skin.class);
			manager.b("data/bg/bg.png", r.class);

			d btparam = new d();
			btparam.d = t.Linear;

			manager.a("font/moneyvang.fnt",
					BitmapFont.class, btparam);
			manager.a("font/atm/font12.fnt",
					BitmapFont.class, btparam);
			manager.a("font/atm/font14.fnt",
					BitmapFont.class, btparam);
			manager.a("font/atm/font16.fnt",
					BitmapFont.class, btparam);
			manager.a("font/atm/font18.fnt",
					BitmapFont.class, btparam);
			manager.a("font/atm/font18Bold.fnt",
					BitmapFont.class, btparam);
			manager.a("font/atm/font20.fnt",
					BitmapFont.class, btparam);
			manager.a("font/atm/font22.fnt",
					BitmapFont.class, btparam);
			manager.a("font/atm/font22Bold.fnt",
					BitmapFont.class, btparam);
			manager.a("font/atm/font24.fnt",
					BitmapFont.class, btparam);
			manager.a("font/congtien.fnt",
					BitmapFont.class, btparam);
			manager.a("font/font_vang.fnt",
					BitmapFont.class, btparam);
			manager.a("font/countdown.fnt",
					BitmapFont.class, btparam);
			manager.a("font/atm/so1.fnt",
					BitmapFont.class, btparam);
			manager.a("font/atm/so2.fnt",
					BitmapFont.class, btparam);
			manager.a("font/atm/so3.fnt",
					BitmapFont.class, btparam);
			manager.a("font/atm/fontbtnvang.fnt",
					BitmapFont.class, btparam);
			manager.a("font/tahoma24.fnt", BitmapFont.class,
					btparam);

			r texture1 = new r(
					h.e.b("data/bg/banchoi1.png"));
			assets.banChoi1 = new ai(texture1);
			texture1.b(t.Linear, t.Linear);

			r texture2 = new r(
					h.e.b("data/bg/banchoi2.png"));
			assets.banChoi2 = new ai(texture2);
			texture2.b(t.Linear, t.Linear);

			r texture3 = new r(
					h.e.b("data/bg/banchoi3.png"));
			assets.banChoi3 = new ai(texture3);
			texture3.b(t.Linear, t.Linear);
		}
		Assets.getInstance();
		// SoundAssetLoader waits on soundAssets and then reads these exact paths, including the
		// ".MP3" case. Every path it reads must be queued before its thread starts.
		f sounds = soundAssets;
		sounds.b("main/sounds/countdown.mp3",
				com.badlogic.gdx.b.a_2.class);
		sounds.b("main/sounds/message.mp3", c.class);
		sounds.b("main/sounds/timecount.mp3",
				com.badlogic.gdx.b.a_2.class);
		sounds.b("main/sounds/win.mp3", c.class);

		sounds.b("main/keyboard/fx_standard.wav", c.class);
		sounds.b("main/keyboard/fx_delete.wav", c.class);
		sounds.b("main/keyboard/fx_spacebar.wav", c.class);

		sounds.b("main/sounds/xoc_dia.MP3", c.class);
		sounds.b("main/music/add.mp3", c.class);

		sounds.b("main/music/danhbai.mp3", c.class);
		sounds.b("main/music/anbairac.mp3", c.class);
		sounds.b("main/music/mom.mp3", c.class);
		sounds.b("main/music/ba.mp3", c.class);

		sounds.b("main/music/nhat.mp3", c.class);
		sounds.b("main/music/guibai.mp3", c.class);
		sounds.b("main/music/haphom.mp3", c.class);
		sounds.b("main/music/u.mp3", c.class);

		sounds.b("main/music/bet.mp3", c.class);
		sounds.b("main/music/knock.mp3", c.class);
		sounds.b("main/music/to.mp3", c.class);

		sounds.b("main/music/binhlung.mp3", c.class);
		sounds.b("main/music/finished.mp3", c.class);
		sounds.b("main/music/sobai.mp3", c.class);
		sounds.b("main/music/maubinh.mp3", c.class);
		sounds.b("main/sounds/xeng_money.mp3", c.class);
		// Started only after the last sound is queued.
		new Thread(new SoundAssetLoader(this)).start();

		eventHandler = new MessageHandler(this);
		MessageHandler handler = eventHandler;
		Network network = Network.getInstance();
		// The dispatcher is created once and reused if a() runs again.
		if (PacketDispatcher.instance == null) {
			PacketDispatcher.instance = new PacketDispatcher();
		}
		network.dispatcher = PacketDispatcher.instance;
		// All handler references are set before LoadingScreen is shown.
		PacketDispatcher.handler = handler;
		GameEvents.handler = handler;
		TableEvents.handler = handler;
		MessageRouter.setLoginHandler(handler);

		// 16:9 or wider screens widen the virtual width, narrower ones grow the height
		float v1_4 = ((float) h.b.b())
				/ ((float) h.b.c());
		// Ratios within 0.01 of 16:9 count as 16:9. At 1.77, width is (int)(540*1.77) = 955, so
		// offsetX is -5.
		if(v1_4 > 1.7777778f || Math.abs(v1_4-1.7777778f)<0.01f){
			// At ratio 2.0, width is 1080 and height stays 540, giving offsetX 120 and offsetY 0.
			this.screenWidth = (int) ((540) * v1_4);
		}
		else{
			this.screenWidth = (int) (960);
		}
		v1_4 = ((float) h.b.b())
				/ ((float) h.b.c());
		if(v1_4 > 1.7777778f || Math.abs(v1_4-1.7777778f)<0.01f){
			this.screenHeight = (int) (540);
		}
		else{
			// At ratio 4:3, width stays 960 and height is (int)(960/1.3333) = 720, giving offsetY
			// 180.
			this.screenHeight = (int) (960 / v1_4);
		}
		// Offsets are zero at exactly 960x540 and may be negative just under 16:9.
		offsetX = screenWidth - 960;
		offsetY = screenHeight - 540;
		this.a(new LoadingScreen(this));
	}

	public final void a(Actor actor) {
		// A null actor is ignored; otherwise removal is handed to h.a.a through an ActorRemover.
		if (actor != null) {
			h.a.a(new ActorRemover(this, actor));
		}
	}

	@Override
	public final void b() {
		super.b();
	}

	@Override
	public final void e() {
		// Disconnects before the superclass call runs.
		Network.getInstance().disconnect();
		super.e();
	}
}
