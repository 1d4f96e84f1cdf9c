package app.game.table.ui;

import static app.GameHarness.click;
import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.waitFor;
import static app.game.table.ui.CardTables.confirm;
import static app.game.table.ui.CardTables.press;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;

import java.util.Random;

import org.junit.Test;

import app.GameHarness;
import stubserver.CardTableTimers;

/** Mậu Binh (game 3): the hand comes arranged into chi (-114); I swap two cards and my arrangement is the one judged. */
public class MauBinhTableTest {

	/** Call on the render thread. */
	static int[] values(MauBinhTableStage table, int seat) {
		// Reads seat's hand values; it touches widgets, so callers wrap it in onRender.
		return table.seats[seat].hand.getValues();
	}

	/**
	 * Returns the first position of card, or -1 when it is absent.
	 */
	static int indexOf(int[] values, int card) {
		for (int i = 0; i < values.length; i++) if (values[i] == card) return i;
		return -1;
	}

	/**
	 * The other player: 3 3 2 2 A | K Q J 9 8 | 7 6 4. Me, as dealt: A A K K Q | J 9 8 7 6 | 4 3 2,
	 * which wins the back and loses the middle and the front (-1 bet; table 302 bets 1,000). I swap
	 * my Q and my 2: the front, Q high, now beats the middle, J high; the hand is fouled (binh lủng)
	 * and loses all three chi.
	 */
	@Test
	public void mySwapOfTwoCardsFoulsTheHandAndLosesEveryChi() throws Exception {
		try (TableClient other = new TableClient("maubinh02")) {
			other.sit(3, 302);
			GameHarness.loginAs("maubinh01");
			CardTableTimers.stack(GameHarness.server, 12, 25, 0, 13, 40, 29, 43, 31, 45, 47, 9, 36, 37,
					11, 24, 10, 23, 38, 39, 27, 42, 30, 44, 6, 21, 35);
			try {
				MauBinhTableStage table = (MauBinhTableStage) CardTables.enter(3, 302);
				// Waits until the other player, seated first, shows at one of my other seats.
				waitFor(() -> table.seatIndex("maubinh02") > 0, 10);
				CardTables.readyAndStartedBy(table, other);
				TableClient.Frame f = other.await(-114);
				int[] theirs = new int[f.in.readByte()];
				for (int i = 0; i < theirs.length; i++) theirs[i] = f.in.readByte();
				waitFor(() -> table.doneButton.isVisible() && values(table, 0).length == 13, 10);
				int q = onRender(() -> indexOf(values(table, 0), 35)), two = onRender(() -> indexOf(values(table, 0), 38));
				// One card must be in my first five and the other in my last three, so the swap
				// moves cards between those chi.
				assertTrue(q < 5 && two >= 10);
				click(onRender(() -> table.seats[0].hand.getCard(q)));
				click(onRender(() -> table.seats[0].hand.getCard(two)));
				// Clicking two cards in turn swaps them in place: each index now holds the other's
				// value.
				waitFor(() -> values(table, 0)[q] == 38 && values(table, 0)[two] == 35, 10);
				float[] x = onRender(() -> {
					float[] r = new float[13];
					for (int i = 0; i < r.length; i++) r[i] = table.seats[0].hand.getCard(i).getX();
					return r;
				});
				// The gaps between cards 4 and 5 and between 9 and 10 must be wider than the gap
				// inside a chi.
				assertTrue("the three chi stand apart", x[5] - x[4] > x[4] - x[3] && x[10] - x[9] > x[9] - x[8]);
				int[] mine = onRender(() -> values(table, 0));
				press(table.doneButton);
				other.send(-114, o -> {
					o.writeByte(theirs.length);
					for (int c : theirs) o.writeByte(c);
				});
				// The expected -3,000 is the three chi lost at 1,000 each.
				waitFor(() -> "-3,000".equals(table.scorePopups[0].minusLabel.getText().toString()), 10);
				assertArrayEquals(mine, onRender(() -> values(table, 0)));
				waitFor(() -> table.readyButton.isVisible(), 10);
				press(table.leaveButton);
				confirm("Bạn có muốn rời bàn không?");
				waitFor(() -> router().currentScreen != table, 10);
			} finally {
				CardTableTimers.shuffleWith(GameHarness.server, new Random());
			}
		}
	}
}
