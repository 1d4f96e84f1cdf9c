package app.game.table.ui;

import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.waitFor;
import static app.game.table.ui.CardTables.confirm;
import static app.game.table.ui.CardTables.press;
import static org.junit.Assert.assertArrayEquals;

import java.util.Arrays;

import org.junit.Test;

import app.GameHarness;

/** Mậu Binh (game 3): at the reveal each player's 13 cards (69) show face up on their seat. */
public class MauBinhTableTest {

	/** Call on the render thread. */
	static int[] sortedValues(WaitingTableStage table, int seat) {
		int[] v = table.seats[seat].hand.getValues().clone();
		Arrays.sort(v);
		return v;
	}

	@Test
	public void theRevealedHandsShowOnTheSeats() throws Exception {
		try (TableClient other = new TableClient("maubinh02")) {
			other.sit(3, 302);
			GameHarness.loginAs("maubinh01");
			WaitingTableStage table = (WaitingTableStage) CardTables.enter(3, 302);
			waitFor(() -> table.seatIndex("maubinh02") > 0, 10);
			press(table.readyButton);
			other.await(25);
			other.send(38, null);
			int[] theirs = other.dealt();
			Arrays.sort(theirs);
			waitFor(() -> table.seats[0].hand.cards.size() == 13, 10);
			int[] mine = onRender(() -> sortedValues(table, 0));
			int j = onRender(() -> table.seatIndex("maubinh02"));
			waitFor(() -> Arrays.equals(sortedValues(table, j), theirs), 15);
			assertArrayEquals(mine, onRender(() -> sortedValues(table, 0)));
			waitFor(() -> table.readyButton.isVisible(), 10);
			press(table.leaveButton);
			confirm("Bạn có muốn rời bàn không?");
			waitFor(() -> router().currentScreen != table, 10);
		}
	}
}
