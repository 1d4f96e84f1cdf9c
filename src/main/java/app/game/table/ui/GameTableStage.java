/*
 * Adds betting controls to LevelView's card table. setup builds and places them hidden, and
 * handleBet shows them on my turn. The call, Tố and fold buttons all end in hideBetting, the first
 * two through send. roundBet follows the round's highest stake from packets 47 and 48 and is
 * zeroed on a deal and by -104; each seat's clock.delta, that seat's stake this round, is zeroed
 * with it. Call-caption and balance text changes are posted as runnables, while the pot line is
 * set directly.
 */
package app.game.table.ui;

import app.assets.Assets;
import app.config.AppConfig;
import app.game.MainGame;
import app.game.screen.ScreenRouter;
import app.game.widget.ActionButton;
import app.network.Packet;
import app.network.handler.Analytics;
import app.screen.GameState;
import app.ui.popup.WaitingPanel;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Slider;

/**
 * A betting table (Poker; Xì tố and Liêng extend it). On my turn (47 → handleBet) it offers call
 * ("THEO x", capped at my money), raise (the slider from the raise button, then "Tố" sends it) and
 * fold. Amounts: getOffset() is what the others have put in this round at most, seats[0].clock.delta
 * what I have put in, so a call costs getOffset() - delta. GameState.bestTime holds the smallest
 * raise the server allows (the raise slider starts there), GameState.endTime the raise chosen on it.
 */
public class GameTableStage extends LevelView {
	/** The call button; setActive shows it enabled or dimmed. */
	public static final class CallButton extends ActionButton {
		final GameTableStage owner;
		/**
		 * While false, onClick does nothing; setActive keeps this flag in step with the dimmed
		 * look.
		 */
		boolean active;

		CallButton(GameTableStage owner) {
			super("theo");
			this.owner = owner;
		}

		public void setActive(boolean a) {
			active = a;
			getColor().a = a ? 1.0F : 0.5F;
		}

		@Override
		public void onClick() {
			if (active) {
				// Pays what is missing to match, capped at my balance: round bet 500, my stake 200
				// and balance 250 give min(300, 250) = 250, an all-in.
				owner.send(Math.min(owner.getOffset() - owner.seats[0].clock.delta, owner.seats[0].score));
			}
		}
	}

	public Label timeLabel, scoreLabel;
	public Slider scoreBar, raiseBar;
	public CallButton banner;
	public boolean started;
	public long timeLeft;
	/**
	 * Indexes AppConfig.callOptions; handleBet puts it back to 1.
	 */
	public int callIndex = 1;
	/**
	 * roundBet is read through getOffset; pot feeds only the status line.
	 */
	long roundBet, pot;
	ActionButton raiseButton, confirmButton, foldButton, withdrawButton, leaveRoomButton;

	public GameTableStage(ScreenRouter router) {
		super(router);
	}

	@Override
	public void setup() {
		// Runs from LevelView's constructor before createSeats, so seats does not exist yet; the
		// listeners below read seats only when they fire.
		super.setup();
		Assets a = Assets.getInstance();
		banner = new CallButton(this);
		// setup runs before this class's field initializers, so callIndex is still 0 here and the
		// label shows AppConfig.callOptions[0].
		scoreLabel = new Label(AppConfig.callOptions[callIndex], a.labelStyle18);
		scoreLabel.setAlignment(1);
		// Display only: a horizontal gauge from 0 to my balance, whose range is set in handleBet.
		scoreBar = new Slider(0.0F, 1.0F, 1.0F, false, a.sliderStyle);
		raiseBar = new Slider(0.0F, 1.0F, 1.0F, true, a.sliderStyle);
		raiseBar.setHeight(200.0F);
		raiseBar.addListener(new com.badlogic.gdx.scenes.scene2d.utils.ChangeListener() {
			@Override
			public void changed(ChangeEvent event, com.badlogic.gdx.scenes.scene2d.Actor actor) {
				// Turns the slider's total into the raise on top of the call: round bet 500, my
				// stake 200 and slider 900 give 900 - 500 + 200 = 600.
				GameState.getInstance().endTime = (long) raiseBar.getValue() - getOffset() + seats[0].clock.delta;
				Gdx.app.postRunnable(new BalanceTextRunnable(GameTableStage.this));
			}
		});
		timeLabel = new Label("", a.labelStyle18);
		raiseButton = new CountdownUpdateAction(this, "to");
		// a plain button with its caption: the "to" art carries the word itself (raiseButton)
		confirmButton = new ActionButton("Tố", a.atlasMain.findRegion("btn_trongsuot"), Color.WHITE) {
			@Override
			public void onClick() {
				// Inverse of the slider listener: raise 600 + 500 - 200 = 900 paid, the slider
				// value again.
				send(GameState.getInstance().endTime + getOffset() - seats[0].clock.delta);
			}
		};
		foldButton = new ActionButton("upbo") {
			@Override
			public void onClick() {
				// Folding hides the controls and calls Analytics.fold; the seat is dimmed by
				// handleFold, not here.
				hideBetting();
				Analytics.fold();
			}
		};
		withdrawButton = new WithdrawAction(this, "btn_NAP1");
		leaveRoomButton = new TextLabelButton(this, "Rời phòng", a.atlasMain.findRegion("textbox"), a.font18, Color.WHITE);
		// Laid out right to left from 10 px inside the right edge with 10 px gaps: fold rightmost,
		// then raise, then call.
		float x = MainGame.screenWidth - 10.0F;
		for (ActionButton b : new ActionButton[] { foldButton, raiseButton, banner }) {
			x -= b.getWidth() + 10.0F;
			b.setPosition(x, 10.0F);
			addActor(b);
		}
		scoreLabel.setBounds(banner.getX(), banner.getY() + banner.getHeight(), banner.getWidth(), 24.0F);
		// a gauge over the call caption, off the call button
		scoreBar.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
		scoreBar.setBounds(banner.getX(), scoreLabel.getY() + scoreLabel.getHeight() + 4.0F, banner.getWidth(), 8.0F);
		// above the confirm button (raise top + 5 to + 45)
		raiseBar.setPosition(raiseButton.getX() + raiseButton.getWidth() / 2.0F - 10.0F, raiseButton.getY() + raiseButton.getHeight() + 50.0F);
		timeLabel.setPosition(raiseBar.getX() - 20.0F, raiseBar.getY() + raiseBar.getHeight() + 5.0F);
		confirmButton.setSize(raiseButton.getWidth(), raiseButton.getHeight());
		confirmButton.setPosition(raiseButton.getX(), raiseButton.getY() + raiseButton.getHeight() + 5.0F);
		// a column under the leave button, left of the seats of the nine-seat layout (PlayerSeat)
		withdrawButton.setSize(110.0F, 40.0F);
		leaveRoomButton.setSize(110.0F, 40.0F);
		withdrawButton.setPosition(5.0F, 396.0F);
		// Leave sits 5 px under withdraw at 396 - 40 - 5 = 351, and addDrawer's button at 306
		// continues the column 5 px lower.
		leaveRoomButton.setPosition(withdrawButton.getX(), withdrawButton.getY() - leaveRoomButton.getHeight() - 5.0F);
		for (com.badlogic.gdx.scenes.scene2d.Actor b : new com.badlogic.gdx.scenes.scene2d.Actor[] { scoreLabel, scoreBar, raiseBar, timeLabel, confirmButton, withdrawButton, leaveRoomButton }) {
			addActor(b);
		}
		// createDrawer has to run before addDrawer, which adds whatever panel or overlay it
		// created; hideBetting then starts every betting control hidden.
		createDrawer();
		addDrawer();
		hideBetting();
	}

	/** Runs after LevelView has added the seats: the side and betting buttons are drawn above them. */
	@Override
	protected void createCardPiles() {
		super.createCardPiles();
		for (com.badlogic.gdx.scenes.scene2d.Actor b : new com.badlogic.gdx.scenes.scene2d.Actor[] { withdrawButton, leaveRoomButton, drawerButton, foldButton, raiseButton, banner, scoreLabel, scoreBar, raiseBar, timeLabel, confirmButton }) {
			b.toFront();
		}
	}

	/** The hand-rank drawer: poker hands. */
	protected void createDrawer() {
		waitingPanel = new WaitingPanel();
	}

	/** Largest raise on top of the call: all I have left after calling (all-in). */
	public long getDuration() {
		// All-in room after calling: balance 1000, round bet 500 and stake 200 give 1000 - 300 =
		// 700; a balance below the call gives 0.
		return Math.max(0L, seats[0].score - (getOffset() - seats[0].clock.delta));
	}

	/** The highest amount a player has put in this round. */
	public long getOffset() {
		return roundBet;
	}

	/** The raise chosen. */
	public void setTime(long t) {
		GameState.getInstance().endTime = t;
		// Slider.setValue clamps to the range and fires the change listener, which recomputes
		// endTime from the clamped value, so an out-of-range t ends up clamped.
		raiseBar.setValue(t + getOffset() - seats[0].clock.delta);
		Gdx.app.postRunnable(new BalanceTextRunnable(this));
	}

	/** The raise slider runs over these amounts to pay. */
	public void setRange(long min, long max) {
		// Bounds given in reverse are swapped, so min greater than max still makes a valid range.
		raiseBar.setRange(Math.min(min, max), Math.max(min, max));
		raiseBar.setVisible(true);
		confirmButton.setVisible(true);
		timeLabel.setVisible(true);
	}

	void send(long amount) {
		// The controls are hidden before the amount goes out; a negative amount is sent as 0.
		hideBetting();
		Analytics.bet(Math.max(0L, amount));
	}

	void hideBetting() {
		started = false;
		// The withdraw and leave buttons are not in this list and stay visible.
		for (com.badlogic.gdx.scenes.scene2d.Actor b : new com.badlogic.gdx.scenes.scene2d.Actor[] { banner, raiseButton, foldButton, scoreLabel, scoreBar, raiseBar, timeLabel, confirmButton }) {
			b.setVisible(false);
		}
		Gdx.app.postRunnable(new ResetScoreRunnable(this));
	}

	/** 47: the turn in a betting round. call: the round's bet to match; minRaise: the smallest raise. */
	@Override
	public void handleBet(long call, long minRaise, long maxRaise, String player, Packet p) {
		super.handleBet(call, minRaise, maxRaise, player, p);
		// Updated on every turn, not just mine, so getOffset follows the round.
		roundBet = call;
		GameState.getInstance().bestTime = minRaise;
		if (player.equals(myName())) {
			long toCall = call - seats[0].clock.delta;
			callIndex = 1;
			// The raise slider and the Tố button are not shown here; setRange shows them.
			for (com.badlogic.gdx.scenes.scene2d.Actor b : new com.badlogic.gdx.scenes.scene2d.Actor[] { banner, raiseButton, foldButton, scoreLabel, scoreBar }) {
				b.setVisible(true);
			}
			// At least 1, so a zero balance still gives a non-empty range.
			scoreBar.setRange(0.0F, Math.max(1L, seats[0].score));
			banner.setActive(true);
			if (toCall > 0) {
				Gdx.app.postRunnable(new ScoreUpdateRunnable(this, toCall));
			} else {
				Gdx.app.postRunnable(new ResetScoreRunnable(this));
			}
		} else {
			hideBetting();
		}
	}

	/** 48: player put amount in; the rest: long round bet, long pot. */
	@Override
	public void handlePlayerBet(long amount, String player, Packet p) {
		// The base adds amount to the seat's stake and takes it from its money; the rest of the
		// body then gives the new round bet and pot.
		super.handlePlayerBet(amount, player, p);
		try {
			roundBet = p.input.readLong();
			pot = p.input.readLong();
			statusLabel.setText("Tổng cược: " + GameState.formatCount(pot));
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (player.equals(myName())) {
			Gdx.app.postRunnable(new TimeUpdateRunnable(this, amount));
		}
	}

	/** -104: long pot, byte n, n shared cards (Poker). A new betting round: bets start over. */
	@Override
	public void handleBetUpdate(Packet p) {
		try {
			pot = p.input.readLong();
			int[] cards = new int[p.input.readByte()];
			for (int k = 0; k < cards.length; k++) cards[k] = p.input.readByte();
			playPile.select(cards);
			// A new betting round: the round bet and every seat's stake go back to 0, so call
			// costs start over.
			roundBet = 0L;
			for (int i = 0; i < seats.length; i++) {
				seats[i].clock.delta = 0L;
				seats[i].showTime(0L);
			}
			statusLabel.setText("Tổng cược: " + GameState.formatCount(pot));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onDealt(int[] cards, Packet p, String[] names) {
		super.onDealt(cards, p, names);
		// Runs after the base deal; the board, pot and round stakes start empty for the new hand.
		playPile.clear();
		pot = 0L;
		statusLabel.setText("");
		roundBet = 0L;
		for (int i = 0; i < seats.length; i++) seats[i].clock.delta = 0L;
	}

	@Override
	public void onGameOver(Packet p) {
		// Read before super.onGameOver, whose onRoundEnded clears the piles.
		int[] board = playPile.getValues();
		super.onGameOver(p);
		playPile.select(board); // the shared cards stay beside the revealed hands until the next deal
		hideBetting();
		for (int i = 0; i < seats.length; i++) {
			seats[i].clock.delta = 0L;
			seats[i].showTime(0L);
		}
	}
}
