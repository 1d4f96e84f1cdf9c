package app.game.table.ui;

import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.texts;
import static app.GameHarness.waitFor;
import static app.game.table.ui.CardTables.confirm;
import static app.game.table.ui.CardTables.press;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;

import app.GameHarness;

/** Mậu Binh (game 3): hands arranged into chi (-114), then at the reveal each player's 13 cards (69) show face up on their seat. */
public class MauBinhTableTest {

	/** Call on the render thread. */
	static int[] values(WaitingTableStage table, int seat) {
		return table.seats[seat].hand.getValues();
	}

	/** Each hand comes arranged into chi (-114): mine shows in that order before the reveal, and at the reveal (69) both hands keep it. */
	@Test
	public void theArrangedHandsShowOnTheSeats() throws Exception {
		try (TableClient other = new TableClient("maubinh02")) {
			other.sit(3, 302);
			GameHarness.loginAs("maubinh01");
			WaitingTableStage table = (WaitingTableStage) CardTables.enter(3, 302);
			waitFor(() -> table.seatIndex("maubinh02") > 0, 10);
			press(table.readyButton);
			other.await(25);
			other.send(38, null);
			int[] dealt = other.dealt();
			TableClient.Frame f = other.await(-114);
			int[] theirs = new int[f.in.readByte()];
			for (int i = 0; i < theirs.length; i++) theirs[i] = f.in.readByte();
			assertFalse(Arrays.equals(dealt, theirs));
			other.send(24, o -> o.writeUTF("Xếp xong"));
			int j = onRender(() -> table.seatIndex("maubinh02"));
			waitFor(() -> texts(table.seats[j]).contains("Xếp xong"), 10);
			int[] mine = onRender(() -> values(table, 0));
			assertEquals(13, mine.length);
			waitFor(() -> Arrays.equals(values(table, j), theirs), 15);
			assertArrayEquals(mine, onRender(() -> values(table, 0)));
			waitFor(() -> table.readyButton.isVisible(), 10);
			press(table.leaveButton);
			confirm("Bạn có muốn rời bàn không?");
			waitFor(() -> router().currentScreen != table, 10);
		}
	}
}
