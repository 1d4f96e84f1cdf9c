package app.game.table.ui;

import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.waitFor;
import static app.game.table.ui.CardTables.confirm;
import static app.game.table.ui.CardTables.press;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

import app.GameHarness;
import app.model.UserInfo;
import app.network.handler.Analytics;
import stubserver.CardTableTimers;

/** Phỏm (game 0, MessageHandler2): a turn of draw and discard against a raw player. */
public class PhomTableTest {

	@Test
	public void theDrawnCardJoinsTheHandAndTheDiscardShowsOnThePile() throws Exception {
		try (TableClient other = new TableClient("phom02")) {
			other.sit(0, 2);
			GameHarness.loginAs("phom01");
			CardTableTimers.shorten(GameHarness.server, 10, 300);
			WaitingTableStage table = (WaitingTableStage) CardTables.enter(0, 2);
			waitFor(() -> table.seatIndex("phom02") > 0, 10);
			press(table.readyButton);
			other.await(25);
			other.send(38, null);
			other.dealt();
			if (other.await(-60).in.readUTF().equals("phom02")) {
				other.send(26, null);
				TableClient.Frame drawn = other.await(5);
				other.play(drawn.in.readByte());
			}
			waitFor(() -> table.seats[0].hand.cards.size() == 9 && "phom01".equals(table.actingPlayer), 10);
			GameHarness.run(Analytics::sendPass);
			waitFor(() -> table.seats[0].hand.cards.size() == 10, 10);
			int card = onRender(() -> table.seats[0].hand.getValues()[3]);
			GameHarness.run(() -> Analytics.playCards(new int[] { card }));
			waitFor(() -> table.seats[0].hand.cards.size() == 9 && table.playPile.cards.size() == 1, 10);
			assertEquals(card, (int) onRender(() -> table.playPile.getValues()[0]));
			assertEquals("phom02", onRender(() -> table.actingPlayer));
			other.close();
			waitFor(() -> table.seatIndex("phom02") < 0 && !UserInfo.isPlaying(), 10);
			press(table.leaveButton);
			confirm("Bạn có muốn rời bàn không?");
			waitFor(() -> router().currentScreen != table, 10);
		}
	}
}
