/*
 * Plays Sâm through ActionPanel's buttons against one raw TableClient. dealt logs in, shortens the
 * server's timers, seats the other player first, readies and starts the round, and returns once
 * ten cards and the declare buttons show. playTop then plays the highest card. The tests play a
 * full round to the payout, declare Sâm and cancel a pending leave, and check that the first turn
 * ends the declare choice even when the shown countdown ended earlier.
 */
package game.table.controls;

import static app.GameHarness.click;
import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.texts;
import static app.GameHarness.waitFor;
import static app.game.table.ui.CardTables.confirm;
import static app.game.table.ui.CardTables.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.GameHarness;
import app.game.table.ui.CardTables;
import app.game.table.ui.TableClient;
import app.model.UserInfo;
import stubserver.AccountWindowsState;
import stubserver.CardTableTimers;

/** Sâm (game 6) against a second player on a raw connection, through ActionPanel's buttons. */
public class SamTableTest {

	/** Joins table id as me, with other (the owner, already seated); both ready, other starts; Sâm may be declared for that many seconds. */
	static ActionPanel dealt(String me, TableClient other, int id, int declareSeconds) throws Exception {
		// Log in before changing the timers, then seat the other player so it owns the table
		// before this client enters.
		GameHarness.loginAs(me);
		// The declare time becomes declareSeconds; the auto-start delay becomes 300 ms.
		CardTableTimers.shorten(GameHarness.server, declareSeconds, 300);
		other.sit(6, id);
		ActionPanel table = (ActionPanel) CardTables.enter(6, id);
		String shown = onRender(() -> texts(table.getRoot()));
		assertTrue(shown, shown.contains(other.name) && shown.contains(me));
		// Ready is this client's move; the other side waits for the 25 it causes, then starts the
		// round with 38.
		press(table.readyButton);
		other.await(25);
		other.send(38, null);
		// The round counts as dealt only when all ten cards and both declare buttons are on
		// screen.
		waitFor(() -> table.seats[0].hand.cards.size() == 10 && table.samButton.isVisible() && table.skipButton.isVisible(), 10);
		return table;
	}

	/** Taps my highest card (the top one of the hand) and presses play. */
	static int playTop(ActionPanel table) throws Exception {
		// The value is read before the click because playing removes the card; the last card of
		// the hand is the highest.
		int card = onRender(() -> table.seats[0].hand.getValues()[table.seats[0].hand.cards.size() - 1]);
		click(onRender(() -> table.seats[0].hand.getCard(table.seats[0].hand.cards.size() - 1)));
		// A null selection would mean the click missed and play would have nothing to send.
		assertTrue(onRender(() -> table.seats[0].hand.getSelectedValues() != null));
		press(table.playButton);
		return card;
	}

	@Test
	public void aRoundIsPlayedToTheEndThenTheTableIsLeft() throws Exception {
		try (TableClient other = new TableClient("card02")) {
			ActionPanel table = dealt("card01", other, 606, 10);
			// The other player's cards, in the order dealt to it.
			int[] theirs = other.dealt();
			// the empty piles over the middle of the table do not take a tap on the upper part of "Bỏ qua"
			assertTrue(onRender(() -> {
				com.badlogic.gdx.math.Vector2 p = table.skipButton.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(table.skipButton.getWidth() / 2, table.skipButton.getHeight() - 4));
				com.badlogic.gdx.scenes.scene2d.Actor hit = table.hit(p.x, p.y, true);
				return hit != null && hit.isDescendantOf(table.skipButton);
			}));
			press(table.skipButton);
			// The other player also skips declaring and then leads its first card.
			other.send(27, o -> o.writeByte(0));
			other.play(theirs[0]);
			// The pile holds the lead and this client may now pass.
			waitFor(() -> table.passButton.isVisible() && table.playPile.cards.size() == 1, 10);
			press(table.playButton);
			// Pressing play with nothing chosen only shows a message and plays nothing.
			assertTrue(onRender(() -> texts(router().stage.getRoot())).contains("Chưa chọn bài!"));
			press(table.passButton);
			// Passing clears the pile and gives the lead back to the other player.
			waitFor(() -> table.playPile.cards.isEmpty() && !table.playButton.isVisible(), 10);
			other.play(theirs[1]);
			waitFor(() -> table.passButton.isVisible(), 10);
			int mine = playTop(table);
			// Ten cards minus one leaves 9, and the pile now shows the card just played.
			waitFor(() -> table.seats[0].hand.cards.size() == 9 && table.playPile.getValues()[0] == mine, 10);
			// The other player passes each time and this client plays its top card, from 9 cards
			// down to 0.
			for (int left = 8; left >= 0; left--) {
				other.send(26, null);
				waitFor(() -> table.playButton.isVisible() && !table.passButton.isVisible(), 10);
				playTop(table);
				// l is an effectively final copy of left so the wait's lambda can use it.
				int l = left;
				waitFor(() -> table.seats[0].hand.cards.size() == l, 10);
			}
			waitFor(() -> table.banner.isVisible() && table.scorePopups[0].plusLabel.isVisible(), 10);
			// Emptying the hand wins; the popup shows + and 10000 as formatCount renders it.
			assertEquals("+" + app.screen.GameState.formatCount(10000), onRender(() -> table.scorePopups[0].plusLabel.getText().toString()));
			// Ready shows again once the round is over, before the table is left.
			waitFor(() -> table.readyButton.isVisible(), 10);
			press(table.leaveButton);
			confirm("Bạn có muốn rời bàn không?");
			waitFor(() -> router().currentScreen != table, 10);
		}
	}

	@Test
	public void declaringSamTakesTheFirstTurnAndLeavingWaitsForTheEnd() throws Exception {
		try (TableClient other = new TableClient("card04")) {
			ActionPanel table = dealt("card03", other, 605, 10);
			press(table.samButton);
			// Declaring gives this client the first turn and hides the skip button.
			waitFor(() -> table.playButton.isVisible() && !table.skipButton.isVisible(), 10);
			assertTrue(onRender(() -> texts(table.getRoot())).contains("card03 báo sâm"));
			// The first press asks to leave after the round; the second offers to cancel that, and
			// confirming cancels it.
			press(table.leaveButton);
			press(table.leaveButton);
			confirm("Bạn có muốn hủy đăng ký rời bàn không?");
			waitFor(() -> !UserInfo.isLeaving(), 10);
			// Asks to leave again; closing the other player then ends the round and takes this
			// client off the table.
			press(table.leaveButton);
			other.close();
			waitFor(() -> router().currentScreen != table, 10);
		}
	}

	@Test
	public void theFirstTurnClosesTheSamChoiceEvenWhenTheCountdownRanOutBefore() throws Exception {
		try (TableClient other = new TableClient("card12")) {
			// Declaring is allowed for 8 seconds on the server.
			ActionPanel table = dealt("card11", other, 607, 8);
			// the shown countdown may end before the server's declare time does: here it is told 1 s of the 8, so "0" stays for 7 s
			AccountWindowsState.push(GameHarness.server, "card11", -122, o -> o.writeByte(1));
			// The overlay shows only the countdown, stuck at 0 after the shortened push.
			waitFor(() -> texts(table.overlay).equals("0\n"), 5);
			// The other player's first turn (6) must close the choice even though the server's
			// time has not run out.
			other.await(6);
			waitFor(() -> !table.samButton.isVisible() && !table.skipButton.isVisible() && !texts(table.getRoot()).contains("Báo sâm"), 10);
			press(table.leaveButton);
			other.close();
			waitFor(() -> router().currentScreen != table, 10);
		}
	}
}
