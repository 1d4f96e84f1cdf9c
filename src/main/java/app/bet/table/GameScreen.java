/*
 * Builds the Xóc Đĩa table's scene and keeps it in step with the server: XocDiaHandler reads each
 * packet into one on* method, which updates the round fields, the stake arrays and the widgets.
 * Stakes live in totals and mine, indexed by area code, and refreshArea is the one path that
 * copies them to the side panels (codes 0 and 1) or the sub-areas (2 to 5). reset must run before
 * a round's data is read, since it zeroes both arrays and covers the board again. Seats are found
 * by player name through findAreaIndex, so the names set in onSeats decide where later bet and
 * result packets land.
 */
package app.bet.table;

import java.io.IOException;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.IntArray;

import app.assets.Assets;
import app.effects.BannerPopup;
import app.effects.DiceFinishAction;
import app.effects.DiceGroup;
import app.effects.DiceRollAction;
import app.effects.HideDiceAction;
import app.effects.ShowResultAction;
import app.game.MainGame;
import app.game.screen.GameEvent;
import app.game.screen.ScreenRouter;
import app.game.table.ui.TableStage;
import app.game.widget.ActionButton;
import app.network.Packet;
import app.screen.GameState;
import app.model.UserInfo;

/**
 * The Xóc Đĩa table (game 9): plate and bowl, Chẵn/Lẻ and the four sub-areas, chip bar, seats and
 * history. Area codes: 0 Chẵn (even number of red coins), 1 Lẻ, 2 four red, 3 four white,
 * 4 three red, 5 one red. Its server messages are read by XocDiaHandler into the on* methods below.
 */
public final class GameScreen extends TableStage {
	/** Seats 0..10 hold players (0 is this player); 11 is the banker. */
	public static final int SEATS = 12;
	/**
	 * Atlas region name for the captioned buttons built in the constructor.
	 */
	static final String PLAIN = "btn_trongsuot";
	/** The notice line between the sub-areas and the button rows. */
	static final int NOTICE_HEIGHT = 22;
	/**
	 * Holds the round number and the notice label that the handler's -112 message writes to.
	 */
	public final Session session = new Session();
	/**
	 * Read from the packet in onEnter, set true by onRound, false on shake and on leaving.
	 */
	public boolean bettingOpen;
	/** The banker's id; "" when the house is the banker. */
	public String roundKey = "";
	/**
	 * Starts as the first chip's value each time the table is entered.
	 */
	public long selectedBet;
	/** Doubles used this round (the server allows 4). */
	public int sessionCount;
	/**
	 * smallBetButtons and bigBetButtons are shown only to the banker (onEnter);
	 * actionPanel.setFixed gets true once four doubles are used.
	 */
	public ActionButton smallBetButtons, bigBetButtons, actionPanel;
	public BigBetClick bigBetPanel;
	public SmallBetClick smallBetPanel;
	public BetAreaPanel areaPanel;
	public BetPanel chipPanel;
	public HistoryPanel historyPanel;
	/**
	 * Indexed by seat number; onSeats puts this player's name in seat 0 and the banker in seat 11.
	 */
	public final SeatView[] betAreas = new SeatView[SEATS];
	/**
	 * Only indexes 1 to 10 are filled; seat 0 and the banker seat have no invite button.
	 */
	final PlayButton[] inviteButtons = new PlayButton[SEATS];
	public Board board;
	public DiceGroup dice;
	public BannerPopup banner;
	/** Red-coin counts of past rounds, oldest first. */
	final IntArray history = new IntArray();
	/** Stakes per area code: everybody's, and this player's. */
	final long[] totals = new long[6], mine = new long[6];

	/**
	 * Widgets are added in draw order, since the stage draws actors in the order added: plate
	 * first, dice and banner last so they cover the rest. The board must exist before the bet
	 * panels, which are placed from board.x and board.y.
	 */
	public GameScreen(ScreenRouter router) {
		super(router);
		float w = MainGame.screenWidth, h = MainGame.screenHeight;
		// Added before board is assigned; BoardActor's draw checks for null.
		addActor(new BoardActor());
		board = new Board(this);
		board.x = w / 2 - board.width / 2;
		board.y = h - board.height - 15;
		// Centres the bowl on the plate: plate centre minus half the bowl's size on each axis.
		board.bat.setOffset(board.x + board.width / 2 - board.bat.width / 2, board.y + board.height / 2 - board.bat.height / 2);
		board.bat.timerImage.setPosition(board.x + board.width / 2, board.y + board.height / 2, Align.center);
		historyPanel = new HistoryPanel();
		// its icons and counters take 280×100 (HistoryPanel); the background is sized to them
		historyPanel.background.setSize(280, 100);
		historyPanel.setSize(280, 100);
		historyPanel.setPosition(5, 5);
		addActor(historyPanel);
		areaPanel = new BetAreaPanel(this);
		// the four sub-areas fit between the side seats at 65 %
		areaPanel.setScale(0.65f);
		// Uses the scaled size, 65 % of the panel, so it sits centred across the screen and 10 px
		// under the plate.
		areaPanel.setPosition(w / 2 - areaPanel.getWidth() * 0.65f / 2, board.y - areaPanel.getHeight() * 0.65f - 10);
		addActor(areaPanel);
		smallBetPanel = new SmallBetClick(this, router);
		// The Chẵn panel sits 10 px left of the plate and the Lẻ panel 10 px right of it, both
		// level with its bottom edge.
		smallBetPanel.setPosition(board.x - smallBetPanel.getWidth() - 10, board.y);
		addActor(smallBetPanel);
		bigBetPanel = new BigBetClick(this, router);
		bigBetPanel.setPosition(board.x + board.width + 10, board.y);
		addActor(bigBetPanel);
		chipPanel = new BetPanel(this);
		chipPanel.setPosition(420, 5);
		addActor(chipPanel);
		for (int i = 0; i < SEATS; i++) {
			betAreas[i] = new SeatView();
			// the seat positions are the seats' centres
			betAreas[i].setPosition(PlayButton.xPositions[i], PlayButton.yPositions[i], Align.center);
			betAreas[i].setVisible(false);
			addActor(betAreas[i]);
			// Seat 0 (this player) and seat 11 (banker) get no invite button.
			if (i > 0 && i < SEATS - 1) {
				inviteButtons[i] = new PlayButton();
				inviteButtons[i].setPosition(PlayButton.xPositions[i], PlayButton.yPositions[i], Align.center);
				addActor(inviteButtons[i]);
			}
		}
		ActionButton leave = new LeaveTableButton(this, "ic_back");
		leave.setPosition(w - leave.getWidth() - 5, h - leave.getHeight() - 5);
		addActor(leave);
		// the atlas has no art of their own for these: a plain button with a caption
		ActionButton[] row = { new RebetRequestButton(this, PLAIN), new ClearBetRequestButton(this, PLAIN),
				actionPanel = new PayoutRequestButton(this, PLAIN), new UnlockRequestButton(this, PLAIN),
				smallBetButtons = new BetSendButton1(this, PLAIN), bigBetButtons = new BetSendButton2(this, PLAIN) };
		String[] captions = { "Đặt lại", "Hủy cược", "Gấp đôi", "Mở khóa", "Bán chẵn", "Bán lẻ" };
		for (int i = 0; i < row.length; i++) {
			// Each caption is a label over the whole button that ignores touches, so taps reach
			// the button itself.
			row[i].buttonContent = row[i].label = new com.badlogic.gdx.scenes.scene2d.ui.Label(captions[i], Assets.getInstance().labelStyle);
			row[i].label.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
			row[i].addActor(row[i].label);
			row[i].label.setBounds(0, 0, row[i].getWidth(), row[i].getHeight());
			row[i].label.setAlignment(1);
			// two rows of three between the chip bar and the sub-areas, under the notice line
			row[i].setHeight(34);
			// Column i % 3, row i / 3: for i = 4, x is one button width plus 5 right of the
			// sub-areas' left edge and y is 22 + 2 × 39 = 100 below their bottom.
			row[i].setPosition(areaPanel.getX() + (i % 3) * (row[i].getWidth() + 5), areaPanel.getY() - NOTICE_HEIGHT - (i / 3 + 1) * (row[i].getHeight() + 5));
			addActor(row[i]);
		}
		Session.Notice notice = session.getNotice();
		// Full screen width, in the 22 px band directly under the sub-areas that the button rows
		// leave free.
		notice.setBounds(0, areaPanel.getY() - NOTICE_HEIGHT, w, NOTICE_HEIGHT);
		addActor(notice);
		dice = new DiceGroup(board);
		addActor(dice);
		banner = new BannerPopup();
		addActor(banner);
		// Runs last because it touches the panels, actionPanel and board built above.
		reset();
	}

	/** Draws the plate, then the coins once shown, else the bowl over them. */
	final class BoardActor extends Actor {
		@Override
		public void draw(Batch batch, float parentAlpha) {
			// Nothing is drawn while the board is hidden, which onShake does so the dice group
			// shows instead.
			if (board == null || !board.visible) {
				return;
			}
			batch.draw(board.diskTexture, board.x, board.y);
			if (board.shown) {
				for (BoardSlot slot : board.slots) {
					slot.draw(batch);
				}
			} else {
				batch.draw(board.bat.batImage, board.bat.offsetX, board.bat.offsetY);
			}
		}
	}

	@Override
	public boolean keyDown(int keyCode) {
		// Back and Escape both ask before leaving; every other key goes on to TableStage.
		if (keyCode == Input.Keys.BACK || keyCode == Input.Keys.ESCAPE) {
			router.confirmDialog().ask("Bạn có muốn rời bàn không?", new LeaveTableConfirmSimple(this));
			return true;
		}
		return super.keyDown(keyCode);
	}

	/**
	 * Linear search of all twelve seats by username, banker seat included; empty seats hold null
	 * and never match. Returns -1 when the name is not seated, which callers use to skip the seat
	 * widgets.
	 */
	public int findAreaIndex(String name) {
		for (int i = 0; i < SEATS; i++) {
			if (name.equals(betAreas[i].name)) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Changes only the shared total; the player's own stake in mine is left as it is.
	 */
	public static void addBet(GameScreen screen, int area, int amount) {
		screen.totals[area] += amount;
		screen.refreshArea(area);
	}

	public static void removeBet(GameScreen screen, int area, int amount) {
		screen.totals[area] -= amount;
		screen.refreshArea(area);
	}

	public static void resetBet(GameScreen screen, int area, int amount) {
		screen.totals[area] = amount;
		screen.refreshArea(area);
	}

	/**
	 * Codes 2, 3 and 4 map to area1, area2 and area3; any other code lands on area4. refreshArea
	 * sends only codes from 2 up.
	 */
	final BetArea area(int code) {
		return code == 2 ? areaPanel.area1 : code == 3 ? areaPanel.area2 : code == 4 ? areaPanel.area3 : areaPanel.area4;
	}

	/**
	 * Callers change totals or mine first, then call this to show them.
	 */
	final void refreshArea(int code) {
		if (code == 0) {
			smallBetPanel.setTotals(totals[0], mine[0]);
		} else if (code == 1) {
			bigBetPanel.setTotals(totals[1], mine[1]);
		} else {
			area(code).setTotal(totals[code]);
			area(code).setMyBet(mine[code]);
		}
	}

	/** Clears the stakes and the result marks for a new round. */
	final void reset() {
		// Both arrays are zeroed before each refresh, so every panel shows 0.
		for (int i = 0; i < 6; i++) {
			totals[i] = mine[i] = 0;
			refreshArea(i);
		}
		// Area 0 marks no sub-area as won (see onResult).
		areaPanel.setActiveArea(0);
		smallBetPanel.setSpinVisible(false);
		bigBetPanel.setSpinVisible(false);
		UserInfo.setPlaying(false);
		sessionCount = 0;
		actionPanel.setFixed(false);
		// Covered again: BoardActor draws the bowl until onResult sets shown.
		board.shown = false;
		board.visible = true;
	}

	/** True while this player has stakes in the running round. */
	final boolean staking() {
		// A stake taken back to 0 no longer counts.
		for (long m : mine) {
			if (m > 0) {
				return true;
			}
		}
		return false;
	}

	static String me() {
		return GameState.getInstance().progress.username;
	}

	static void setBalance(long money) {
		GameState.getInstance().progress.money = money;
	}

	/** -128: String bankerId, 4×long chip values, int round, bool open, byte seconds, 6×(long total, long mine), byte n, n×byte reds, byte doubles. */
	public void onEnter(Packet p) throws IOException {
		// Fields are read in the server's order; reading one out of step shifts every later field.
		roundKey = p.input.readUTF();
		CounterWidget[] chips = { chipPanel.chip1, chipPanel.chip2, chipPanel.chip3, chipPanel.chip4 };
		for (CounterWidget chip : chips) {
			chip.setValue(p.input.readLong());
		}
		selectedBet = chipPanel.chip1.value;
		// Reset comes after the chip values but before the round data, which then overwrites the
		// zeroed stakes.
		reset();
		session.round = p.input.readInt();
		bettingOpen = p.input.readBoolean();
		board.bat.setRemaining(p.input.readByte());
		for (int i = 0; i < 6; i++) {
			totals[i] = p.input.readLong();
			mine[i] = p.input.readLong();
			refreshArea(i);
		}
		// Recomputed from the stakes just read, after reset cleared the playing flag.
		UserInfo.setPlaying(staking());
		history.clear();
		// A count byte, then that many red-coin counts, oldest first.
		for (int i = p.input.readByte(); i > 0; i--) {
			history.add(p.input.readByte());
		}
		showHistory();
		sessionCount = p.input.readByte();
		// The sell buttons show only when this player's name equals roundKey.
		boolean banker = GameState.getInstance().progress.username.equals(roundKey);
		smallBetButtons.setVisible(banker);
		bigBetButtons.setVisible(banker);
		UserInfo.setLeaving(false);
		router.loadingDialog().hide();
		// Switched only after all state is filled, so the first frame shows the loaded table.
		router.setScreen(this);
	}

	/** -127: byte n, n×(String name, String displayName, long money); this player among them. */
	public void onSeats(Packet p) throws IOException {
		boolean[] taken = new boolean[SEATS];
		// Other players take seats 1, 2, … in packet order; this player always takes seat 0. With
		// more than ten others, the eleventh and later get seat 11 or above and are not shown,
		// since seat 11 is the banker's.
		int next = 1;
		for (int i = p.input.readByte(); i > 0; i--) {
			String name = p.input.readUTF();
			String display = p.input.readUTF();
			long money = p.input.readLong();
			int seat = name.equals(me()) ? 0 : next++;
			if (seat < SEATS - 1) {
				betAreas[seat].setPlayer(name, display, money);
				taken[seat] = true;
			}
		}
		// Seats 0 to 10 not named in this packet are emptied; seat 11 is set below.
		for (int i = 0; i < SEATS - 1; i++) {
			if (!taken[i]) {
				betAreas[i].setPlayer(null, "", 0);
			}
		}
		// The banker seat shows the house label when roundKey is empty, else the banker's id as
		// both name and caption, with money 0.
		betAreas[SEATS - 1].setPlayer(roundKey, roundKey.length() == 0 ? "Nhà cái" : roundKey, 0);
		// Invite buttons show exactly on the empty player seats.
		for (int i = 1; i < SEATS - 1; i++) {
			inviteButtons[i].setVisible(betAreas[i].name == null);
		}
	}

	/** -126: int round, byte seconds. Betting opens. */
	public void onRound(Packet p) throws IOException {
		// Clears last round's stakes, playing flag, doubles count and uncovered coins before the
		// new round number is read.
		reset();
		session.round = p.input.readInt();
		bettingOpen = true;
		board.bat.setRemaining(p.input.readByte());
		// Result markers from the last payout are hidden at once, even if the 3 s hide queued in
		// onResult has not run.
		for (SeatView seat : betAreas) {
			seat.resultMarker.setVisible(false);
			seat.resultMarker.active = false;
		}
	}

	/** -125: String name, byte area, long amount (negative when taken back), long area total, long the player's stake there, long the player's money. */
	public void onBet(Packet p) throws IOException {
		String name = p.input.readUTF();
		int area = p.input.readByte();
		long amount = p.input.readLong();
		// The server sends the new area total, so totals is replaced, not added to; a repeated
		// packet leaves it unchanged.
		totals[area] = p.input.readLong();
		long stake = p.input.readLong();
		long money = p.input.readLong();
		int seat = findAreaIndex(name);
		// Only this player's stake and balance are kept locally; other players' stakes are not
		// tracked per area.
		if (name.equals(me())) {
			mine[area] = stake;
			UserInfo.setPlaying(staking());
			setBalance(money);
		}
		refreshArea(area);
		// The money shown is the bettor's, in whichever seat holds the name, banker included.
		if (seat >= 0) {
			betAreas[seat].setMoney(money);
			// Only a new stake flashes the chip marker, for 1 s; a taken-back stake (negative
			// amount) just updates the numbers.
			if (amount > 0) {
				betAreas[seat].chipMarker.show(GameState.formatShort(amount));
				betAreas[seat].addAction(Actions.delay(1f, new ClearChipAction(this, name)));
			}
		}
	}

	/** -116: betting closes and the bowl is shaken. */
	public void onShake(Packet p) {
		// Hiding the board stops BoardActor drawing both plate and bowl while the dice group
		// plays.
		bettingOpen = false;
		board.bat.setRemaining(0);
		board.visible = false;
		dice.setVisible(true);
		// Actions.sequence starts each step when the one before it ends: a 2 s roll, a 2 s pause,
		// then the finish, hide and result steps.
		dice.addAction(Actions.sequence(new DiceRollAction(dice, 2f), Actions.delay(2f), new DiceFinishAction(dice),
				new HideDiceAction(dice), new ShowResultAction(dice)));
	}

	/** -115: 4×byte coin (1 red), byte n, n×(String name, long net win, long money). */
	public void onResult(Packet p) throws IOException {
		// Corner positions are laid out before the four coins are moved onto them.
		board.layoutCorners();
		int reds = 0;
		for (int i = 0; i < 4; i++) {
			// Byte 1 means red; any other value counts as white.
			boolean red = p.input.readByte() == 1;
			reds += red ? 1 : 0;
			board.slots[i].texture = red ? board.redTexture : board.whiteTexture;
		}
		board.slots[0].setOffset(board.corner1.x, board.corner1.y);
		board.slots[1].setOffset(board.corner2.x, board.corner2.y);
		board.slots[2].setOffset(board.corner3.x, board.corner3.y);
		board.slots[3].setOffset(board.corner4.x, board.corner4.y);
		// shown switches BoardActor from the bowl to the coins; visible undoes the hiding from
		// onShake.
		board.shown = true;
		board.visible = true;
		// An even red count spins the Chẵn panel, an odd one the Lẻ panel; 3 reds spins Lẻ.
		smallBetPanel.setSpinVisible(reds % 2 == 0);
		bigBetPanel.setSpinVisible(reds % 2 == 1);
		// Red count to highlighted sub-area: 4 → 1, 0 → 2, 3 → 3, 1 → 4; 2 reds highlights none
		// (0), as they match none of codes 2 to 5.
		areaPanel.setActiveArea(reds == 4 ? 1 : reds == 0 ? 2 : reds == 3 ? 3 : reds == 1 ? 4 : 0);
		// Appended before showHistory, so the newest round fills the last visible icon.
		history.add(reds);
		showHistory();
		for (int i = p.input.readByte(); i > 0; i--) {
			String name = p.input.readUTF();
			long win = p.input.readLong();
			long money = p.input.readLong();
			int seat = findAreaIndex(name);
			if (name.equals(me())) {
				setBalance(money);
				// The win banner is shown only to this player and only for a net gain.
				if (win > 0) {
					banner.showBanner(true, false);
				}
			}
			// Each listed seat gets its new money and a result marker, hidden again 3 s later by a
			// runnable keyed on the name.
			if (seat >= 0) {
				betAreas[seat].setMoney(money);
				betAreas[seat].resultMarker.show((win > 0 ? "+" : "") + GameState.formatShort(Math.abs(win)) + (win < 0 ? "-" : ""));
				betAreas[seat].addAction(Actions.delay(3f, Actions.run(new HideResultRunnable(this, name))));
			}
		}
		// Payout ends this player's part in the round; the stake arrays stay until the next reset.
		UserInfo.setPlaying(false);
	}

	/** -109: byte doubles used this round. */
	public void onDoubles(Packet p) throws IOException {
		// Replaced, not incremented: the server sends the running count.
		sessionCount = p.input.readByte();
		actionPanel.setFixed(sessionCount >= 4);
	}

	/** Last 32 results, even/odd icons, and the two counters. */
	final void showHistory() {
		// from skips the oldest entries beyond the icon count: with 40 results and 32 icons, from
		// = 8 and icon 0 shows result 8. The even and odd counters still cover all 40.
		int from = Math.max(0, history.size - historyPanel.resultIcons.length), even = 0;
		for (int i = 0; i < history.size; i++) {
			even += history.get(i) % 2 == 0 ? 1 : 0;
		}
		// Icons past the end of a short history are hidden; white marks an even red count, red an
		// odd one.
		for (int i = 0; i < historyPanel.resultIcons.length; i++) {
			boolean has = from + i < history.size;
			historyPanel.resultIcons[i].setVisible(has);
			if (has) {
				historyPanel.resultIcons[i].setColor(history.get(from + i) % 2 == 0 ? com.badlogic.gdx.graphics.Color.WHITE : com.badlogic.gdx.graphics.Color.RED);
			}
		}
		historyPanel.evenCountLabel.setText(String.valueOf(even));
		historyPanel.oddCountLabel.setText(String.valueOf(history.size - even));
	}

	/** -111: this player has left the table. */
	public void onLeft() {
		bettingOpen = false;
		UserInfo.setLeaving(false);
		router.loadingDialog().hide();
		router.setScreen(GameEvent.TABLE_LIST);
	}
}
