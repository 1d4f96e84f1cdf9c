/*
 * Drives the betting tables end to end through the client's own widgets, with a TableClient on a
 * raw socket as the second player. Each test starts with buyIn, which picks the table's row, sets
 * the buy-in slider and waits for the seated table view; dealt then seats the other player and
 * starts the round. The tests press the stage's buttons, send the other player's moves as raw
 * commands, and read the frames that player receives to check what the client sent. Results are
 * checked on the seat's score, the server account's money and the score popup labels, and every
 * test ends by leaving the table.
 */
package app.game.table.ui;

import static app.GameHarness.click;
import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.run;
import static app.GameHarness.texts;
import static app.GameHarness.waitFor;
import static app.game.table.ui.CardTables.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Test;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;

import app.GameHarness;
import app.assets.Assets;
import app.game.widget.ActionButton;
import app.screen.GameState;
import game.table.controls.TableState;
import stubserver.CardTableTimers;

/** The betting tables (Poker 8, Xì tố 2, Liêng 5) through GameTableStage's buttons, against a raw second player. */
public class BettingTableTest {

	/** Logs in as me, picks the table's row, takes the buy-in window's offer (the table's minimum) and sits. */
	static GameTableStage buyIn(String me, int game, int table) throws Exception {
		// The stack passed is 10000, the same amount the buy-in window is asserted to offer, so
		// the slider is set to its offer.
		return buyIn(me, game, table, 10000);
	}

	/**
	 * Logs in as me, picks the table's row, moves the buy-in window's slider from its offer (the
	 * table's minimum) to the stack and sits with it.
	 */
	static GameTableStage buyIn(String me, int game, int table, long stack) throws Exception {
		GameHarness.loginAs(me);
		CardTableTimers.shorten(GameHarness.server, 10, 300);
		// The balance is read before sitting, so the check after sitting can show that exactly the
		// stack left the account.
		long account = GameHarness.server.accounts.get(me).money;
		CardTables.clickRow(game, table);
		waitFor(() -> router().buyInDialog().showing, 10);
		// The window must offer 10,000 before the slider moves; a table with another minimum fails
		// here.
		assertTrue(onRender(() -> texts(router().buyInDialog())).contains("Chọn số tiền mang vào bàn\n10,000"));
		// The slider is set through run, with the content cast to WithdrawPopup; ok then waits for
		// the confirm button to be reachable before clicking.
		run(() -> ((app.ui.popup.WithdrawPopup) router().buyInDialog().content).slider.setValue(stack));
		ok(router().buyInDialog());
		// the hand-rank drawer slides off the screen when the table is first shown
		waitFor(() -> router().currentScreen == router().gameView && router().gameView.seats[0].isOccupied()
				&& (router().gameView.waitingPanel == null || !router().gameView.waitingPanel.isVisible())
				&& (router().gameView.waitingOverlay == null || !router().gameView.waitingOverlay.isVisible()), 10);
		// the seat shows the stack; the rest stays in the account
		assertEquals(stack, (long) onRender(() -> router().gameView.seats[0].score));
		// Example: with 1,000,000 in the account and a stack of 100000, the server must hold
		// 900000 after sitting.
		assertEquals(account - stack, GameHarness.server.accounts.get(me).money);
		// The cast holds only for tables whose game view is a GameTableStage.
		return (GameTableStage) router().gameView;
	}

	/** Presses the window's "Đồng ý" button (the btn_dongy art) once its show animation is over. */
	static void ok(Group window) throws Exception {
		// The button is picked by its art: the drawable's region is compared by identity with the
		// atlas region named btn_dongy, searched on the render thread.
		Actor b = onRender(() -> CardTables.find(window, a -> a instanceof ActionButton
				&& ((TextureRegionDrawable) ((ActionButton) a).image.getDrawable()).getRegion() == Assets.getInstance().atlasMain.findRegion("btn_dongy")));
		// The click waits, up to 5 s, until the button is on a stage and a hit test at its centre
		// finds an actor, so it does not land while the window is still coming in.
		waitFor(() -> b.getStage() != null && b.getStage().hit(center(b)[0], center(b)[1], true) != null, 5);
		click(b);
	}

	/**
	 * Converts the actor's local midpoint to stage coordinates and returns them as {x, y}.
	 */
	static float[] center(Actor a) {
		com.badlogic.gdx.math.Vector2 p = a.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(a.getWidth() / 2, a.getHeight() / 2));
		return new float[] { p.x, p.y };
	}

	/** Sits the other player and marks them ready; the table then starts by itself. */
	static void dealt(GameTableStage t, TableClient other, int game, int table, int cards) throws Exception {
		// The other player sits first and then sends 25 to mark ready; the wait ends when my hand
		// holds the given number of cards and the banner is visible.
		other.sit(game, table);
		other.send(25, null);
		waitFor(() -> t.seats[0].hand.cards.size() == cards && t.banner.isVisible(), 10);
	}

	/** The amount in the next bet message (48) of the named player, as the other player receives it. */
	static long paid(TableClient c, String who) throws Exception {
		// await drops frames of other commands, and bets made by other names are skipped, so this
		// returns the first 48 made by who; it fails when no 48 comes within await's ten seconds.
		// The body is read as the amount, then the name.
		while (true) {
			TableClient.Frame f = c.await(48);
			long amount = f.in.readLong();
			if (f.in.readUTF().equals(who)) return amount;
		}
	}

	@Test
	public void pokerBuyInThenRaiseCallCheckAndFold() throws Exception {
		// Stack 100000: the raise of 20000 leaves 80000 on the seat.
		GameTableStage t = buyIn("bet801a", 8, 801, 100000);
		try (TableClient other = new TableClient("bet801b")) {
			dealt(t, other, 8, 801, 2);
			press(t.raiseButton);
			// At table 801 the raise slider starts at 1000.
			assertEquals(1000f, onRender(() -> t.raiseBar.getMinValue()), 0f);
			run(() -> t.raiseBar.setValue(20000));
			// The slider's value is shown in timeLabel with thousands separators.
			assertEquals("20,000", onRender(() -> t.timeLabel.getText().toString()));
			press(t.confirmButton);
			// The other player must see my 20000, and my seat drops to 100000 - 20000 = 80000.
			assertEquals(20000L, paid(other, "bet801a"));
			waitFor(() -> t.seats[0].score == 80000L, 10);
			// the bet comes from the stack: my money outside the table, which a top-up may take, stays
			assertEquals(GameHarness.server.accounts.get("bet801a").money, GameState.getInstance().progress.money);
			// The other calls 20000 with command 47; the board then shows three cards and the
			// total is 20000 + 20000 = 40,000.
			other.send(47, o -> o.writeLong(20000L));
			waitFor(() -> t.playPile.cards.size() == 3 && t.banner.isVisible(), 10);
			assertTrue(onRender(() -> texts(t.getRoot())).contains("Tổng cược: 40,000"));
			// Pressing the banner sends a bet of 0, which paid reads back.
			press(t.banner);
			assertEquals(0L, paid(other, "bet801a"));
			// The other bets 5000, and the label offers to call that amount.
			other.send(47, o -> o.writeLong(5000L));
			waitFor(() -> t.banner.isVisible() && t.scoreLabel.getText().toString().equals("THEO 5,000"), 10);
			press(t.foldButton);
			waitFor(() -> t.scorePopups[0].minusLabel.isVisible(), 10);
			assertEquals("-20,000", onRender(() -> t.scorePopups[0].minusLabel.getText().toString()));
			assertEquals(80000L, onRender(() -> t.seats[0].score).longValue());
			press(t.leaveRoomButton);
			waitFor(() -> router().currentScreen != t, 10);
		}
	}

	@Test
	public void xiToCardChoiceThenAllInGoesToShowdown() throws Exception {
		GameTableStage g = buyIn("bet201a", 2, 201, 100000);
		// The same stage, seen through its TableState type for pendingChoice and scorePopups.
		TableState t = (TableState) g;
		try (TableClient other = new TableClient("bet201b")) {
			dealt(t, other, 2, 201, 2);
			// Right after the deal the client waits for me to choose a card and shows the prompt.
			assertTrue(onRender(() -> t.pendingChoice && texts(t.getRoot()).contains("Chọn lá bài để lật")));
			// The timer panel's stop button, read by reflection, hides the prompt; pendingChoice
			// stays true until a card is clicked.
			press(((game.table.controls.TimerPanel) CardTables.field(t, "timerPanel")).stopButton);
			assertFalse(onRender(() -> texts(t.getRoot()).contains("Chọn lá bài để lật")));
			// dealt ids are atlas indexes here (skin 0): the drawer's skin must not stay in force
			app.game.widget.Card first = onRender(() -> t.seats[0].hand.getCard(0));
			assertSame(Assets.getInstance().atlasMain.findRegion("bai" + first.value), CardTables.field(first, "face"));
			// Card 1 is the one clicked next; its value is kept to check the reveal.
			int shown = onRender(() -> t.seats[0].hand.getValues()[1]);
			click(onRender(() -> t.seats[0].hand.getCard(1)));
			assertFalse(onRender(() -> t.pendingChoice));
			press(g.raiseButton);
			// Setting the slider to its maximum bets the whole stack of 100000.
			run(() -> g.raiseBar.setValue(g.raiseBar.getMaxValue()));
			press(g.confirmButton);
			assertEquals(100000L, paid(other, "bet201a"));
			// The other calls the full 100000, which leads to frame 50.
			other.send(47, o -> o.writeLong(100000L));
			TableClient.Frame f = other.await(50);
			for (int n = f.in.readByte(); n > 0; n--) {
				String name = f.in.readUTF();
				byte[] cards = new byte[f.in.readByte()];
				f.in.readFully(cards);
				if (name.equals("bet201a")) assertEquals(shown, cards[0]);
			}
			// Frame 33 has to reach the other player before the score popup is awaited.
			other.await(33);
			waitFor(() -> t.scorePopups[0].isVisible(), 10);
			long money = onRender(() -> t.seats[0].score);
			// The deck is not stacked, so either outcome is allowed: losing the stack leaves 0,
			// winning takes both stacks, 200000; the popup shows the 100000 difference with its
			// sign.
			assertTrue(money == 0 || money == 200000);
			assertEquals((money == 0 ? "-" : "+") + GameState.formatCount(100000),
					onRender(() -> (money == 0 ? t.scorePopups[0].minusLabel : t.scorePopups[0].plusLabel).getText().toString()));
			press(g.leaveRoomButton);
			waitFor(() -> router().currentScreen != t, 10);
		}
	}

	@Test
	public void liengWithdrawTakesMoreMoneyToTheTable() throws Exception {
		// The buy-in of 10000 comes from an account that the checks below show holds 1,000,000.
		GameTableStage t = buyIn("bet501a", 5, 501, 10000);
		// The withdraw button opens the same buy-in window, offering 10,000 again.
		press(t.withdrawButton);
		waitFor(() -> router().buyInDialog().showing, 10);
		assertTrue(onRender(() -> texts(router().buyInDialog())).contains("10,000"));
		ok(router().buyInDialog());
		waitFor(() -> router().messagePopup().showing && texts(router().messagePopup()).contains("Bạn đã lấy 10000 Xu vào bàn"), 10);
		run(() -> router().messagePopup().close());
		waitFor(() -> t.seats[0].score == 20000, 5);
		// Two takes of 10000: 1,000,000 - 20000 = 980000 left in the account.
		assertEquals(980000, GameHarness.server.accounts.get("bet501a").money);
		press(t.leaveRoomButton);
		waitFor(() -> router().currentScreen != t, 10);
		// leaving gives the stack back
		waitFor(() -> GameState.getInstance().progress.money == 1000000, 5);
	}

	/** The ranks my cards show (1 = A ... 13 = K), as their faces read, in rank order. */
	static String shownRanks(GameTableStage t) {
		int[] ranks = new int[t.seats[0].hand.cards.size()];
		for (int i = 0; i < ranks.length; i++) {
			// The face region's name from index 3 on, the part after "bai", is read as a number n
			// and the rank is n % 13 + 1: a name ending in 13 gives 1 (A), one ending in 12 gives
			// 13 (K).
			String face = ((com.badlogic.gdx.graphics.g2d.TextureAtlas.AtlasRegion) CardTables.field(t.seats[0].hand.getCard(i), "face")).name;
			ranks[i] = Integer.parseInt(face.substring(3)) % 13 + 1;
		}
		// Sorting makes the text independent of the hand's order, for example "[1, 13]".
		java.util.Arrays.sort(ranks);
		return java.util.Arrays.toString(ranks);
	}

	/**
	 * I hold cards of these ranks; I raise the least, the other player calls, and both check to the
	 * showdown; then the result shows on my seat, beside the board.
	 */
	static void showdown(String me, int game, int table, int cards, String ranks, String result) throws Exception {
		// Uses the one-argument buy-in, a stack of 10000.
		GameTableStage t = buyIn(me, game, table);
		try (TableClient other = new TableClient(me + "o")) {
			dealt(t, other, game, table, cards);
			assertEquals(ranks, onRender(() -> shownRanks(t)));
			press(t.raiseButton);
			// The raise is the slider's minimum; its amount is read back from the other player's
			// frame and the other calls that exact amount.
			run(() -> t.raiseBar.setValue(t.raiseBar.getMinValue()));
			press(t.confirmButton);
			long raise = paid(other, me);
			other.send(47, o -> o.writeLong(raise));
			for (int shared = 3; game == 8 && shared <= 5; shared++) {
				// A copy of the loop variable, since the lambda needs an effectively final value.
				int n = shared;
				waitFor(() -> t.playPile.cards.size() == n && t.banner.isVisible(), 10);
				press(t.banner);
				paid(other, me);
				other.send(47, o -> o.writeLong(0L));
			}
			other.await(33);
			// The result is matched on the plus label for a "+" text and on the minus label
			// otherwise.
			waitFor(() -> result.equals((result.startsWith("+") ? t.scorePopups[0].plusLabel : t.scorePopups[0].minusLabel).getText().toString()), 10);
			// The board shows 5 cards for game 8 and none for the others.
			assertEquals(game == 8 ? 5 : 0, (int) onRender(() -> t.playPile.cards.size()));
			press(t.leaveRoomButton);
			waitFor(() -> router().currentScreen != t, 10);
		}
	}

	/** Poker: a pair of aces beats a pair of kings though both hold an ace (HandEvaluator); Liêng: a sáp, shown as dealt, beats nine points (the guide). */
	@Test
	public void showdownsAPairOfAcesBeatsKingsAndASapBeatsNinePoints() throws Exception {
		// The harness is started before the deck is stacked on its server; the finally block puts
		// back a random shuffle so later tests do not deal a stacked deck.
		GameHarness.start();
		try {
			// I hold A K and pair the board's K; the other holds A A; the board K 3 7 9 4
			CardTableTimers.stack(GameHarness.server, 37, 49, 11, 24, 23, 0, 30, 45, 1);
			showdown("bet802a", 8, 802, 2, "[1, 13]", "-1,000");
			// I hold three 5s (5 points); the other 4 6 9 (9 points)
			CardTableTimers.stack(GameHarness.server, 2, 15, 28, 1, 16, 45);
			showdown("bet502a", 5, 502, 3, "[5, 5, 5]", "+1,000");
		} finally {
			CardTableTimers.shuffleWith(GameHarness.server, new java.util.Random());
		}
	}

	@Test
	@SuppressWarnings("unchecked")
	public void pokerDrawerListsTheHandRanksBestFirst() throws Exception {
		// A buy-in at the same table 802 with the default stack; no round is played.
		GameTableStage t = buyIn("bet802a", 8, 802);
		press(t.drawerButton);
		// The drawer counts as open once it is shown and has slid to x 0.
		waitFor(() -> t.waitingPanel.shown && t.waitingPanel.getX() == 0f, 5);
		List<Group> rows = (List<Group>) CardTables.field(t.waitingPanel, "rows");
		// The nine rank icons, expected in this order; each row's icon is compared by identity
		// with the atlas region of that name, and the name is the assertion's message.
		String[] ranks = { "thungphasanh", "tuquy", "culu", "thung", "sanh", "samco", "thu", "doi", "mauthau" };
		assertEquals(ranks.length, rows.size());
		for (int i = 0; i < ranks.length; i++) {
			Image icon = (Image) CardTables.field(rows.get(i), "icon");
			assertSame(ranks[i], Assets.getInstance().atlas.findRegion(ranks[i]), ((TextureRegionDrawable) icon.getDrawable()).getRegion());
		}
		// A second press of the same button closes the drawer.
		press(t.drawerButton);
		waitFor(() -> !t.waitingPanel.shown && !t.waitingPanel.isVisible(), 5);
		press(t.leaveRoomButton);
		waitFor(() -> router().currentScreen != t, 10);
	}
}
