/*
 * A three-player Sâm round at table 604 is started from raw connections, then one player's
 * connection is closed on its turn. The server plays that player's lowest card, and the turn
 * passes on. The same account logs in through the harness and rejoins, and its hand must be the
 * dealt cards minus the one played for it. The other two then pass until the turn returns to it,
 * leave, and the rejoined player leaves last.
 */
package game.table.controls;

import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.waitFor;
import static app.game.table.ui.CardTables.confirm;
import static app.game.table.ui.CardTables.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Arrays;

import org.junit.Test;

import app.GameHarness;
import app.game.table.ui.CardTables;
import app.game.table.ui.TableClient;

/** Sâm (game 6): a player whose connection drops keeps seat and hand while the
 * others play on, and comes back into the round. */
public class SamRejoinTest {

	@Test
	public void aPlayerWhoseConnectionDroppedComesBackWithTheSameHand() throws Exception {
		try (TableClient b = new TableClient("rejoin02"); TableClient c = new TableClient("rejoin03")) {
			// a sits outside the try-with-resources because the test closes it midway and the
			// account comes back through the harness.
			TableClient a = new TableClient("rejoin01");
			a.sit(6, 604);
			b.sit(6, 604);
			c.sit(6, 604);
			a.send(38, null);
			int[] mine = a.dealt();
			b.dealt();
			c.dealt();
			a.send(27, o -> o.writeByte(0));
			b.send(27, o -> o.writeByte(0));
			c.send(27, o -> o.writeByte(0));
			a.await(6);
			// Closing right after a's turn begins (6) leaves a's lead to the server.
			a.close();
			// b and c play on; a's lead is played for it (its lowest card), then it is b's turn
			assertEquals("rejoin01", b.await(4).in.readUTF());
			GameHarness.loginAs("rejoin01");
			ActionPanel table = (ActionPanel) CardTables.enter(6, 604);
			// The rejoined hand must show one card fewer than was dealt.
			waitFor(() -> table.seats[0].hand.cards.size() == mine.length - 1, 10);
			String held = onRender(() -> {
				int[] ids = new int[table.seats[0].hand.cards.size()];
				for (int i = 0; i < ids.length; i++) ids[i] = table.seats[0].hand.cards.get(i).value;
				return Arrays.toString(ids);
			});
			// mine[0] is taken to be the lowest card, the one played for a, so the held cards must
			// equal the rest of the deal in order.
			assertEquals(Arrays.toString(Arrays.copyOfRange(mine, 1, mine.length)), held);
			// After the lead it is b's turn, not a's.
			assertFalse(onRender(() -> table.playButton.isVisible()));
			b.send(26, null);
			c.await(5);
			// b passes, c waits for its turn (5) and passes, and then it is a's turn again.
			c.send(26, null);
			waitFor(() -> table.playButton.isVisible(), 10);
			// Both others send 16 with 1 and leave; the seats count as empty when seatIndex
			// returns a negative index.
			b.send(16, o -> o.writeByte(1));
			c.send(16, o -> o.writeByte(1));
			waitFor(() -> table.seatIndex("rejoin02") < 0 && table.seatIndex("rejoin03") < 0, 10);
			press(table.leaveButton);
			confirm("Bạn có muốn rời bàn không?");
			waitFor(() -> router().currentScreen != table, 10);
		}
	}
}
