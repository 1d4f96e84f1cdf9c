/*
 * Keeps a card table's client-side state in step with server packets. The handle* methods read a
 * packet body and pass the fields to on* and set* hooks, which update seats, piles, labels and
 * buttons. Construction follows a fixed order: setup, createSeats, createCardPiles, then defaults
 * for whatever stayed null, then one ScorePopup per seat, so subclasses create their widgets in
 * those hooks. Players are found by name through seatIndex, and names with no seat are skipped.
 * The shared round state (leaderName, selectedCards, roundOver, isPlaying) is reset by onDealt,
 * onRoundEnded and resetTable, and score popups and chat bubbles are posted as runnables.
 */
package app.game.table.ui;

import java.util.Vector;

import app.assets.Assets;
import app.game.MainGame;
import app.game.player.PlayerSeat;
import app.game.screen.ScreenRouter;
import app.game.widget.ActionButton;
import app.game.widget.CardPile;
import app.game.widget.ScorePopup;
import app.model.RoundPlayer;
import app.model.TableInfo;
import app.model.UserInfo;
import app.network.Packet;
import app.network.handler.Analytics;
import app.screen.GameState;
import app.ui.popup.WaitingOverlay;
import app.ui.popup.WaitingPanel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

/**
 * A card table (ScreenRouter.gameView): seats, the play and pass piles, the ready, leave, lock,
 * help and profile buttons, score popups and chat. MessageHandler drives it. Subclasses build
 * their own seats, piles and buttons in setup/createSeats/createCardPiles; what a subclass leaves
 * null, the constructor builds. Seat indexes are as the server sends them, relative to this client
 * (seat 0 is the local player).
 *
 * Bodies of the packets handed over whole (this project's choice, shared with
 * stubs/stubserver/CardTableModule):
 * - 3 / -65 (sit / play now) tail: byte 0, UTF name, UTF display, UTF avatar, int level, long money,
 *   long exp, bool playing → onJoined; or byte 1 + the rejoin body → onPlayerLeft.
 * - -113 turn info: bool playing, UTF turn → onTurnChanged(Packet).
 * - -122 room status: byte seconds → onBetPlaced(byte) (Sâm: the declare phase starts).
 * - -123 room update: UTF name → onTurnStart(name) (Sâm: name declared).
 * - 32 deal tail: nothing. 33 results tail: per name long change, long money, then bool instant win.
 * - -120 chat: UTF name, UTF text. -110 draw / -108 eat / -105 send: UTF player[, UTF from], byte card.
 *   -107 show melds: UTF player, byte n, n cards. -119 discard: UTF player, UTF next, byte card.
 * - Betting (BettingGameHandler): 47 turn [long round bet, long min raise, long max raise, UTF player],
 *   48 bet [long amount, UTF player, long round bet, long pot], 49 fold [UTF name], 50 showdown
 *   [byte n, n×(UTF name, byte k, k cards)]; -104 bet update [long pot, byte n, n shared cards].
 */
public class LevelView extends TableStage {
	/** Table (room) number shown by scoreDisplay. */
	public static int updateId;

	/** The owner's lock mark; isLocked mirrors what the owner last sent. */
	public static final class LockToggle extends Image {
		public boolean isLocked;

		LockToggle() {
			super(Assets.getInstance().atlasMain.findRegion("ic_khoa"));
			setVisible(false);
		}

		public void setLocked(boolean locked) {
			isLocked = locked;
			setVisible(locked);
		}
	}

	/** The table title: prefix, table number and bet. */
	public static final class ScoreDisplay extends Label {
		/**
		 * setRoomTitle replaces it; update appends the table number and the bet.
		 */
		String prefix = "Phòng ";

		ScoreDisplay() {
			super("", Assets.getInstance().labelStyle18);
		}

		public void update(int id) {
			// The bet comes from GameState.elapsedTime at call time: id 12 gives "Phòng 12 - Cược:
			// " followed by that amount, formatted.
			setText(prefix + id + " - Cược: " + GameState.formatCount(GameState.getInstance().elapsedTime));
		}
	}

	public PlayerSeat[] seats;
	/**
	 * Set in this class only on the default seat path; the default pile layout reads it, and more
	 * than 4 lowers the piles.
	 */
	public int seatCount;
	/**
	 * isPlaying means a round is running and roundOver that the trick was cleared; in this class
	 * cardsDealt is only reset, by onGameReset.
	 */
	public boolean isPlaying, gameStarted, cardsDealt, leaving, roundOver;
	public byte tableMode;
	/**
	 * handPanel holds the owner's start hint, not cards; onDealt and onUpdate hide it.
	 */
	public Group infoPanel, handPanel;
	/** ownerName: the table owner; leaderName: who played the cards to beat. */
	public String ownerName = "", leaderName = "", currentPlayer = "", actingPlayer = "";
	/** The cards to beat (null or empty when leading). */
	public int[] selectedCards;
	/**
	 * playPile shows the cards to beat, and passPile the ones they beat, moved there by
	 * onCardsPlayed.
	 */
	public CardPile playPile, passPile;
	/**
	 * A "Chủ bàn" label, visible only while the local player owns the table (setCurrentPlayer).
	 */
	public Actor turnMarker;
	public ActionButton readyButton, leaveButton, lockButton, helpButton, profileButton, drawerButton;
	public LockToggle lockToggle;
	public ScoreDisplay scoreDisplay;
	/**
	 * One per seat, at the same index as seats.
	 */
	public ScorePopup[] scorePopups;
	public WaitingPanel waitingPanel;
	public WaitingOverlay waitingOverlay;
	public Label statusLabel;
	/** router under MessageHandler's name. */
	public final ScreenRouter screens = router;

	public LevelView(ScreenRouter router) {
		super(router);
		// Built before setup, which adds it and hides it.
		turnMarker = new Label("Chủ bàn", Assets.getInstance().labelStyle18);
		turnMarker.setPosition(20.0F, 175.0F);
		// Each default below fills only what its hook left null.
		setup();
		createSeats();
		if (seats == null) {
			// GameState.lives, when positive, is the seat count: 9 gives the nine-seat layout, and
			// 0 falls back to 4.
			seatCount = GameState.getInstance().lives > 0 ? GameState.getInstance().lives : 4;
			seats = new PlayerSeat[seatCount];
			for (int i = 0; i < seatCount; i++) {
				seats[i] = new PlayerSeat(i, this);
				addActor(seats[i]);
			}
		}
		createCardPiles();
		if (playPile == null) {
			// with nine seats the cards on the table lie lower, under the row of seats along the top (PlayerSeat)
			float pileY = seatCount > 4 ? MainGame.screenHeight / 2 - 80 : MainGame.screenHeight / 2 - 14;
			playPile = new CardPile(0, MainGame.screenWidth / 3, true, 13, false, null);
			playPile.setPosition(MainGame.screenWidth / 3, pileY);
			// passPile sits 44 px below playPile and is added first, so the play pile draws over
			// it.
			passPile = new CardPile(0, MainGame.screenWidth / 3, true, 13, false, null);
			passPile.setPosition(MainGame.screenWidth / 3, pileY - 44);
			addActor(passPile);
			addActor(playPile);
		}
		// the status line (the pot at the betting tables) goes above the played cards, not under them
		statusLabel.setY(playPile.getY() + playPile.getHeight() + 8.0F);
		// The default ready button hides itself before reporting ready, and a hidden actor takes
		// no touches, so one tap sends it once.
		if (readyButton == null) {
			readyButton = new ActionButton("btn_sansang") {
				@Override
				public void onClick() {
					setVisible(false);
					Analytics.sendReady();
				}
			};
			// right of my hand, which stays shown after a round
			readyButton.setPosition(MainGame.screenWidth - readyButton.getWidth() - 30.0F, 70.0F);
			addActor(readyButton);
		}
		// Built after all seats exist and added last, so the popups draw over seats and piles;
		// they are sized by seats.length, not seatCount.
		scorePopups = new ScorePopup[seats.length];
		for (int i = 0; i < seats.length; i++) {
			scorePopups[i] = new ScorePopup();
			scorePopups[i].setVisible(false);
			addActor(scorePopups[i]);
		}
	}

	// ---- hooks the table stages override ----

	/** Builds the table chrome: title, owner hint, leave, lock, help and profile buttons. */
	public void setup() {
		// Called from the constructor before any seat exists; overrides should call super.setup to
		// keep this chrome, statusLabel in particular, which the constructor positions.
		Assets a = Assets.getInstance();
		infoPanel = new Group();
		scoreDisplay = new ScoreDisplay();
		infoPanel.addActor(scoreDisplay);
		infoPanel.setPosition(10.0F, MainGame.screenHeight - 30);
		addActor(infoPanel);
		handPanel = new Group();
		Label hint = new Label("Bạn là chủ bàn, hãy bắt đầu khi mọi người sẵn sàng", a.labelStyle18);
		handPanel.setSize(hint.getPrefWidth(), hint.getPrefHeight());
		handPanel.addActor(hint);
		// Centered horizontally, 60 px below the middle of the screen.
		handPanel.setPosition(MainGame.screenWidth / 2 - handPanel.getWidth() / 2.0F, MainGame.screenHeight / 2 - 60);
		handPanel.setVisible(false);
		addActor(handPanel);
		statusLabel = new Label("", a.labelStyle18);
		// Only x lasts: the constructor moves the label above playPile.
		statusLabel.setPosition(MainGame.screenWidth / 2 - 100, MainGame.screenHeight / 2 + 60);
		addActor(statusLabel);
		leaveButton = new LeaveTableAction(this, "ic_back");
		leaveButton.setPosition(5.0F, MainGame.screenHeight - leaveButton.getHeight() - 35);
		addActor(leaveButton);
		lockButton = new ToggleLockAction(this, a.atlasMain.findRegion("ic_khoa"));
		lockButton.setPosition(MainGame.screenWidth - lockButton.getWidth() - 5, MainGame.screenHeight - lockButton.getHeight() - 5);
		addActor(lockButton);
		lockToggle = new LockToggle();
		// 5 px left of the lock button, at the same height.
		lockToggle.setPosition(lockButton.getX() - lockToggle.getWidth() - 5, lockButton.getY());
		addActor(lockToggle);
		helpButton = new ShowOverlayAction(this, a.atlasMain.findRegion("btn_luatchoi"));
		helpButton.setSize(120.0F, 36.0F);
		// top-aligned on the screen, as the button is taller than the lock button
		helpButton.setPosition(lockButton.getX() - helpButton.getWidth() - 40, MainGame.screenHeight - helpButton.getHeight() - 5);
		addActor(helpButton);
		profileButton = new ShowProfileAction(this, a.atlasMain.findRegion("khungAvatarCasino"));
		profileButton.setSize(40.0F, 40.0F);
		profileButton.setPosition(helpButton.getX() - 50, helpButton.getY());
		addActor(profileButton);
		turnMarker.setVisible(false);
		addActor(turnMarker);
	}

	/**
	 * Hook: fill seats here to replace the default PlayerSeat row.
	 */
	public void createSeats() {
	}

	/**
	 * Hook that runs after the seats exist; setting playPile and passPile here replaces the
	 * default piles.
	 */
	protected void createCardPiles() {
	}

	/** Adds the hand-rank drawer button (betting tables). */
	protected void addDrawer() {
		drawerButton = new ToggleDrawerAction(this, Assets.getInstance().atlasMain.findRegion("btn_luatchoi_bat"));
		// the art has no word of its own: a caption; in the left column, under the betting tables' buttons
		drawerButton.buttonContent = drawerButton.label = new Label("Bộ bài", Assets.getInstance().labelStyle16);
		drawerButton.label.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		drawerButton.addActor(drawerButton.label);
		drawerButton.setSize(110.0F, 40.0F);
		// Same left column as the betting tables' withdraw and leave buttons, 45 px under leave.
		drawerButton.setPosition(5.0F, 306.0F);
		addActor(drawerButton);
		// Added after the button so they draw above it; each one is added only if createDrawer
		// made it.
		if (waitingPanel != null) addActor(waitingPanel);
		if (waitingOverlay != null) addActor(waitingOverlay);
	}

	/** The local player sat down (tail of 3 / -65 with byte 0). */
	public void onJoined(Packet p) {
		try {
			// Fields are read in the body's order; a short body throws before seat 0 is set.
			TableInfo me = new TableInfo();
			me.username = p.input.readUTF();
			me.displayName = p.input.readUTF();
			me.avatar = p.input.readUTF();
			me.level = p.input.readInt();
			me.money = p.input.readLong();
			me.experience = p.input.readLong();
			isPlaying = p.input.readBoolean();
			me.seat = 0;
			// Compared with the owner known so far; onSeatStatus then reapplies the owner marks
			// now that seat 0 is filled.
			me.isOwner = me.username.equals(ownerName);
			seats[0].setPlayer(me);
			onSeatStatus(ownerName, true);
			// Ready is offered only to a seated non-owner outside a running round.
			readyButton.setVisible(!isPlaying && !me.isOwner);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Cards dealt (32): my cards, and the names of the players in the round. */
	public void onDealt(int[] cards, Packet p, String[] names) {
		onUpdate();
		isPlaying = true;
		roundOver = false;
		leaderName = "";
		readyButton.setVisible(false);
		handPanel.setVisible(false);
		// Every seat is reset first, then only the seats named in the round are activated.
		for (PlayerSeat s : seats) {
			s.setReady(false);
			s.passed = false;
			s.finished = false;
			s.setActive(false);
		}
		for (String n : names) {
			int i = seatIndex(n);
			if (i < 0) continue;
			seats[i].setActive(true);
			if (i == 0) {
				UserInfo.setPlaying(true);
			} else {
				// Other players get face-down backs, as many as my own hand holds: 13 cards give
				// 13 backs.
				seats[i].showCards(backs(cards.length), false);
			}
		}
		if (seatIndex(myName()) == 0 && contains(names, myName())) {
			seats[0].showCards(cards, true);
		}
	}

	public void onRoundEnded(Packet p) {
		isPlaying = false;
		gameStarted = false;
		roundOver = true;
		selectedCards = null;
		if (playPile != null) {
			playPile.clear();
			passPile.clear();
		}
	}

	public void onRoundEnded() {
		onRoundEnded(null);
	}

	public void onGameReset() {
		isPlaying = false;
		gameStarted = false;
		cardsDealt = false;
	}

	/** The local player comes back to a running game (tail of 3 with byte 1). */
	public void onPlayerLeft(Packet p) {
		// Reads nothing from p, so the rejoin body stays unread here.
		isPlaying = true;
		gameStarted = true;
		readyButton.setVisible(false);
	}

	/** A round started: nothing waits for the owner's start any more. */
	public void onUpdate() {
		handPanel.setVisible(false);
	}

	/** Turn info (-113): bool playing, UTF turn. */
	public void onTurnChanged(Packet p) {
		try {
			isPlaying = p.input.readBoolean();
			String turn = p.input.readUTF();
			// An empty name only updates isPlaying, and the turn does not move.
			if (turn.length() > 0) onTurnChanged(turn, null);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** It is this player's turn. */
	public void onTurnChanged(String player, Packet p) {
		actingPlayer = player;
		for (PlayerSeat s : seats) {
			// Case-sensitive match, unlike seatIndex; the seat on turn gets a 20-second clock, and
			// the others lose the highlight.
			boolean t = s.isOccupied() && s.getName().equals(player);
			s.setTurnActive(t);
			if (t) s.clock.start(20);
		}
	}

	public void onGameOver(Packet p) {
		// Accepts a null p (endGame), since onRoundEnded does not read it.
		onRoundEnded(p);
		UserInfo.setPlaying(false);
		for (PlayerSeat s : seats) s.setTurnActive(false);
		if (seats[0].isOccupied()) {
			// Ready comes back for everyone but the owner, and onSeatStatus then restores the
			// owner mark.
			readyButton.setVisible(!seats[0].getName().equals(ownerName));
			onSeatStatus(ownerName, seats[0].getName().equals(ownerName));
		}
		if (UserInfo.isLeaving()) UserInfo.setLeaving(false);
	}

	/** A running game's state for a spectator (-90); subclasses read the rest of the packet. */
	public void onDealCards(Packet p, String owner, int rank, byte n) {
		isPlaying = true;
		gameStarted = true;
	}

	/** prev passed; it is next's turn. */
	public void onPlayerAction(String prev, String next) {
		int i = seatIndex(prev);
		if (i >= 0) seats[i].passed = true;
		if (i >= 0) seats[i].showChat("Bỏ lượt");
		// The turn is back with whoever played last, so everyone else passed: the passed flags
		// clear for a new trick.
		if (next.equals(leaderName)) {
			for (PlayerSeat s : seats) s.passed = false;
		}
	}

	/** player played cards; it is next's turn. */
	public void onCardsPlayed(String player, String next, int[] cards) {
		int i = seatIndex(player);
		// Seat 0 removes the actual cards; other seats remove each card, or a back when it is
		// hidden (dropOne); unknown players change nothing.
		if (i == 0) {
			seats[0].hand.remove(cards);
		} else if (i > 0) {
			for (int c : cards) takeCard(player, c);
		}
		// The previous play moves to passPile before the new one replaces it.
		passPile.select(playPile.getValues());
		playPile.select(cards);
		selectedCards = cards;
		// The player becomes the one to beat.
		leaderName = player;
		roundOver = false;
		if (next != null && next.length() > 0) onTurnChanged(next, null);
	}

	/** The table owner is s; isSeated tells the owner has taken the seat (start may be offered). */
	public void onSeatStatus(String s, boolean isSeated) {
		ownerName = s;
		setCurrentPlayer(s);
		if (isSeated && s.equals(myName())) readyButton.setVisible(false); // the owner starts instead
	}

	/** Results (33): names, then per name long change and long money, then bool instant win. */
	public void onRoundReset(String[] names, Packet p) {
		try {
			boolean iWon = false;
			// Both longs are read for every name before the seat check, so a name with no seat
			// still keeps the stream aligned.
			for (int k = 0; k < names.length; k++) {
				long change = p.input.readLong();
				long money = p.input.readLong();
				int i = seatIndex(names[k]);
				if (i < 0) continue;
				seats[i].setMoney(money);
				if (i == 0) {
					iWon = change > 0;
					GameState.getInstance().progress.money = money;
				}
				Gdx.app.postRunnable(new ScorePopupRunnable(this, seats[i], change));
			}
			// The flag is optional: a body that ends here reads as false.
			boolean instant = p.input.available() > 0 && p.input.readBoolean();
			showResultBanner(iWon, instant);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Outside the try, so the round ends even when the body was short.
		onGameOver(p);
	}

	/** Shows the win banner on stages that have one. */
	protected void showResultBanner(boolean win, boolean instant) {
	}

	public void onTableClosed(Packet p) {
		onRoundEnded(p);
	}

	/** Marks the table owner. */
	public void setCurrentPlayer(String s) {
		currentPlayer = s;
		for (PlayerSeat seat : seats) seat.setCurrent(seat.isOccupied() && seat.getName().equals(s));
		turnMarker.setVisible(s.equals(myName()));
	}

	public void resetRound() {
		// Clears the trick and turn state but leaves the piles as they are.
		roundOver = true;
		selectedCards = null;
		leaderName = "";
		for (PlayerSeat s : seats) {
			s.setTurnActive(false);
			s.passed = false;
		}
	}

	/** Sâm: the declare phase, t seconds. */
	public void onBetPlaced(byte t) {
		// The earlier timed clear is cancelled so it cannot wipe the new text; t = 10 clears the
		// text 10 s later.
		statusLabel.clearActions();
		statusLabel.setText("Báo sâm");
		statusLabel.addAction(Actions.sequence(Actions.delay(t), Actions.run(() -> statusLabel.setText(""))));
	}

	/** Sâm: s declared. */
	public void onTurnStart(String s) {
		// Cancels the phase timer, so this text stays until something else sets the label.
		statusLabel.clearActions();
		statusLabel.setText(s + " báo sâm");
		leaderName = "";
	}

	public void hideActions() {
		readyButton.setVisible(false);
	}

	/** The round is over: piles are cleared. */
	public void clearTable() {
		roundOver = true;
		selectedCards = null;
	}

	/** The server refused a play: the buttons come back. */
	public void restoreButtons() {
	}

	public void onGameEnd(Packet p) {
		onGameOver(p);
	}

	// ---- helpers ----

	static int[] backs(int n) {
		int[] r = new int[n];
		// 52 is the back value that dropOne looks for.
		java.util.Arrays.fill(r, 52);
		return r;
	}

	static boolean contains(String[] a, String s) {
		// Exact, case-sensitive comparison.
		for (String x : a) if (x.equals(s)) return true;
		return false;
	}

	protected String myName() {
		return GameState.getInstance().progress.username;
	}

	/** The seat of this player, or -1. */
	public int seatIndex(String name) {
		if (name == null) return -1;
		for (int i = 0; i < seats.length; i++) {
			// Case-insensitive, occupied seats only, and the first match wins; a null or unknown
			// name gives -1.
			if (seats[i].isOccupied() && seats[i].getName().equalsIgnoreCase(name)) return i;
		}
		return -1;
	}

	/** It is name's turn with the given seconds on the clock. */
	public void setPlayerSeat(String name, int seconds) {
		// onTurnChanged starts the default 20 s clock, and the given seconds then replace it.
		onTurnChanged(name, null);
		int i = seatIndex(name);
		if (i >= 0) seats[i].clock.start(seconds);
	}

	/** Seat status: 10 = in the round, holding cards. */
	public void setSeatStatus(int status, int seat) {
		if (seat < 0 || seat >= seats.length) return;
		// Seats out of range are ignored; any status but 10 makes the seat inactive, and passed
		// and finished always clear.
		seats[seat].setActive(status == 10);
		seats[seat].finished = false;
		seats[seat].passed = false;
	}

	// ---- what MessageHandler calls ----

	/** Leaves everything as before a table was entered. */
	public void resetTable() {
		// onRoundEnded clears the piles and round flags, and then the seats are emptied.
		onGameReset();
		onRoundEnded(null);
		for (PlayerSeat s : seats) s.clear();
		ownerName = "";
		leaderName = "";
		lockToggle.setLocked(false);
		readyButton.setVisible(false);
		handPanel.setVisible(false);
		statusLabel.setText("");
	}

	public void setTableMode(byte mode) {
		tableMode = mode;
	}

	public void setRoomTitle(String prefix) {
		scoreDisplay.prefix = prefix;
		// The room number is taken from GameState.level at call time; the display refresh runs as
		// an action on this stage.
		updateId = GameState.getInstance().level;
		addAction(new UpdateAction(this));
	}

	/** A player joined (19) before the game: placed relative to my seat. */
	public void addPlayer(TableInfo info, int base) {
		// Rotates server seats so base lands at 0, and the second + length covers Java's negative
		// %: 4 seats, base 2 and seat 1 give ((1 - 2) % 4 + 4) % 4 = 3.
		int i = ((info.seat - base) % seats.length + seats.length) % seats.length;
		seats[i].setPlayer(info);
	}

	/** Another player left; owner is the table owner now. */
	public void removePlayer(String name, String owner) {
		int i = seatIndex(name);
		if (i >= 0) seats[i].clear();
		// The owner is reapplied on every departure and counts as seated only when the owner is
		// me.
		onSeatStatus(owner, owner.equals(myName()));
	}

	public void hideReadyButton() {
		readyButton.setVisible(false);
	}

	/** Phỏm: player drew a card. */
	public void drawCard(String player, int card) {
		addCard(player, card);
	}

	private void addCard(String player, int card) {
		int i = seatIndex(player);
		if (i == 0) {
			// Seat 0 just adds the card; other seats also update the count badge, and unknown
			// names are ignored.
			seats[0].hand.add(card);
		} else if (i > 0) {
			seats[i].hand.add(card);
			seats[i].setCardCount((byte) seats[i].hand.cards.size());
		}
	}

	private void takeCard(String player, int card) {
		int i = seatIndex(player);
		if (i == 0) {
			seats[0].hand.remove(new int[] { card });
		} else if (i > 0) {
			// Other seats drop the card, or one back, and refresh the count.
			seats[i].hand.setCards(dropOne(seats[i].hand.getValues(), card), false, true);
			seats[i].setCardCount((byte) seats[i].hand.cards.size());
		}
	}

	/** The cards without this card, or without one back (52) when the card is not shown. */
	static int[] dropOne(int[] values, int card) {
		int k = -1;
		// An exact match always wins, and a back (52) is taken only while no card has matched:
		// [52, 52, 7] without 7 gives [52, 52], and [52, 52] without 9 gives [52].
		for (int j = 0; j < values.length; j++) if (values[j] == card || values[j] == 52 && k < 0) k = j;
		// When neither is found, the same array comes back unchanged.
		if (k < 0) return values;
		int[] r = new int[values.length - 1];
		System.arraycopy(values, 0, r, 0, k);
		System.arraycopy(values, k + 1, r, k, r.length - k);
		return r;
	}

	/** Phỏm: taker eats card from giver's discard. */
	public void eatCard(String taker, String giver, int card) {
		// The eaten card leaves the play pile and joins the taker's hand.
		playPile.remove(new int[] { card });
		addCard(taker, card);
	}

	/** Phỏm: from sends a card onto to's melds. */
	public void handleTransfer(String from, String to, int card) {
		takeCard(from, card);
		addCard(to, card);
	}

	/** Phỏm: player shows melds, face up in front of the rest of the hand. */
	public void setPlayerCards(String player, int[] cards) {
		int i = seatIndex(player);
		if (i < 0) return;
		int[] rest = seats[i].hand.getValues();
		// Each meld card is removed from the rest, or a back if it is hidden: hand [52, 52, 52,
		// 52] with melds [5, 6, 7] leaves [52] and shows [5, 6, 7, 52].
		for (int c : cards) rest = dropOne(rest, c);
		int[] shown = java.util.Arrays.copyOf(cards, cards.length + rest.length);
		System.arraycopy(rest, 0, shown, cards.length, rest.length);
		seats[i].hand.setCards(shown, false, i != 0);
		seats[i].showChat("Hạ phỏm");
	}

	/** Phỏm: from gives cards to to; taken are the cards to has taken. */
	public void handleCardsTaken(String from, String to, int[] cards, int[] taken) {
		// Cards move one at a time: all of them leave from, then all of them reach to.
		for (int c : cards) takeCard(from, c);
		for (int c : cards) addCard(to, c);
	}

	/** A player's whole hand shown face up (69: Mậu Binh chi, results). */
	public void setPlayerHand(String player, int[] hand) {
		int i = seatIndex(player);
		if (i >= 0) {
			seats[i].hand.setCards(hand, false, i != 0);
			seats[i].setCardCount((byte) hand.length);
		}
	}

	public void finishPlayer(String player) {
		int i = seatIndex(player);
		if (i >= 0) {
			seats[i].finished = true;
			seats[i].showChat("Về");
		}
	}

	public void skipPlayer(String player) {
		int i = seatIndex(player);
		if (i >= 0) {
			seats[i].passed = true;
			seats[i].showChat("Bỏ lượt");
		}
	}

	public void endGame() {
		onGameOver(null);
	}

	/** The seats in play, by seat index (-87). */
	public void setSeatOrder(int[] order) {
		for (int i = 0; i < seats.length; i++) seats[i].setActive(false);
		// Every seat is turned off first; entries in order that are out of range are skipped.
		for (int s : order) if (s >= 0 && s < seats.length) seats[s].setActive(true);
	}

	public void setCurrentTurn(int seat) {
		// Only an occupied seat in range moves the turn.
		if (seat >= 0 && seat < seats.length && seats[seat].isOccupied()) onTurnChanged(seats[seat].getName(), null);
	}

	public void setDealer(int seat) {
		if (seat >= 0 && seat < seats.length) seats[seat].showChat("Cái");
	}

	public void setWinner(int seat) {
		if (seat >= 0 && seat < seats.length) seats[seat].showChat("Thắng");
	}

	/** -101: a player's result: money change. */
	public void showPlayerResult(String name, byte status, long money, byte win) {
		int i = seatIndex(name);
		if (i < 0) return;
		// Here money is a change added to the current balance, while the results packets send the
		// new balance.
		seats[i].setMoney(seats[i].score + money);
		Gdx.app.postRunnable(new ScorePopupRunnable(this, seats[i], money));
	}

	/** -88: the round's ranking. */
	public void showRoundSummary(Vector<RoundPlayer> players) {
		StringBuilder b = new StringBuilder();
		for (RoundPlayer r : players) {
			b.append(r.rank).append(". ").append(r.name).append(" +").append(GameState.formatCount(r.money)).append('\n');
			int i = seatIndex(r.name);
			if (i >= 0) {
				int[] cards = new int[r.cards.length];
				// Copied element by element into an int array for setCards.
				for (int k = 0; k < cards.length; k++) cards[k] = r.cards[k];
				seats[i].hand.setCards(cards, false, i != 0);
			}
		}
		statusLabel.setText(b.toString());
		statusLabel.clearActions();
		// The ranking stays for 5 s and then the label empties; clearing actions first drops any
		// earlier timer.
		statusLabel.addAction(Actions.sequence(Actions.delay(5.0F), Actions.run(() -> statusLabel.setText(""))));
	}

	/** The server refused a play (or the turn ran out). */
	public void onTurnTimeout() {
		restoreButtons();
	}

	public void showEmotion(byte id) {
		showChatText("(" + id + ")");
	}

	public void startTurnTimer(byte seat, long since) {
		if (seat >= 0 && seat < seats.length) {
			// The clock always starts at 20 s, whatever since holds.
			seats[seat].setTurnActive(true);
			seats[seat].clock.start(20);
		}
	}

	public void stopTurnTimer(byte seat) {
		if (seat >= 0 && seat < seats.length) seats[seat].setTurnActive(false);
	}

	public void showQuickChat(byte id) {
		// floorMod keeps negative ids in range: -1 gives index 4, "Cảm ơn!", and 7 gives 2.
		showChatText(QUICK[Math.floorMod(id, QUICK.length)]);
	}

	static final String[] QUICK = { "Nhanh lên!", "Hay quá!", "Xin lỗi!", "Chào cả bàn!", "Cảm ơn!" };

	public void showChatText(String text) {
		// Always shown at seat 0, the local player.
		seats[0].showChat(text);
	}

	/** -120: UTF name, UTF text. */
	public void handleChat(Packet p) {
		try {
			String name = p.input.readUTF();
			String text = p.input.readUTF();
			// The bubble is posted to the render thread, and ChatBubbleRunnable finds the seat
			// then.
			Gdx.app.postRunnable(new ChatBubbleRunnable(this, name, text));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void handleRoomInfo(Packet p) {
		// Same body layout as chat.
		handleChat(p);
	}

	/** -123: UTF name declared Sâm. */
	public void handleRoomUpdate(Packet p) {
		try {
			onTurnStart(p.input.readUTF());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** -122: byte seconds of the Sâm declare phase. */
	public void handleRoomStatus(Packet p) {
		try {
			onBetPlaced(p.input.readByte());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** -121: byte n, n×(UTF name, long money): money at the table. */
	public void handleRoomPlayers(Packet p) {
		try {
			// Names with no seat are still read past, which keeps the stream aligned.
			int n = p.input.readByte();
			for (int k = 0; k < n; k++) {
				String name = p.input.readUTF();
				long money = p.input.readLong();
				int i = seatIndex(name);
				if (i >= 0) seats[i].setMoney(money);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** 3: sat down (byte 0 + my seat data) or back in a running game (byte 1 + rejoin body). */
	public void handleGameReset(Packet p) {
		try {
			// Byte 1 means a rejoin, and any other value is treated as a fresh seat.
			if (p.input.readByte() == 1) {
				onPlayerLeft(p);
			} else {
				onJoined(p);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void handleGameStart(Packet p) {
		handleGameReset(p);
	}

	public void handleTurnInfo(Packet p) {
		onTurnChanged(p);
	}

	/** -119: UTF player, UTF next, byte card (a discard). */
	public void handleCardsDiscarded(Packet p) {
		try {
			String player = p.input.readUTF();
			String next = p.input.readUTF();
			// A discard is a one-card play, so it moves the piles and the turn like onCardsPlayed.
			onCardsPlayed(player, next, new int[] { p.input.readByte() });
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** -117: UTF player, byte card (picked from the deck). */
	public void handleCardsPicked(Packet p) {
		// Same body as a draw: UTF player, byte card.
		handleDrawCard(p);
	}

	/** -114: byte n, n cards: my hand in a new order. */
	public void handleCardsSorted(Packet p) {
		try {
			int[] cards = new int[p.input.readByte()];
			for (int k = 0; k < cards.length; k++) cards[k] = p.input.readByte();
			seats[0].showCards(cards, true);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void handleDrawCard(Packet p) {
		try {
			String player = p.input.readUTF();
			drawCard(player, p.input.readByte());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void handleEatCard(Packet p) {
		try {
			String taker = p.input.readUTF();
			String giver = p.input.readUTF();
			eatCard(taker, giver, p.input.readByte());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void handleShowPhom(Packet p) {
		try {
			String player = p.input.readUTF();
			int[] cards = new int[p.input.readByte()];
			for (int k = 0; k < cards.length; k++) cards[k] = p.input.readByte();
			setPlayerCards(player, cards);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void handleSendCard(Packet p) {
		try {
			String from = p.input.readUTF();
			String to = p.input.readUTF();
			handleTransfer(from, to, p.input.readByte());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** -60: UTF next: the turn passes after a Phỏm turn ends. */
	public void handleFinishTurn(Packet p) {
		try {
			onTurnChanged(p.input.readUTF(), p);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** -100: the rest of a player's result: long change, long money. */
	public void handlePlayerResult(String name, Packet p) {
		try {
			// Both longs are read before the seat check; the popup shows the change, and the seat
			// shows the new balance.
			long change = p.input.readLong();
			long money = p.input.readLong();
			int i = seatIndex(name);
			if (i < 0) return;
			seats[i].setMoney(money);
			Gdx.app.postRunnable(new ScorePopupRunnable(this, seats[i], change));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** -89: a seat's status (0 waiting, 1 ready, 2 playing, 3 left the round). */
	public void setPlayerStatus(String name, byte status) {
		int i = seatIndex(name);
		if (i < 0) return;
		// Status 0 and status 3 both leave the seat neither ready nor active.
		seats[i].setReady(status == 1);
		seats[i].setActive(status == 2);
	}

	// ---- betting tables (GameTableStage overrides) ----

	public void handleBet(long call, long minRaise, long maxRaise, String player, Packet p) {
		// Base tables only move the turn; the amounts matter to GameTableStage.
		onTurnChanged(player, p);
	}

	public void handlePlayerBet(long amount, String player, Packet p) {
		int i = seatIndex(player);
		if (i < 0) return;
		// clock.delta accumulates the seat's stake this round: bets of 200 then 300 give 500,
		// shown by the seat, while the balance drops by each amount.
		seats[i].clock.delta += amount;
		seats[i].setMoney(seats[i].score - amount);
		seats[i].showTime(seats[i].clock.delta);
	}

	public void handleBetUpdate(Packet p) {
	}

	public void handleFold(Packet p) {
		try {
			int i = seatIndex(p.input.readUTF());
			if (i >= 0) {
				// The folded seat is dimmed and labelled.
				seats[i].setActive(false);
				seats[i].showChat("Úp bỏ");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/** Showdown: byte n, n×(UTF name, byte k, k cards). */
	public void handleShowdown(Packet p) {
		try {
			// Each hand goes through setPlayerHand, and names with no seat are still read past.
			int n = p.input.readByte();
			for (int k = 0; k < n; k++) {
				String name = p.input.readUTF();
				int[] cards = new int[p.input.readByte()];
				for (int j = 0; j < cards.length; j++) cards[j] = p.input.readByte();
				setPlayerHand(name, cards);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// MessageHandler's names for the methods above.
	public void setOwner(String s, boolean isSeated) { onSeatStatus(s, isSeated); }
	public void setPlayerLevel(Packet p, String owner, int rank, byte n) { onDealCards(p, owner, rank, n); }
	public void dealCards(int[] cards, Packet p, String[] names) { onDealt(cards, p, names); }
	public void changeOwner(String prev, String next) { onPlayerAction(prev, next); }
	public void handleCardsPlayed(String player, String next, int[] cards) { onCardsPlayed(player, next, cards); }
	public void handlePlayerMessage(String player, Packet p) { onTurnChanged(player, p); }
	public void showResults(String[] names, Packet p) { onRoundReset(names, p); }
	public int indexOfPlayer(String name) { return seatIndex(name); }
}
