/*
 * Exercises the mini poker dialog, which TaiXiuTest.openMiniPoker opens, against the stub server's
 * dealer. A spin is started by a touch on the lever. MiniPokerControl then reports the spin count
 * and the hand dealt, and Frames.pass advances time so the reels and windows can finish animating.
 * MiniPokerDialog keeps betLevel, history and results in static fields shared between tests. So
 * the tests clear history and results before waiting for the server to fill them, and closeWindows
 * disposes everything after each test.
 */
package app.cards.ui;

import static app.GameHarness.click;
import static app.GameHarness.find;
import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.run;
import static app.GameHarness.server;
import static app.GameHarness.texts;
import static app.GameHarness.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.bet.chips.Frames;
import app.bet.chips.TaiXiuTest;
import app.screen.GameState;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;

import stubserver.Account;
import stubserver.MiniPokerControl;

/** Mini poker opened from the floating menu, against the stand-in's dealer. */
public class MiniPokerTest {

	static MiniPokerDialog dialog() {
		// The dialog is the mini poker window's content, and it is cast to reach its widgets.
		return (MiniPokerDialog) router().miniPokerWindow().content;
	}

	static int shownCard(ScrollingReel reel) throws Exception {
		// Reads the private index of the reel's first card view, which is the card it shows.
		Field index = CardView.class.getDeclaredField("index");
		index.setAccessible(true);
		return index.getInt(reel.reelOne);
	}

	/** Taps the lever on its lower half, where the "Tự động" box used to lie over it: the tap spins. */
	static void pullLever() throws Exception {
		run(() -> {
			Actor lever = find(dialog(), BuyInButton.class);
			Stage stage = lever.getStage();
			// Local y grows upward, so a quarter of the height lands in the lower half. The point
			// goes from local to stage to screen coordinates, because Stage.touchDown takes screen
			// coordinates.
			Vector2 p = stage.stageToScreenCoordinates(lever.localToStageCoordinates(new Vector2(lever.getWidth() / 2, lever.getHeight() / 4)));
			stage.touchDown((int) p.x, (int) p.y, 0, 0);
			stage.touchUp((int) p.x, (int) p.y, 0, 0);
		});
	}

	@After
	public void closeWindows() throws Exception {
		run(() -> router().disposeAll());
		// Half a second lets the disposed windows finish closing before the next test.
		Frames.pass(0.5f);
	}

	@Test
	public void aSpinShowsTheDealtHandAndUpdatesTheBalance() throws Exception {
		TaiXiuTest.openMiniPoker("minipoker01");
		Account me = server.accounts.get("minipoker01");
		long before = me.money;
		click(find(dialog(), BetMidButton.class));
		assertEquals(1, MiniPokerDialog.betLevel);
		// the jackpot shown is the chosen level's
		assertEquals(GameState.plainFormat.format(dialog().multipsPrize[1]), onRender(() -> dialog().jackpotLabel.getText().toString()));
		pullLever();
		waitFor(() -> MiniPokerControl.spins(server, "minipoker01") == 1, 5);
		// Four seconds lets every reel stop before its shown card is read.
		Frames.pass(4);
		int[] dealt = MiniPokerControl.lastHand(server, "minipoker01");
		for (int i = 0; i < 5; i++) {
			ScrollingReel reel = dialog().controlPanel.cards[i];
			assertEquals("reel " + i, dealt[i], shownCard(reel));
		}
		assertTrue(onRender(() -> !dialog().controlPanel.isAnyCardActive()));
		assertTrue(me.money != before);
		// The client's balance must equal the server account after the spin.
		assertEquals(me.money, GameState.getInstance().progress.money);
		assertEquals(GameState.formatCount(me.money), onRender(() -> dialog().goldLabel.getText().toString()));
	}

	@Test
	public void aSpinWithoutEnoughMoneyIsRefused() throws Exception {
		app.GameHarness.start();
		server.createAccount("minipoker02", "secret1").money = 50;
		TaiXiuTest.openMiniPoker("minipoker02");
		click(find(dialog(), BetLowButton.class));
		pullLever();
		Frames.pass(0.5f);
		waitFor(() -> router().messagePopup().showing && texts(router().messagePopup()).contains("Bạn không còn đủ tiền!"), 5);
		// Leaves time for a spin request to arrive if one had been sent, so the zero count and
		// unchanged balance mean no request went out.
		Thread.sleep(300);
		assertEquals(0, MiniPokerControl.spins(server, "minipoker02"));
		assertEquals(50, server.accounts.get("minipoker02").money);
	}

	@Test
	public void theHistoryWindowFillsFromTheServer() throws Exception {
		TaiXiuTest.openMiniPoker("minipoker03");
		click(find(dialog(), BetLowButton.class));
		pullLever();
		waitFor(() -> MiniPokerControl.spins(server, "minipoker03") == 1, 5);
		Frames.pass(4);
		// Clearing the static history means the size check below only passes once the server's
		// records arrive.
		run(() -> MiniPokerDialog.history.clear());
		click(find(dialog(), MiniPokerPlayButton.class));
		Frames.pass(0.5f);
		HistoryDialog2 history = (HistoryDialog2) router().pokerHistoryWindow().content;
		waitFor(() -> router().pokerHistoryWindow().showing && MiniPokerDialog.history.size() == 1, 5);
		Frames.pass(0.3f);
		String rows = onRender(() -> texts(history));
		assertTrue(rows, rows.contains(GameState.formatCount(100)));
		int[] dealt = MiniPokerControl.lastHand(server, "minipoker03");
		// The first record's five cards must equal the hand the server dealt.
		assertArrayEquals(dealt, onRender(() -> {
			int[] shown = new int[5];
			PlayerRecord r = MiniPokerDialog.history.get(0);
			for (int i = 0; i < 5; i++) {
				shown[i] = r.cards[i];
			}
			return shown;
		}));
	}

	@Test
	public void theTopWinnersWindowListsTheServersWinners() throws Exception {
		TaiXiuTest.openMiniPoker("minipoker04");
		MiniPokerControl.addWinner(server, "bigwinner", 987654321L);
		// Cleared so the winner can only appear once the window is filled from the server.
		run(() -> MiniPokerDialog.results.clear());
		click(find(dialog(), SendRequestButton.class));
		Frames.pass(0.5f);
		waitFor(() -> router().pokerTopWindow().showing, 5);
		waitFor(() -> texts(router().pokerTopWindow()).contains("bigwinner"), 5);
	}
}
