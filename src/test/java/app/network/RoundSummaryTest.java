/*
 * Seats two players at one table, pushes a round-summary message from the server to this client
 * and checks the table view. The other player's seat must show the hand the summary gave it, and
 * the status text must rank both players. The other client is closed by try-with-resources after
 * this client has left.
 */
package app.network;

import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.waitFor;
import static app.game.table.ui.CardTables.confirm;
import static app.game.table.ui.CardTables.press;

import java.util.Arrays;

import org.junit.Test;

import app.GameHarness;
import app.game.table.ui.CardTables;
import app.game.table.ui.LevelView;
import app.game.table.ui.TableClient;

/** The round summary (-88) through the real Network and MessageHandler, at a Ba Cây table. */
public class RoundSummaryTest {

	@Test
	public void aSummaryOfThreeCardHandsIsShownWithEqualHandsSharingARank() throws Exception {
		try (TableClient other = new TableClient("summary02")) {
			GameHarness.loginAs("summary01");
			LevelView table = CardTables.enter(4, 401);
			other.sit(4, 401);
			waitFor(() -> table.seatIndex("summary02") > 0, 10);
			// The seat index is read on the render thread once the other player is seated.
			int j = onRender(() -> table.seatIndex("summary02"));
			// Ba Cây hands have three cards; the second hand has the first one's values in other suits
			NetworkLoginTest.session("summary01").send(-88, out -> {
				out.writeByte(2);
				out.writeUTF("summary01");
				out.writeLong(5000);
				out.writeByte(0);
				out.writeByte(7);
				out.writeByte(3);
				out.write(new byte[] {0, 1, 5});
				out.writeUTF("summary02");
				out.writeLong(3000);
				out.writeByte(0);
				out.writeByte(7);
				out.writeByte(3);
				out.write(new byte[] {13, 14, 18});
			});
			waitFor(() -> {
				// The cloned values are sorted, so the seat may hold the cards in any order.
				int[] v = table.seats[j].hand.getValues().clone();
				Arrays.sort(v);
				String shown = table.statusLabel.getText().toString();
				// Both players show as "1.", because equal hands share first place.
				return Arrays.equals(v, new int[] {13, 14, 18}) && shown.contains("1. summary01") && shown.contains("1. summary02");
			}, 10);
			press(table.leaveButton);
			// Leaving the table asks for confirmation before the screen changes.
			confirm("Bạn có muốn rời bàn không?");
			waitFor(() -> router().currentScreen != table, 10);
		}
	}
}
