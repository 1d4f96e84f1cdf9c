/*
 * Plays one Ba Cây round (game 4, table 402) between the harness player, who owns the table, and a
 * second TableClient. It waits until both hands are shown and both score popups carry a result. It
 * then checks that the results have equal amounts and opposite signs, and that the higher points
 * win. It ends by leaving through the confirm dialog.
 */
package app.game.table.ui;

import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.waitFor;
import static app.game.table.ui.CardTables.confirm;
import static app.game.table.ui.CardTables.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

import app.GameHarness;
import app.game.widget.ScorePopup;

/** Ba Cây (game 4): a round against a raw player, from the deal to the hands shown and the result. */
public class BaCayTableTest {

	/** Ba Cây points of a hand of atlas indexes: face cards count 10, the sum modulo 10. */
	static int points(int[] hand) {
		int sum = 0;
		// c % 13 + 1 gives ranks 1 to 13, capped at 10. For example, indexes 0, 11 and 21 give 1 +
		// 10 + 9 = 20, which is 0 points.
		for (int c : hand) sum += Math.min(c % 13 + 1, 10);
		return sum % 10;
	}

	static String shown(ScorePopup p) {
		// Shows the plus label first, then the minus label, and "" when neither is visible.
		return p.plusLabel.isVisible() ? p.plusLabel.getText().toString() : p.minusLabel.isVisible() ? p.minusLabel.getText().toString() : "";
	}

	@Test
	public void theHandsAreShownAndTheHigherPointsWinTheBet() throws Exception {
		// The other client is closed when the block ends, even if an assertion fails.
		try (TableClient other = new TableClient("bacay02")) {
			GameHarness.loginAs("bacay01");
			WaitingTableStage table = (WaitingTableStage) CardTables.enter(4, 402);
			other.sit(4, 402);
			// Seat 0 is always the player's own, so an index above 0 means the other player has
			// sat down.
			waitFor(() -> table.seatIndex("bacay02") > 0, 10);
			other.send(25, null);
			// I am the owner: the start button comes 3 s after I sit
			waitFor(() -> table.startButton.isVisible(), 10);
			press(table.startButton);
			int[] theirs = other.dealt();
			// Both hands are sorted before comparing, because the order in which cards are shown
			// may differ from the order dealt.
			Arrays.sort(theirs);
			waitFor(() -> table.seats[0].hand.cards.size() == 3, 10);
			int[] mine = onRender(() -> table.seats[0].hand.getValues());
			int j = onRender(() -> table.seatIndex("bacay02"));
			waitFor(() -> {
				int[] v = table.seats[j].hand.getValues().clone();
				Arrays.sort(v);
				// A length above 1 means a sign and at least one digit are shown.
				return Arrays.equals(v, theirs) && shown(table.scorePopups[0]).length() > 1 && shown(table.scorePopups[j]).length() > 1;
			}, 15);
			String me = onRender(() -> shown(table.scorePopups[0])), them = onRender(() -> shown(table.scorePopups[j]));
			assertEquals(me.substring(1), them.substring(1));
			assertTrue(me + " " + them, me.charAt(0) != them.charAt(0));
			// On equal points, the sign is not checked.
			if (points(mine) != points(theirs)) assertEquals(points(mine) > points(theirs) ? '+' : '-', me.charAt(0));
			// The start button coming back marks the round's end, and the player leaves only after
			// that.
			waitFor(() -> table.startButton.isVisible(), 10);
			press(table.leaveButton);
			confirm("Bạn có muốn rời bàn không?");
			waitFor(() -> router().currentScreen != table, 10);
		}
	}
}
