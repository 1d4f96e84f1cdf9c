/*
 * Holds the app's shared state in one lazily created instance that other classes read and write
 * field by field. That state includes the user record, card and message lists, packet and notice
 * queues, loaded Sound and Music objects, and many flags and counters. Each play method sounds one
 * preloaded effect only while isEnabled is true and the effect is non-null, so these methods do
 * nothing before sounds are loaded. Static helpers turn long amounts into short display strings
 * using DecimalFormat instances built once in the static initializer. Several fields under
 * MessageHandler's names refer to the same objects, linked once in the constructor.
 */
package app.screen;

import app.game.MainGame;
import app.model.Bonus;
import app.model.Card;
import app.model.EventInfo;
import app.model.Extra;
import app.model.GroupMember;
import app.model.Item;
import app.model.Notice;
import app.model.Message;
import app.model.Banner;
import app.model.ExchangeRate;
import app.model.TaskInfo;
import app.model.UserInfo;
import app.network.Packet;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Vector;

public final class GameState {

	/**
	 * These two flags are static, so they are shared across every GameState object, not only the
	 * singleton.
	 */
	public static boolean muted = false;
	public static boolean paused = false;
	/**
	 * Set by getInstance on its first call and reused afterwards.
	 */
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
	/**
	 * The packet, notice, member and task queues use Vector, whose methods are synchronized,
	 * unlike the ArrayList fields.
	 */
	public Vector<Packet> packets;

	public ArrayList<Card> inactive;
	public ArrayList<Card> waiting;
	public ArrayList<Card> finished;
	public ArrayList<Message> rewards;
	public ArrayList<Banner> banners = new ArrayList<Banner>();
	public ArrayList<ExchangeRate> exchangeRates = new ArrayList<ExchangeRate>();
	public int minExchange;
	public int maxExchange;

	public com.badlogic.gdx.audio.Music countdownMusic;
	public com.badlogic.gdx.audio.Music timeCountMusic;
	public Vector<Notice> notifications;
	public com.badlogic.gdx.audio.Sound betSound;
	public com.badlogic.gdx.audio.Sound messageSound;
	public com.badlogic.gdx.audio.Sound toSound;
	public com.badlogic.gdx.audio.Sound nhatSound;
	public com.badlogic.gdx.audio.Sound keySpaceSound;
	public com.badlogic.gdx.audio.Sound addSound;
	public com.badlogic.gdx.audio.Sound uSound;
	public com.badlogic.gdx.audio.Sound closeButton;
	public com.badlogic.gdx.audio.Sound anBaiRacSound;
	public com.badlogic.gdx.audio.Sound momSound;
	public com.badlogic.gdx.audio.Sound baSound;
	public com.badlogic.gdx.audio.Sound phomNhatSound;
	public com.badlogic.gdx.audio.Sound guiBaiSound;
	public com.badlogic.gdx.audio.Sound danhBaiSound;
	public com.badlogic.gdx.audio.Sound fadeOverlay;
	public com.badlogic.gdx.audio.Sound haPhomSound;
	public com.badlogic.gdx.audio.Sound resultPanel;
	public com.badlogic.gdx.audio.Sound knockSound;

	public com.badlogic.gdx.audio.Sound timeTask;
	public com.badlogic.gdx.audio.Sound keyStandardSound;
	public com.badlogic.gdx.audio.Sound keyDeleteSound;
	public com.badlogic.gdx.audio.Sound resumeTask;

	public com.badlogic.gdx.audio.Sound binhLungSound;
	public com.badlogic.gdx.audio.Sound finishedSound;
	public com.badlogic.gdx.audio.Sound soBaiSound;
	public com.badlogic.gdx.audio.Sound mauBinhSound;
	public com.badlogic.gdx.audio.Sound xocDiaSound;
	public com.badlogic.gdx.audio.Sound xengMoneySound;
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
	/**
	 * Returned by formatCount and formatWhole for a negative value.
	 */
	protected static String emptyText;
	public short level;
	public long startScore;
	public ArrayList<Bonus> bonuses;
	public int maxItems;

	static {
		emptyText = "";
		// Groups by thousands and keeps at most one fraction digit, rounding half-even: 1234.56
		// formats as 1,234.6 and 2.0 as 2.
		plainFormat = new DecimalFormat("###,###.#");
		// The K, M and B letters are literal suffixes, so the caller must divide the value before
		// formatting.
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

	// Names MessageHandler uses. currentUser is the same object as progress (assigned once).
	public UserInfo currentUser;
	public boolean inGame;
	public int tableBet;
	public long bonusTime;
	public ArrayList<EventInfo> events = new ArrayList<EventInfo>();
	public boolean withdrawEnabled;
	public long withdrawLimit;
	public byte welcomeMode;
	public String loginMessage = "";
	public String loginNotice = "";
	public int referrerId;
	// The exchange card lists under MessageHandler's names (the same objects).
	public ArrayList<Card> activeCards, inactiveCards, viettelCards, mobifoneCards, vinaphoneCards;

	public GameState() {
		maxItems = 50000;
		isLocked = false;
		isReady = false;
		progress = new UserInfo();
		currentUser = progress;
		pending = new ArrayList<Object>();
		count = 0;
		hasUpdated = false;
		activeItems = new ArrayList<Card>();
		queuedItems = new ArrayList<Card>();
		packets = new Vector<Packet>();
		notifications = new Vector<Notice>();
		inactive = new ArrayList<Card>();
		waiting = new ArrayList<Card>();
		finished = new ArrayList<Card>();
		// Each MessageHandler card list is the same object as its partner above, so additions
		// through either name are seen by both. Reassigning one field later would separate the
		// pair.
		activeCards = activeItems;
		inactiveCards = queuedItems;
		viettelCards = inactive;
		mobifoneCards = waiting;
		vinaphoneCards = finished;
		rewards = new ArrayList<Message>();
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
		// The TextPair keeps this GameState as its owner.
		helper = new TextPair(this);
		items = new ArrayList<Item>();
	}

	/**
	 * The first call creates the instance, and every later call returns that same object.
	 */
	public static GameState getInstance() {
		if (instance == null)
			instance = new GameState();
		return instance;
	}

	/**
	 * Plays the standard key click; onUserAction also routes through here.
	 */
	public final void runResetTask() {
		if (isEnabled && keyStandardSound != null)
			keyStandardSound.play();
	}

	public final void runClearTask() {
		if (isEnabled && keyDeleteSound != null)
			keyDeleteSound.play();
	}

	public final void runHideTask() {
		if (isEnabled && danhBaiSound != null)
			danhBaiSound.play();
	}

	public final void playClickSound() {
		if (isEnabled && betSound != null)
			betSound.play();
	}

	// A tap on one of the Xóc Đĩa table buttons: the standard key click.
	public final void onUserAction() {
		runResetTask();
	}

	/**
	 * Starts countdownMusic only when it is not already playing, so repeated calls do not restart
	 * the track. Looping is set after play.
	 */
	public final void updateMusic() {
		if (isEnabled && countdownMusic != null) {
			if (!countdownMusic.isPlaying()) {
				countdownMusic.play();
				countdownMusic.setLooping(true);
			}
		}
	}

	/**
	 * Not gated by isEnabled, so the music can still be paused after sound is switched off. Pause
	 * keeps the playback position for the next updateMusic.
	 */
	public final void stopMusic() {
		if (countdownMusic != null)
			countdownMusic.pause();
	}

	public final void runTimeTask() {
		if (isEnabled && timeTask != null)
			timeTask.play();
	}

	public final void runFadeOverlay() {
		if (isEnabled && fadeOverlay != null)
			fadeOverlay.play();
	}

	/**
	 * Unlike updateMusic, this does not set looping, so timeCountMusic plays through once per
	 * start.
	 */
	public final void updateSfx() {
		if (isEnabled && timeCountMusic != null && !timeCountMusic.isPlaying()) {
			timeCountMusic.play();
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
		// Vibrates for 50 ms, and only when both isShown and isEnabled are true.
		if (isShown && isEnabled)
			com.badlogic.gdx.Gdx.input.vibrate(50);
	}

	/** MessageHandler's name for isTimeUp: the balance is below the table's minimum. */
	public final boolean isWithdrawMode() {
		return isTimeUp();
	}

	/** A player joined the table (MessageHandler.onPlayerJoinTable): the knock sound. */
	public final void refreshPlayers() {
		if (isEnabled && knockSound != null)
			knockSound.play();
	}

	/**
	 * Compares the current user's money to startScore: money 500 against startScore 1000 gives
	 * true, and equal values give false.
	 */
	public final boolean isTimeUp() {
		boolean ended = false;
		if (progress.money < startScore) {
			ended = true;
		}
		return ended;
	}

	/**
	 * Below 1,000,000 the full number is grouped. Below 100,000,000 it is shown in thousands, and
	 * beyond that in millions, each by whole-number division. So 999,999 gives 999,999, 1,234,567
	 * gives 1,234K and 150,000,000 gives 150M.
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

	/** MessageHandler's names: formatMoney = formatCount, formatCoins = formatWhole. */
	public static String formatMoney(long value) {
		return formatCount(value);
	}

	public static String formatCoins(long value) {
		return formatWhole(value);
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
	 * Returns true only when every character is an ASCII digit, so signs, spaces and decimal
	 * points give false. An empty string gives true, and a null argument throws.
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
	 * Zero and negative values give 0, and values below 1000 are printed as they are. Larger
	 * values are divided in float and given a suffix: 1500 gives 1.5K, 1234 gives 1.2K and
	 * 2,000,000 gives 2M.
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
	 * Prints a non-negative value in full with thousands grouping, choosing among three patterns
	 * by size, so 12,345,678 gives 12,345,678. Negative values fall through to emptyText.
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
