/*
 * Drives the Xóc Đĩa table through GameHarness the way a player would, and checks the client's
 * widgets against the stub server's state. Every table test first runs openList. It logs in, holds
 * the server's betting and starts recording, then goes from home to the exchange view and through
 * the menu icon with index 0 to the table list. enter then taps the row for the 1,000 level and
 * waits until the table has a seat name and an open round. XocDiaControl closes rounds, starts
 * them, fixes coins and reports stakes, balances and per-code message counts. Widget state is read
 * through onRender, changed through run, and polled with waitFor. After each test, leaveTheTable
 * disposes every screen so the next login starts from nothing.
 */
package app.bet.table;

import static app.GameHarness.click;
import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.run;
import static app.GameHarness.server;
import static app.GameHarness.texts;
import static app.GameHarness.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import app.GameHarness;
import app.network.handler.Analytics;
import app.screen.GameState;
import stubserver.XocDiaControl;

/** The Xóc Đĩa table (game 9) from the lobby, against the stand-in's rounds. */
public class XocDiaTableTest {
	/**
	 * Table id passed to every XocDiaControl call; the tests assume the 1,000-level row puts the
	 * player at this table.
	 */
	static final int TABLE = 1;
	/**
	 * Exact notice expected when an area is tapped while betting is closed; notice() returns it
	 * only while the notice is visible.
	 */
	static final String NOT_YET = "Chưa đến thời gian đặt cược !";

	/**
	 * Looked up by name and narrowed to Group so that all() and row() can filter with it. If the
	 * class is missing, class initialisation throws ExceptionInInitializerError and every test
	 * here fails.
	 */
	static final Class<? extends Group> ROW;
	static {
		try {
			ROW = Class.forName("app.ui.lobby.TableInfoRow").asSubclass(Group.class);
		} catch (ClassNotFoundException e) {
			throw new ExceptionInInitializerError(e);
		}
	}

	/**
	 * Read from the router on every call, so the lambdas given to waitFor compare the current
	 * screen object with currentScreen.
	 */
	static GameScreen screen() {
		return router().getXocDiaScreen();
	}

	/** Login → home → choose game (the lobby icon for game 9) → table list → the row of table 1 → the table. */
	static GameScreen enter(String name) throws Exception {
		openList(name);
		String level = GameState.formatWhole(1000);
		click(onRender(() -> row(level)));
		// A non-null name on seat 0 shows that the table's data has reached the screen, not only
		// that the screen was switched.
		waitFor(() -> router().currentScreen == screen() && screen().betAreas[0].name != null, 10);
		// openList held the server's betting, so the table may arrive with no open round. In that
		// case newRound starts one, and the wait below must see bettingOpen before any test
		// stakes.
		if (!XocDiaControl.open(server, TABLE)) {
			XocDiaControl.newRound(server, TABLE);
		}
		waitFor(() -> screen().bettingOpen, 10);
		return screen();
	}

	/** Login → home → choose game (the lobby icon for game 9) → its table list. */
	static void openList(String name) throws Exception {
		GameHarness.loginAs(name);
		// Both calls come before any tap, so the server is set up before the client sends
		// anything.
		XocDiaControl.holdBetting(server);
		XocDiaControl.record(server);
		click(router().homeView.chargeButton);
		// The charge button on home leads to the exchange view, where the game icons are.
		waitFor(() -> router().currentScreen == router().exchangeView, 10);
		Class<?> menuButton = Class.forName("app.ui.lobby.MenuButton");
		// The icon's index is a private field, read through reflection. The loop keeps the last
		// MenuButton whose index is 0.
		java.lang.reflect.Field index = menuButton.getDeclaredField("index");
		index.setAccessible(true);
		Actor icon = null;
		for (Actor a : all(router().exchangeView.getRoot(), menuButton.asSubclass(Actor.class))) {
			if (index.getInt(a) == 0) {
				icon = a;
			}
		}
		click(icon);
		String level = GameState.formatWhole(1000);
		// Both conditions are needed: the screen switches first and the rows fill in later, and
		// enter clicks the row straight away.
		waitFor(() -> router().currentScreen == router().betView && row(level) != null, 10);
	}

	static Group row(String level) {
		for (Group r : all(router().betView.getRoot(), ROW)) {
			// The newline after the level means a level matches only a row whose first text is
			// exactly that level, not a longer level that begins with the same characters. Returns
			// null when no row matches, which waitFor keeps polling.
			if (texts(r).startsWith(level + "\n")) {
				return r;
			}
		}
		return null;
	}

	/**
	 * Walks depth-first and adds each child before its own descendants. A matching Group is kept
	 * and is also searched further. The root itself is never tested.
	 */
	static <T> List<T> all(Group root, Class<T> type) {
		List<T> out = new ArrayList<T>();
		for (Actor child : root.getChildren()) {
			if (type.isInstance(child)) {
				out.add(type.cast(child));
			}
			if (child instanceof Group) {
				out.addAll(all((Group) child, type));
			}
		}
		return out;
	}

	static String notice() throws Exception {
		// Gives "" while the notice is hidden, so an old, hidden text can never equal the expected
		// message.
		return onRender(() -> screen().session.getNotice().isVisible() ? screen().session.getNotice().getText().toString() : "");
	}

	/** Picks the chip, then taps the area. */
	static void bet(Actor target, CounterWidget chip) throws Exception {
		// The chip must be selected first. Later taps on areas without a new chip keep staking the
		// chip already selected, and aRoundsResultPaysTheRightAreas relies on that.
		click(chip);
		click(target);
	}

	@After
	public void leaveTheTable() throws Exception {
		// Leaves only if the test ended at the table, then waits for the table list. disposeAll
		// runs in every case.
		if (onRender(() -> router().currentScreen == screen())) {
			run(() -> Analytics.leaveTableNow());
			waitFor(() -> router().currentScreen == router().betView, 10);
		}
		run(() -> router().disposeAll());
	}

	@Test
	public void enteringShowsBoardAreasChipsSeatsAndCountdown() throws Exception {
		GameScreen s = enter("xocdia01");
		String all = onRender(() -> texts(s.getRoot()));
		// Counts matches by splitting with limit -1, which keeps trailing empty parts. Example:
		// "a1:10b1:10" splits into 3 parts, which gives 2 matches.
		assertEquals(2, all.split("1:10", -1).length - 1);
		// The newline counts only labels that end in 1:3.
		assertEquals(2, all.split("1:3\n", -1).length - 1);
		assertTrue(all, all.contains("Chẵn\n") && all.contains("Lẻ\n"));
		assertEquals("1K 5K 10K 50K", onRender(() -> s.chipPanel.chip1.label.getText() + " " + s.chipPanel.chip2.label.getText()
				+ " " + s.chipPanel.chip3.label.getText() + " " + s.chipPanel.chip4.label.getText()));
		// The board is up with the coins still covered, and the countdown shows while the round
		// takes bets.
		assertTrue(onRender(() -> s.board.visible && !s.board.shown && s.bettingOpen && s.board.bat.timerImage.isVisible()));
		assertEquals("xocdia01", onRender(() -> s.betAreas[0].name));
		// Seat 0 is the player. Seat 11 carries the banker's label.
		assertTrue(onRender(() -> texts(s.betAreas[0]).contains("xocdia01") && texts(s.betAreas[11]).contains("Nhà cái")));
		// An empty seat shows its invite button, and its seat area is hidden.
		assertTrue(onRender(() -> s.inviteButtons[1].isVisible() && !s.betAreas[1].isVisible()));
	}

	@Test
	public void aBetOnAnAreaReachesTheStandInAndUpdatesTheArea() throws Exception {
		GameScreen s = enter("xocdia02");
		long before = XocDiaControl.money(server, "xocdia02");
		bet(s.areaPanel.area1, s.chipPanel.chip2);
		waitFor(() -> s.areaPanel.area1.myBet == 5000, 10);
		// The server's stake array for this player: index 0 is the small panel, index 1 the big
		// panel, and area1 sits at index 2.
		assertArrayEquals(new long[] { 0, 0, 5000, 0, 0, 0 }, XocDiaControl.stakes(server, TABLE, "xocdia02"));
		assertEquals("5K\n5K", onRender(() -> s.areaPanel.area1.totalLabel.getText() + "\n" + s.areaPanel.area1.myBetLabel.getText()));
		bet(s.smallBetPanel, s.chipPanel.chip1);
		waitFor(() -> s.smallBetPanel.bottomTotal == 1000, 10);
		assertEquals(1000, XocDiaControl.stakes(server, TABLE, "xocdia02")[0]);
		// The client's balance drops by both stakes at once: 5,000 + 1,000 = 6,000.
		assertEquals(before - 6000, (long) onRender(() -> GameState.getInstance().progress.money));
		// chip 5 is all-in: the whole balance
		click(s.chipPanel.chip5);
		// The selected amount equals the balance left after the two stakes.
		assertEquals(before - 6000, (long) onRender(() -> s.selectedBet));
		assertTrue(onRender(() -> s.chipPanel.chip5.active && !s.chipPanel.chip2.active));
	}

	@Test
	public void closedBettingIsRefusedAndNothingIsSent() throws Exception {
		GameScreen s = enter("xocdia03");
		XocDiaControl.closeBetting(server, TABLE);
		waitFor(() -> !s.bettingOpen, 10);
		// The count for code -125 is taken before the taps and compared after them. Anything sent
		// under that code while betting is closed fails the test.
		int sent = XocDiaControl.count("xocdia03", -125);
		bet(s.bigBetPanel, s.chipPanel.chip1);
		click(s.areaPanel.area4);
		assertEquals(NOT_YET, notice());
		assertEquals(sent, XocDiaControl.count("xocdia03", -125));
		XocDiaControl.newRound(server, TABLE);
		waitFor(() -> s.bettingOpen, 10);
	}

	@Test
	public void doubleNeedsOwnStakesNotTheBankerAndFewerThanFourDoubles() throws Exception {
		GameScreen s = enter("xocdia04");
		// Tapped before any stake. The count assertion below shows this tap sent nothing under
		// code -124.
		click(s.actionPanel);
		bet(s.bigBetPanel, s.chipPanel.chip1);
		waitFor(() -> s.bigBetPanel.bottomTotal == 1000, 10);
		// With roundKey set to the player's own name, the client treats the player as banker and
		// refuses the double. roundKey is reset right after.
		run(() -> s.roundKey = "xocdia04"); // as the banker (the stand-in's banker is always the house)
		click(s.actionPanel);
		run(() -> s.roundKey = "");
		assertEquals(0, XocDiaControl.count("xocdia04", -124));
		// Each double doubles the stake: 1,000 → 2,000 → 4,000 → 8,000 → 16,000. sessionCount
		// tracks how many doubles have been made, and each step waits for it before tapping again.
		for (int i = 1; i <= 4; i++) {
			click(s.actionPanel);
			int n = i;
			waitFor(() -> s.sessionCount == n, 10);
		}
		assertEquals(16000, XocDiaControl.stakes(server, TABLE, "xocdia04")[1]);
		assertEquals("16K", onRender(() -> s.bigBetPanel.bottomLabel.getText().toString()));
		// A fifth double is not sent: the count stays at 4.
		click(s.actionPanel);
		assertEquals(4, XocDiaControl.count("xocdia04", -124));
	}

	@Test
	public void aRoundsResultPaysTheRightAreas() throws Exception {
		GameScreen s = enter("xocdia05");
		int past = onRender(() -> s.history.size);
		long before = XocDiaControl.money(server, "xocdia05");
		// One 1,000 chip is selected, and it stakes every area tapped after it.
		bet(s.smallBetPanel, s.chipPanel.chip1); // Chẵn 1:1
		click(s.bigBetPanel); // Lẻ 1:1
		click(s.areaPanel.area3); // three red 1:3
		click(s.areaPanel.area1); // four red 1:10
		waitFor(() -> s.areaPanel.area1.myBet == 1000, 10);
		// Fixes the next round's coins so that three show red, which the reds count below
		// confirms.
		XocDiaControl.nextCoins(server, 1, 0, 1, 1);
		XocDiaControl.closeBetting(server, TABLE);
		waitFor(() -> !s.bettingOpen, 10);
		assertTrue(onRender(() -> s.dice.isVisible() && !s.board.visible));
		waitFor(() -> s.board.shown, 10);
		// Right after the reveal, the banner and the player's seat marker show the net result of
		// the round.
		assertTrue(onRender(() -> s.banner.isVisible() && s.betAreas[0].resultMarker.isVisible()));
		assertEquals("+2K", onRender(() -> s.betAreas[0].resultMarker.getText().toString()));
		elapse(s, 5); // the shake ends, the coins show; the banner and the seat's result go away
		assertTrue(onRender(() -> s.board.visible && !s.dice.isVisible() && !s.banner.isVisible() && !s.betAreas[0].resultMarker.isVisible()));
		// Lẻ pays 1000 + 1000, three red 1000 + 3000; Chẵn and four red lose: +2000 net
		assertEquals(before + 2000, XocDiaControl.money(server, "xocdia05"));
		assertEquals(before + 2000, (long) onRender(() -> GameState.getInstance().progress.money));
		assertTrue(onRender(() -> s.bigBetPanel.spinIcon.isVisible() && !s.smallBetPanel.spinIcon.isVisible()
				&& s.areaPanel.area3.highlight.isVisible() && !s.areaPanel.area1.highlight.isVisible()));
		int reds = onRender(() -> (s.board.slots[0].texture == s.board.redTexture ? 1 : 0) + (s.board.slots[1].texture == s.board.redTexture ? 1 : 0)
				+ (s.board.slots[2].texture == s.board.redTexture ? 1 : 0) + (s.board.slots[3].texture == s.board.redTexture ? 1 : 0));
		assertEquals(3, reds);
		assertEquals(past + 1, (int) onRender(() -> s.history.size));
		// The history panel shows at most 32 icons, so the newest result's icon index is capped at
		// 31.
		assertTrue(onRender(() -> s.historyPanel.resultIcons[Math.min(past, 31)].isVisible()));
		// Odd plus even counts must add up to the number of rounds in the history.
		assertEquals(String.valueOf(past + 1), onRender(() -> Integer.parseInt(s.historyPanel.oddCountLabel.getText().toString())
				+ Integer.parseInt(s.historyPanel.evenCountLabel.getText().toString()) + ""));

		// the next round: rebet places the last round's stakes again, clear takes them back
		XocDiaControl.newRound(server, TABLE);
		waitFor(() -> s.bettingOpen && !s.board.shown, 10);
		// Rebet restakes 1,000 on each area staked last round. Stake indexes 0 and 1 are the two
		// panels, 2 is area1 and 4 is area3.
		click(find(s, RebetRequestButton.class));
		waitFor(() -> s.areaPanel.area1.myBet == 1000, 10);
		assertArrayEquals(new long[] { 1000, 1000, 1000, 0, 1000, 0 }, XocDiaControl.stakes(server, TABLE, "xocdia05"));
		click(find(s, ClearBetRequestButton.class));
		waitFor(() -> s.areaPanel.area1.myBet == 0 && s.smallBetPanel.bottomTotal == 0, 10);
		assertArrayEquals(new long[6], XocDiaControl.stakes(server, TABLE, "xocdia05"));
	}

	/**
	 * Lets the table's animations run for the seconds given (the harness's mocked clock gives every
	 * frame a delta of 0, so scene2d time does not pass by itself).
	 */
	static void elapse(GameScreen s, int seconds) throws Exception {
		// Four steps of 0.25 s per second. For example, 5 seconds gives 20 calls to act.
		for (int i = 0; i < seconds * 4; i++) {
			run(() -> s.act(0.25f));
		}
	}

	static <T extends Actor> T find(GameScreen s, Class<T> type) {
		return GameHarness.find(s.getRoot(), type);
	}

	@Test
	public void unlockAndTheBankerCommandsAreRefusedByTheHouseBanker() throws Exception {
		GameScreen s = enter("xocdia06");
		// The banker's buttons are hidden for a player who is not the banker.
		assertFalse(onRender(() -> s.smallBetButtons.isVisible() || s.bigBetButtons.isVisible()));
		click(find(s, UnlockRequestButton.class));
		waitFor(() -> "Bạn không phải nhà cái".equals(s.session.getNotice().getText().toString()), 10);
		// Hides the unlock answer, so the wait below only passes on a fresh notice. Forcing the
		// hidden button visible lets the test send the banker's command anyway.
		run(() -> {
			s.session.getNotice().setVisible(false);
			s.smallBetButtons.setVisible(true);
		});
		click(s.smallBetButtons);
		waitFor(() -> s.session.getNotice().isVisible(), 10);
		assertEquals("Bạn không phải nhà cái", notice());
		// Only one message under code -126 reached the server, and the server refused it.
		assertEquals(1, XocDiaControl.count("xocdia06", -126));
		run(() -> s.smallBetButtons.setVisible(false));
	}

	@Test
	public void anEmptySeatAsksForFreePlayersToInvite() throws Exception {
		GameScreen s = enter("xocdia07");
		click(s.inviteButtons[3]);
		// the message box may still be up from the login's notices: wait for this answer's own text
		waitFor(() -> router().messagePopup().showing && texts(router().messagePopup()).contains("Tất cả người chơi đều đang bận!"), 10);
		// One request under code -74 was sent for the invite tap.
		assertEquals(1, XocDiaControl.count("xocdia07", -74));
	}

	@Test
	public void leaveNowOrAfterTheRoundWithConfirm() throws Exception {
		GameScreen s = enter("xocdia08");
		// not staking: confirm, then back to the table list
		click(find(s, LeaveTableButton.class));
		confirm("Bạn có muốn rời bàn không?");
		waitFor(() -> router().currentScreen == router().betView, 10);

		s = enter("xocdia08");
		// An effectively final copy of s, because the lambdas below cannot capture s once it has
		// been reassigned.
		GameScreen t = s;
		bet(s.bigBetPanel, s.chipPanel.chip1);
		waitFor(() -> t.bigBetPanel.bottomTotal == 1000, 10);
		click(find(s, LeaveTableButton.class)); // registers to leave after the round
		waitFor(() -> app.model.UserInfo.isLeaving(), 10);
		click(find(s, LeaveTableButton.class)); // asks to cancel that
		confirm("Bạn có muốn hủy đăng ký rời bàn không?");
		waitFor(() -> !app.model.UserInfo.isLeaving(), 10);
		click(find(s, LeaveTableButton.class)); // registers again; the round's end takes the player out
		XocDiaControl.closeBetting(server, TABLE);
		waitFor(() -> router().currentScreen == router().betView, 10);
		assertEquals(4, XocDiaControl.count("xocdia08", 16)); // one for the first leave, three here
	}

	@Test
	public void theBetFilterKeepsOnlyTheTablesOfThatLevel() throws Exception {
		openList("xocdia09");
		app.ui.lobby.BetPopup popup = router().betView.betPopup;
		click(popup.toggleButton);
		String level = GameState.formatWhole(10000);
		// Picks the bet option whose text begins with the level followed by " Xu". get() throws if
		// there is no such option.
		click(onRender(() -> all(popup, app.ui.lobby.BetOption.class).stream().filter(o -> texts(o).startsWith(level + " Xu")).findFirst().get()));
		// Filtering leaves exactly one row, and it is the one for the chosen level.
		waitFor(() -> all(router().betView.getRoot(), ROW).size() == 1 && row(level) != null, 10);
	}

	@Test
	public void playNowSeatsThePlayerAtATableTheyCanAffordOrOffersATopUp() throws Exception {
		// A 5,000 balance affords no table, so "play now" offers a top-up instead of a seat.
		server.createAccount("xocdia10", "secret1").money = 5000;
		openList("xocdia10");
		// The "play now" button, found in the table list by its class name.
		Actor playNow = onRender(() -> GameHarness.find(router().betView.getRoot(), Class.forName("app.ui.lobby.RequestLogoutAction").asSubclass(Actor.class)));
		click(playNow);
		waitFor(() -> router().confirmDialog().showing
				&& texts(router().confirmDialog()).contains("Bạn không đủ tiền để chơi ngay. Bạn có muốn nạp thêm tiền không?"), 10);
		run(() -> router().confirmDialog().close());
		server.accounts.get("xocdia10").money = 50000; // enough for the 1,000 table only (minimum 10,000)
		click(playNow);
		waitFor(() -> router().currentScreen == screen() && screen().betAreas[0].name != null, 10);
		// A first chip of 1,000 shows the player was seated at the 1,000-level table.
		assertEquals(1000, (long) onRender(() -> screen().chipPanel.chip1.value));
	}

	/** Checks the confirm window's message and presses its OK button. */
	static void confirm(String message) throws Exception {
		waitFor(() -> router().confirmDialog().showing && texts(router().confirmDialog()).contains(message), 10); // isVisible() stays true once shown
		run(() -> router().getServerScreen().hide()); // the notices of the login, if still open, are closed first
		// Four steps of 0.25 s, one second in all. The harness clock does not advance time on its
		// own.
		for (int i = 0; i < 4; i++) {
			run(() -> router().stage.act(0.25f)); // lets the window's opening animation end (see elapse)
		}
		// Takes the first OK button in the dialog. get throws if the dialog has none.
		Actor ok = onRender(() -> all(router().confirmDialog(), Class.forName("app.ui.popup.NotificationOkButton").asSubclass(Actor.class)).get(0));
		click(ok);
	}
}
