/*
 * End-to-end tests of the Tài Xỉu dialog and the mini-game windows. They drive real clicks through
 * GameHarness and steer the shared round on the test server through TaiXiuControl. Each test logs
 * in a fresh account and opens the dialog from the floating menu. It then either checks what the
 * dialog shows against the server's state, or places bets and checks the server balance.
 * bettingPhase and roll set phase lengths and dice so a test can wait for a chosen state. The
 * @After method closes every window and restores the phase lengths, so the next test starts from
 * the same round timing.
 */
package app.bet.chips;

import static app.GameHarness.click;
import static app.GameHarness.find;
import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.run;
import static app.GameHarness.server;
import static app.GameHarness.texts;
import static app.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.GameHarness;
import app.screen.GameState;
import app.ui.popup.PopupDialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import org.junit.After;
import org.junit.Test;

import stubserver.Account;
import stubserver.TaiXiuControl;

/** Tài Xỉu through the floating menu and the real dialog, against the stand-in's shared round. */
public class TaiXiuTest {

	/**
	 * Casts the window's content; a ClassCastException means the window holds some other popup.
	 */
	static TaiXiuDialog dialog() {
		return (TaiXiuDialog) router().taiXiuWindow().content;
	}

	/** Taps the floating menu, waits for the wheel to open and taps the wheel icon of the type. */
	public static void tapWheelIcon(Class<? extends Actor> icon) throws Exception {
		FloatingMenu menu = router().floatingMenu;
		// 0.6 s of frames lets the wheel's opening finish. The assert message records expanded,
		// the wheel scale and what the ring's centre hits, to tell a blocked tap from a slow
		// animation.
		click(menu.ring);
		Frames.pass(0.6f);
		assertTrue(onRender(() -> menu.expanded + " " + menu.menuWheel.getScaleX() + " " + hitAt(menu.ring)), onRender(() -> menu.expanded && menu.menuWheel.getScaleX() == 1));
		// Taps the first actor of the icon class found under the wheel, searching depth first.
		click(find(menu.menuWheel, icon));
		Frames.pass(0.5f);
	}

	/** Logs in and closes what login shows (the welcome notice), as the user would. */
	public static void login(String name) throws Exception {
		GameHarness.loginAs(name);
		// After a second of frames, disposeAll closes whatever login left open, and half a second
		// more lets the closes finish.
		Frames.pass(1);
		run(() -> router().disposeAll());
		Frames.pass(0.5f);
	}

	/** Opens mini poker from the floating menu's wheel. */
	public static void openMiniPoker(String name) throws Exception {
		login(name);
		// The mini poker icon is the wheel actor of class CancelAction.
		tapWheelIcon(CancelAction.class);
		Frames.pass(0.5f);
	}

	static void openTaiXiu(String name) throws Exception {
		login(name);
		tapWheelIcon(ConfirmAction.class);
		// Ready means the window shows, the pot label already reads a session, and the server
		// counts this player as watching, so round updates reach the dialog.
		waitFor(() -> router().taiXiuWindow().showing && dialog().potLabel.getText().toString().startsWith("Phiên: ")
				&& TaiXiuControl.watching(server, name), 10);
	}

	/** Closes the window through its own close button and waits until the close is done. */
	static void close(Actor closeButton, PopupDialog window) throws Exception {
		// Frames before the click let an opening animation end, so the tap lands on the button's
		// final place. Ready only when the window is both hidden and off the stage.
		Frames.pass(0.5f);
		click(closeButton);
		Frames.pass(0.5f);
		waitFor(() -> !window.showing && window.getStage() == null, 5);
	}

	public static String hitAt(Actor a) {
		com.badlogic.gdx.math.Vector2 p = a.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(a.getWidth() / 2, a.getHeight() / 2));
		StringBuilder b = new StringBuilder();
		// Lists the class names from the actor hit at this one's centre up to the root, each
		// followed by " < ". The result is empty when the hit finds nothing.
		for (Actor h = a.getStage().hit(p.x, p.y, true); h != null; h = h.getParent()) {
			b.append(h.getClass().getName()).append(" < ");
		}
		return b.toString();
	}

	static Actor child(Group group, Class<?> type) {
		// asSubclass throws ClassCastException for a type that is not an Actor; the result is null
		// when nothing matches.
		return find(group, type.asSubclass(Actor.class));
	}

	/** Touches an actor that reacts on touch down (keypad keys). */
	static void press(Actor key) throws Exception {
		// click sends both touch down and touch up, which is enough for keys that act on touch
		// down.
		click(key);
	}

	static String label(Label l) throws Exception {
		return onRender(() -> l.getText().toString());
	}

	@After
	public void closeWindows() throws Exception {
		run(() -> router().disposeAll());
		Frames.pass(0.5f);
		// phases(50, 15, 50) restores the timing that bettingPhase and roll change to 60 and 1.
		TaiXiuControl.phases(server, 50, 15, 50);
	}

	@Test
	public void theWheelOpensTaiXiuWithTheTableStateAndTheStrip() throws Exception {
		openTaiXiu("taixiu01");
		Account me = server.accounts.get("taixiu01");
		// The server balance must appear among the visible label texts, in formatCount form.
		String shown = onRender(() -> texts(dialog()));
		assertTrue(shown, shown.contains(GameState.formatCount(me.money)));
		assertEquals(17, dialog().diceRoll.cells.length);
		int[][] strip = TaiXiuControl.strip(server);
		// Cell i shows only when i is below the server strip's length. A shown cell holds
		// strip[i][0] - 1 as index and strip[i][1] as value, so a row {2, 40} gives index 1 and
		// value 40.
		onRender(() -> {
			for (int i = 0; i < 17; i++) {
				DiceFace cell = dialog().diceRoll.cells[i];
				assertEquals("cell " + i, i < strip.length, cell.isVisible());
				if (i < strip.length) {
					assertEquals(strip[i][0] - 1, cell.index);
					assertEquals(strip[i][1], cell.value);
				}
			}
			return null;
		});
		assertTrue(label(dialog().potLabel).matches("Phiên: \\d+"));
		// the close button sends -41: the stand-in stops sending this player the round
		close(child(dialog(), BetCloseButton.class), router().taiXiuWindow());
		waitFor(() -> !TaiXiuControl.watching(server, "taixiu01"), 5);
	}

	@Test
	public void theWheelsMiniPokerIconOpensMiniPoker() throws Exception {
		openMiniPoker("taixiu02");
		// The mini poker window opens and the Tài Xỉu window stays closed, so the two icons are
		// not mixed up.
		waitFor(() -> router().miniPokerWindow().showing, 5);
		assertFalse(onRender(() -> router().taiXiuWindow().showing));
	}

	@Test
	public void aBetThroughTheDialogReachesTheServerAndComesBackInTheTotals() throws Exception {
		openTaiXiu("taixiu03");
		bettingPhase();
		// Delete first, so a leftover amount does not add to the chips.
		click(child(dialog(), DeleteBetButton.class));
		Account me = server.accounts.get("taixiu03");
		long before = me.money;
		ChipBar chips = dialog().rollPanel;
		click(chips.chip10kButton);
		click(chips.chip10kButton);
		// Two 10k chips followed by ResetInputAction leave the total at 40000, the amount the rest
		// of the test checks.
		click(child(chips, ResetInputAction.class));
		assertEquals("40000", label(dialog().totalBetLabel));
		// The bet goes out through UndoSoundButton. Within 5 s, bet100Label shows the stake and
		// the server balance has dropped by it.
		click(child(dialog(), UndoSoundButton.class));
		waitFor(() -> dialog().bet100Label.getText().toString().equals(TaiXiuDialog.formatMoney(40000)), 5);
		assertEquals(before - 40000, me.money);
		// own Tài stake in the button, the side total above it, the count next to the Tài logo
		assertEquals(TaiXiuDialog.formatMoney(40000), label(dialog().bet300Label));
		assertEquals("1", label(dialog().playerTaiLabel));
		// The client's own money in GameState follows the server's change, and the dialog then
		// shows the new balance.
		waitFor(() -> GameState.getInstance().progress.money == before - 40000, 5);
		String shown = onRender(() -> texts(dialog()));
		assertTrue(shown, shown.contains(GameState.formatCount(before - 40000)));
		// Xỉu with the amount deleted sends nothing
		click(child(dialog(), DeleteBetButton.class));
		click(child(dialog(), RebetSoundButton.class));
		// There is nothing to wait for, so a fixed 300 ms pause gives a stray bet time to reach
		// the server before the balance check.
		Thread.sleep(300);
		assertEquals(before - 40000, me.money);
	}

	@Test
	public void aBetOverTheBalanceOrOutsideTheBettingIsRefusedWithAMessage() throws Exception {
		openTaiXiu("taixiu08");
		bettingPhase();
		Account me = server.accounts.get("taixiu08");
		// The balance is set directly on the server account, below the 10000 bet that follows, and
		// the refusal must leave it at 5000.
		me.money = 5000;
		click(child(dialog(), DeleteBetButton.class));
		click(dialog().rollPanel.chip10kButton);
		click(child(dialog(), UndoSoundButton.class));
		waitFor(() -> router().messagePopup().showing && texts(router().messagePopup()).contains("Bạn không đủ tiền"), 5);
		assertEquals(5000, me.money);
		run(() -> router().messagePopup().close());
		Frames.pass(0.5f);
		me.money = 1000000;
		// Ending the phase closes betting. A bet then gets the timing message and the balance
		// stays 1000000, though the typed total still shows 10000.
		TaiXiuControl.endPhase(server);
		waitFor(() -> !TaiXiuControl.bettingOpen(server), 5);
		click(child(dialog(), DeleteBetButton.class));
		click(dialog().rollPanel.chip10kButton);
		assertEquals("10000", label(dialog().totalBetLabel));
		click(child(dialog(), UndoSoundButton.class));
		waitFor(() -> router().messagePopup().showing && texts(router().messagePopup()).contains("Chưa đến thời gian đặt cược !"), 5);
		assertEquals(1000000, me.money);
	}

	/** Makes sure a session takes bets for the next minute (a new one starts if the dice are out). */
	static void bettingPhase() throws Exception {
		// 60 s phases leave room for the steps that follow. If the round is past betting, endPhase
		// moves it on, and the second wait also covers the previous result banner hiding.
		TaiXiuControl.phases(server, 60, 60, 60);
		if (!TaiXiuControl.bettingOpen(server)) {
			TaiXiuControl.endPhase(server);
			waitFor(() -> TaiXiuControl.bettingOpen(server), 5);
			waitFor(() -> !dialog().resultBanner.isVisible(), 5);
		}
	}

	/** Rolls the dice given at the stand-in's next tick and waits for the cup to open on them. */
	static void roll(int d1, int d2, int d3) throws Exception {
		bettingPhase();
		// phases(60, 60, 1) shortens the third phase. The wait ends when xiuPanel's label shows
		// the sum (1, 2, 3 gives 6), and 3 s of frames let the result animations finish.
		TaiXiuControl.nextDice(server, d1, d2, d3);
		TaiXiuControl.phases(server, 60, 60, 1);
		waitFor(() -> dialog().xiuPanel.label.getText().toString().equals("" + (d1 + d2 + d3)), 5);
		Frames.pass(3);
	}

	@Test
	public void aRoundsResultLandsInTheStripAndPicksTheRightSide() throws Exception {
		openTaiXiu("taixiu04");
		// Dice 1, 2, 3 sum to 6: the newest cell gets index 1, the pot label carries its value,
		// and only xiuButton animates.
		roll(1, 2, 3);
		onRender(() -> {
			ResultBoard strip = dialog().diceRoll;
			DiceFace newest = strip.cells[strip.lastIndex];
			assertEquals(1, newest.index);
			assertEquals("Phiên: " + newest.value, dialog().potLabel.getText().toString());
			assertTrue(dialog().xiuButton.animating);
			assertFalse(dialog().taiButton.animating);
			assertTrue(dialog().resultBanner.isVisible());
			return null;
		});
		// The local server shadows the static import, hence GameHarness.server. The newest cell's
		// value must equal the last strip row's second column.
		int[][] server = TaiXiuControl.strip(GameHarness.server);
		assertEquals(server[server.length - 1][1], (int) onRender(() -> dialog().diceRoll.cells[dialog().diceRoll.lastIndex].value));
		// Dice 6, 5, 4 sum to 15: the newest cell gets index 0 and only taiButton animates.
		roll(6, 5, 4);
		onRender(() -> {
			assertEquals(0, dialog().diceRoll.cells[dialog().diceRoll.lastIndex].index);
			assertTrue(dialog().taiButton.animating);
			assertFalse(dialog().xiuButton.animating);
			return null;
		});
	}

	@Test
	public void aStripCellOpensThatSessionsDetail() throws Exception {
		openTaiXiu("taixiu05");
		// 6, 6, 5 (17) makes a round with no bet from this player. Then 1000 goes on through
		// RebetSoundButton, shown in bet200Label, and 1, 1, 2 (4) settles that round.
		roll(6, 6, 5);
		bettingPhase();
		click(child(dialog(), DeleteBetButton.class));
		click(dialog().rollPanel.chip1000Button);
		click(child(dialog(), RebetSoundButton.class));
		waitFor(() -> dialog().bet200Label.getText().toString().equals(TaiXiuDialog.formatMoney(1000)), 5);
		roll(1, 1, 2);
		SessionHistoryDialog detail = (SessionHistoryDialog) router().sessionDetailWindow().content;
		// The last cell is the round of 4, and the one before it is the round of 17.
		DiceFace xiu = onRender(() -> dialog().diceRoll.cells[dialog().diceRoll.lastIndex]);
		DiceFace tai = onRender(() -> dialog().diceRoll.cells[dialog().diceRoll.lastIndex - 1]);
		click(xiu);
		// The detail window shows the tapped session: points 4, its session value, xiuChip marked,
		// the 1000 stake and this player in the right table.
		waitFor(() -> router().sessionDetailWindow().showing && detail.resultLabel.getText().toString().equals("Điểm 4"), 5);
		onRender(() -> {
			assertEquals("Phiên " + xiu.value, detail.sessionLabel.getText().toString());
			assertTrue(detail.xiuChip.animating);
			assertFalse(detail.taiChip.animating);
			assertEquals(TaiXiuDialog.formatMoney(1000), detail.betLabel2.getText().toString());
			assertTrue(texts(detail.rightTable).contains("taixiu05"));
			return null;
		});
		// The placeholder bar_lsphien2 (600 px) covers the close button, so its handler is run directly.
		Frames.pass(0.5f);
		run(() -> ((app.game.widget.ActionButton) child(detail, HistoryCloseButton.class)).onClick());
		Frames.pass(0.5f);
		waitFor(() -> !router().sessionDetailWindow().showing && router().sessionDetailWindow().getStage() == null, 5);
		Frames.pass(0.5f);
		// The round of 17 had no bet from this player, so its right table must be empty even after
		// the earlier view.
		click(tai);
		waitFor(() -> router().sessionDetailWindow().showing && detail.resultLabel.getText().toString().equals("Điểm 17"), 5);
		// the marker of the previous view is cleared
		assertTrue(onRender(() -> detail.taiChip.animating && !detail.xiuChip.animating));
		assertEquals("", onRender(() -> texts(detail.rightTable)));
	}

	@Test
	public void theKeypadsDoneKeepsTheTypedAmountAndALongEntryDoesNotCrash() throws Exception {
		openTaiXiu("taixiu06");
		NumberKeypad keypad = dialog().resultPanel;
		// The bet field is the direct child of the dialog that carries a BetClickListener2. If
		// there is none, the result is null and the click below fails.
		Actor betField = onRender(() -> {
			for (Actor a : dialog().getChildren()) {
				for (EventListener l : a.getListeners()) {
					if (l instanceof BetClickListener2) {
						return a;
					}
				}
			}
			return null;
		});
		click(betField);
		assertTrue(onRender(() -> keypad.isVisible()));
		assertEquals("0", onRender(() -> keypad.inputField.getText()));
		// By the assertion, the keys at indexes 1, 4 and 9 type 250, so the key indexes are not
		// the digits they type.
		press(keypad.digitButtons[1]);
		press(keypad.digitButtons[4]);
		press(keypad.digitButtons[9]);
		assertEquals("250", onRender(() -> keypad.inputField.getText()));
		press(key(keypad, "Done"));
		assertFalse(onRender(() -> keypad.isVisible()));
		// Done copies the field into the total, and a chip then adds to it: 250 + 1000 = 1250.
		assertEquals("250", label(dialog().totalBetLabel));
		click(dialog().rollPanel.chip1000Button);
		assertEquals("1250", label(dialog().totalBetLabel));
		// a long entry: the field stops at 18 digits and the amount still reads back
		click(betField);
		// 25 presses of index 8 stop at 18 characters, and readTotalBet parses the same digits
		// back as a long.
		for (int i = 0; i < 25; i++) {
			press(keypad.digitButtons[8]);
		}
		press(key(keypad, "Done"));
		String amount = label(dialog().totalBetLabel);
		assertEquals(18, amount.length());
		assertEquals(Long.parseLong(amount), (long) onRender(() -> dialog().readTotalBet()));
		long before = server.accounts.get("taixiu06").money;
		// Sending the 18-digit total must leave the server balance unchanged after 300 ms.
		click(child(dialog(), UndoSoundButton.class));
		Thread.sleep(300);
		assertEquals(before, server.accounts.get("taixiu06").money);
	}

	static TextButton key(Group root, String text) {
		// Only direct children are searched, and a missing key fails the test with the text in the
		// message.
		for (Actor a : root.getChildren()) {
			if (a instanceof TextButton && ((TextButton) a).getText().toString().equals(text)) {
				return (TextButton) a;
			}
		}
		throw new AssertionError("no " + text);
	}

	@Test
	public void theHistoryAndGuideWindowsOpenFromTheDialog() throws Exception {
		openTaiXiu("taixiu07");
		bettingPhase();
		click(child(dialog(), DeleteBetButton.class));
		click(dialog().rollPanel.chip10kButton);
		// 10000 goes on through UndoSoundButton and again through RebetSoundButton before 5, 5, 5
		// (15) settles the round.
		click(child(dialog(), UndoSoundButton.class));
		waitFor(() -> dialog().bet100Label.getText().toString().equals(TaiXiuDialog.formatMoney(10000)), 5);
		click(child(dialog(), RebetSoundButton.class));
		waitFor(() -> dialog().bet200Label.getText().toString().equals(TaiXiuDialog.formatMoney(10000)), 5);
		roll(5, 5, 5);
		click(child(dialog(), HistoryButton.class));
		Frames.pass(0.5f);
		HistoryContent history = (HistoryContent) router().taiXiuHistoryWindow().content;
		// The history is ready at 2 table rows. Together the rows must show Tài, Xỉu, the point 15
		// and 10000 in formatCount form.
		waitFor(() -> router().taiXiuHistoryWindow().showing && history.table.getChildren().size == 2, 5);
		String rows = onRender(() -> texts(history.table));
		assertTrue(rows, rows.contains("Tài") && rows.contains("Xỉu") && rows.contains("15"));
		assertTrue(rows, rows.contains(GameState.formatCount(10000)));
		close(child(history, CloseHistoryAction.class), router().taiXiuHistoryWindow());
		click(child(dialog(), GuideButton.class));
		Frames.pass(0.5f);
		// The guide opens in router().popup. Text over 100 characters shows its content is filled,
		// and its own close button shuts it.
		waitFor(() -> router().popup != null && router().popup.showing, 5);
		assertTrue(onRender(() -> texts(router().popup.content).length() > 100));
		close(child(router().popup.content, CloseGuideAction.class), router().popup);
	}
}
