package app.screen;

import app.game.MainGame;
import app.model.Bonus;
import app.model.Card;
import app.model.Extra;
import app.model.GroupMember;
import app.model.Item;
import app.model.Notification;
import app.model.Reward;
import app.model.TaskInfo;
import app.model.UserInfo;
import app.net.Packet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Vector;

/**
 * Shared state for the screens, reached through getInstance.
 */
public final class GameState {

	public static boolean muted = false;
	public static boolean paused = false;
	private static GameState instance;
	public String name;

	public UserInfo progress;
	public ArrayList<Object> pending;
	public MainGame screen;
	public int count;
	public String giftUrl;
	public boolean hasUpdated;

	public ArrayList<Card> activeItems;
	public ArrayList<Card> queuedItems;
	public Vector<Packet> packets;

	public ArrayList<Card> inactive;
	public ArrayList<Card> waiting;
	public ArrayList<Card> finished;
	public ArrayList<Reward> rewards;

	public com.badlogic.gdx.audio.Music music;
	public com.badlogic.gdx.audio.Music sfx;
	public Vector<Notification> notifications;
	public com.badlogic.gdx.audio.Sound backButton;
	public com.badlogic.gdx.audio.Sound playButton;
	public com.badlogic.gdx.audio.Sound shopButton;
	public com.badlogic.gdx.audio.Sound rankButton;
	public com.badlogic.gdx.audio.Sound inviteButton;
	public com.badlogic.gdx.audio.Sound settingsButton;
	public com.badlogic.gdx.audio.Sound helpButton;
	public com.badlogic.gdx.audio.Sound closeButton;
	public com.badlogic.gdx.audio.Sound coinIcon;
	public com.badlogic.gdx.audio.Sound gemIcon;
	public com.badlogic.gdx.audio.Sound scoreLabel;
	public com.badlogic.gdx.audio.Sound timerLabel;
	public com.badlogic.gdx.audio.Sound hudPanel;
	public com.badlogic.gdx.audio.Sound fadeOverlay;
	public com.badlogic.gdx.audio.Sound popupPanel;
	public com.badlogic.gdx.audio.Sound resultPanel;
	public com.badlogic.gdx.audio.Sound bonusPanel;

	public com.badlogic.gdx.audio.Sound timeTask;
	public com.badlogic.gdx.audio.Sound resetTask;
	public com.badlogic.gdx.audio.Sound clearTask;
	public com.badlogic.gdx.audio.Sound resumeTask;

	public com.badlogic.gdx.audio.Sound startTask;
	public com.badlogic.gdx.audio.Sound endTask;
	public com.badlogic.gdx.audio.Sound pauseTask;
	public Vector<GroupMember> groupMembers;
	public long lastUpdate;
	public long startTime;
	public long endTime;
	public int stage;
	public int combo;
	public boolean canSkip;
	public boolean canUndo;
	public boolean canRedo;
	public int spawnRate;
	public long elapsedTime;
	public long bestTime;
	public long totalTime;
	public long score;
	public boolean isLoggedIn;
	public int lives;
	public ArrayList<Item> items;
	public boolean busy;
	public boolean isActive;
	public boolean isDirty;
	public byte mode;
	public boolean isOver;
	public boolean canPlay;
	public boolean isVisible;
	public String prefix;
	public String suffix;
	public boolean hasError;
	public TextPair helper;
	public int difficulty;
	public long endScore;
	public ArrayList<Extra> extras;

	public int session;
	public int maxSessions;
	public int timeout;

	public int retryDelay;
	public int maxRetries;
	public int retryCount;
	public Vector<TaskInfo> tasks;

	public boolean isEnabled;
	public boolean isShown;
	public String status;
	public int maxLives;
	public String playerName;
	public String playerId;
	protected static String emptyText;
	public short level;
	public long startScore;
	public ArrayList<Bonus> bonuses;
	public int maxItems;

	static {
		emptyText = "";
		// DecimalFormat instances are not thread-safe, so these shared ones should be used from
		// one thread. Grouping and decimal symbols follow the default locale.
		plainFormat = new DecimalFormat("###,###.#");
		// K, M and B are plain literal suffixes in the pattern, e.g. 12345 prints as "12,345K".
		thousandsFormat = new DecimalFormat("###,###.#K");
		millionsFormat = new DecimalFormat("###,###.#M");
		billionsFormat = new DecimalFormat("###,###.#B");
		decimalFormat = new DecimalFormat("###,###.#");
		wholeFormat = new DecimalFormat("###,###,###");
		wholeDecimalFormat = new DecimalFormat("###,###,###,###.#");
		longDecimalFormat = new DecimalFormat("###,###,###,###,###.#");
	}

	public boolean isReady;
	public String lastTitle;
	public boolean isLocked;
	public int mode2;

	public GameState() {
		maxItems = 50000;
		isLocked = false;
		isReady = false;
		progress = new UserInfo();
		pending = new ArrayList<Object>();
		count = 0;
		hasUpdated = false;
		activeItems = new ArrayList<Card>();
		queuedItems = new ArrayList<Card>();
		packets = new Vector<Packet>();
		notifications = new Vector<Notification>();
		inactive = new ArrayList<Card>();
		waiting = new ArrayList<Card>();
		finished = new ArrayList<Card>();
		rewards = new ArrayList<Reward>();
		bonuses = new ArrayList<Bonus>();
		stage = 1;
		combo = 0;
		canSkip = true;
		canUndo = true;
		canRedo = true;
		mode2 = 1;
		difficulty = 1;
		spawnRate = 15;
		lives = 4;
		busy = false;
		isActive = false;
		isOver = false;
		isDirty = false;
		mode = 0;
		canPlay = true;
		isVisible = true;
		score = 0L;
		startScore = 0L;
		prefix = "";
		suffix = "";
		hasError = false;
		extras = new ArrayList<Extra>();
		session = 4000;
		maxSessions = 6000;
		timeout = 1000;
		retryDelay = 1000;
		maxRetries = 5;
		retryCount = 1;
		tasks = new Vector<TaskInfo>();
		isEnabled = true;
		isShown = false;
		maxLives = 4;
		helper = new TextPair(this);
		items = new ArrayList<Item>();
	}

	/**
	 * Created on first call; the null check is unsynchronized, so the first call should come from
	 * a single thread.
	 */
	public static GameState getInstance() {
		if (instance == null)
			instance = new GameState();
		return instance;
	}

	/**
	 * Each run method below does nothing when isEnabled is false or its handle was never set.
	 */
	public final void runResetTask() {
		if (isEnabled && resetTask != null)
			resetTask.play();
	}

	public final void runClearTask() {
		if (isEnabled && clearTask != null)
			clearTask.play();
	}

	public final void runHideTask() {
		if (isEnabled && hudPanel != null)
			hudPanel.play();
	}

	public final void updateMusic() {
		if (isEnabled && music != null) {
			if (!music.isPlaying()) {
				music.play();
				music.setLooping(true);
			}
		}
	}

	/**
	 * Ignores isEnabled, unlike the other methods, so it still acts after disabling.
	 */
	public final void stopMusic() {
		if (music != null)
			music.pause();
	}

	public final void runTimeTask() {
		if (isEnabled && timeTask != null)
			timeTask.play();
	}

	public final void runFadeOverlay() {
		if (isEnabled && fadeOverlay != null)
			fadeOverlay.play();
	}

	public final void updateSfx() {
		if (isEnabled && sfx != null && !sfx.isPlaying()) {
			sfx.play();
		}
	}

	public final void runResultPanel() {
		if (isEnabled && resultPanel != null)
			resultPanel.play();
	}

	public final void runResumeTask() {
		if (isEnabled && resumeTask != null)
			resumeTask.play();
	}

	public final void vibrate() {
		// Requires isShown as well as isEnabled.
		if (isShown && isEnabled)
			com.badlogic.gdx.Gdx.input.vibrate(50);
	}

	public final boolean isTimeUp() {
		boolean ended = false;
		// Equal values count as not ended.
		if (progress.lastSeen < startScore) {
			ended = true;
		}
		return ended;
	}

	/**
	 * Below 1,000,000 the full value prints, e.g. 999999 as "999,999". Below 100,000,000 whole
	 * thousands print, truncated: 12,345,678 as "12,345K". Above that, millions: 250,000,000 as
	 * "250M". Negative values give emptyText.
	 */
	public static String formatCount(long value) {
		String formatted = emptyText;
		if (value >= 0L && value < 1000000L) {
			formatted = plainFormat.format(value);
		} else if (value >= 1000000L && value < 100000000L) {
			formatted = thousandsFormat.format(value / 1000L);
		} else if (value >= 100000000L) {
			formatted = millionsFormat.format(value / 1000000L);
		}
		return formatted;
	}

	public static DecimalFormat plainFormat;
	public static DecimalFormat thousandsFormat;
	public static DecimalFormat millionsFormat;
	public static DecimalFormat billionsFormat;
	public static DecimalFormat decimalFormat;
	public static DecimalFormat wholeFormat;
	public static DecimalFormat wholeDecimalFormat;
	public static DecimalFormat longDecimalFormat;

	/**
	 * An empty string returns true. Only ASCII 0-9 pass, so signs and decimal points fail; null
	 * throws.
	 */
	public static boolean isNumeric(String str) {
		boolean numeric = false;
		for (int i = 0; i < str.length(); ++i) {
			char c = str.charAt(i);
			if ('0' > c || c > '9') {
				return numeric;
			}
		}
		numeric = true;
		return numeric;
	}

	public final void runCloseButton() {
		if (isEnabled && closeButton != null)
			closeButton.play();
	}

	/**
	 * Zero and negatives give "0". Division is in float and rounds to one decimal: 1500 gives
	 * "1.5K", 2,340,000 gives "2.3M", and 999,999 gives "1,000K" rather than "1M".
	 */
	public static String formatShort(long value) {
		String formatted = "";
		if (value <= 0L) {
			formatted = "0";
		} else if (value < 1000L) {
			formatted = String.valueOf(value);
		} else if (value >= 1000L && value < 1000000L) {
			formatted = plainFormat.format(value / 1000.0f) + "K";
		} else if (value >= 1000000L && value < 1000000000L) {
			formatted = plainFormat.format(value / 1000000.0f) + "M";
		} else if (value >= 1000000000L) {
			formatted = plainFormat.format(value / 1000000000.0f) + "B";
		}
		return formatted;
	}

	/**
	 * All three ranges print the full value with grouping, e.g. 123456789 as "123,456,789";
	 * negatives give emptyText.
	 */
	public static String formatWhole(long value) {
		String formatted = emptyText;
		if (value >= 0L && value < 1000000L) {
			formatted = decimalFormat.format(value);
		} else if (value >= 1000000L && value < 100000000L) {
			formatted = wholeFormat.format(value);
		} else if (value >= 100000000L) {
			formatted = wholeDecimalFormat.format(value);
		}
		return formatted;
	}
}
