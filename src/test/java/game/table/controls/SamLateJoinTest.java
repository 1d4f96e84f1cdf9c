/*
 * Two raw connections start a Sâm round at table 603 and one card is played; a third account then
 * logs in, enters the same table, and has to see the running round. The checks cover each seat's
 * card count, whose turn it is, hidden ready and play buttons, and the waiting text. The test ends
 * by leaving through the leave button and its confirmation.
 */
package game.table.controls;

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

/** Sâm (game 6): a player who sits down at a table whose round is running sees that round (-90). */
public class SamLateJoinTest {

	@Test
	public void aLateJoinerSeesTheCardsHeldAndWhoseTurnItIs() throws Exception {
		try (TableClient a = new TableClient("late01"); TableClient b = new TableClient("late02")) {
			a.sit(6, 603);
			b.sit(6, 603);
			// b's 25 reaches a before a starts the round with 38.
			b.send(25, null);
			a.await(25);
			a.send(38, null);
			int[] mine = a.dealt();
			b.dealt();
			// Both answer 27 with 0 so neither declares Sâm and play can begin.
			a.send(27, o -> o.writeByte(0));
			b.send(27, o -> o.writeByte(0));
			a.await(6);
			// a plays its first dealt card once its turn (6) comes, then waits for 4 before the
			// third player enters.
			a.play(mine[0]);
			a.await(4);
			GameHarness.loginAs("late03");
			ActionPanel table = (ActionPanel) CardTables.enter(6, 603);
			waitFor(() -> table.seatIndex("late01") > 0 && table.seatIndex("late02") > 0
					&& table.seats[table.seatIndex("late02")].hand.cards.size() == 10, 10);
			String[] shown = onRender(() -> {
				int i = table.seatIndex("late01"), j = table.seatIndex("late02");
				return new String[] {table.seats[i].hand.cards.size() + "", table.seats[i].countLabel.getText() + "",
						table.seats[j].countLabel.getText() + "", table.seats[i].turnRing.isVisible() + "",
						table.seats[j].turnRing.isVisible() + ""};
			});
			// late01 holds 9 cards and its count says 9, late02's count says 10, and only late02's
			// turn ring shows, since it moves next.
			assertEquals("[9, 9, 10, false, true]", java.util.Arrays.toString(shown));
			assertFalse(onRender(() -> table.readyButton.isVisible() || table.playButton.isVisible()));
			assertTrue(onRender(() -> texts(table.getRoot()).contains("Bàn đang chơi xin chờ!")));
			press(table.leaveButton);
			confirm("Bạn có muốn rời bàn không?");
			waitFor(() -> router().currentScreen != table, 10);
		}
	}
}
