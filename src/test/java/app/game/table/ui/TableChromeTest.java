package app.game.table.ui;

import static app.GameHarness.onRender;
import static app.GameHarness.texts;
import static app.GameHarness.waitFor;
import static app.game.table.ui.CardTables.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.GameHarness;
import app.screen.SendNameTask;
import stubserver.AccountWindowsState;

/** The table's own pieces on a Tiến Lên table (game 1): a late joiner, chat, the owner's lock, help, kick. */
public class TableChromeTest {

	/** The lock byte of the table in the list the client gets for game 1. */
	static int lockOf(TableClient c, int id) throws Exception {
		// Selects game 1 with 8, then asks for the table list with 2; each row is a short id, the
		// lock byte and 27 bytes skipped (1 + 1 + 8 + 8 + 8 + 1). Fails when the id is not listed.
		c.send(8, o -> o.writeByte(1));
		c.await(8);
		c.send(2, o -> o.writeByte(0));
		TableClient.Frame f = c.await(2);
		for (int n = f.in.readShort(); n > 0; n--) {
			short table = f.in.readShort();
			byte lock = f.in.readByte();
			f.in.skipBytes(1 + 1 + 8 + 8 + 8 + 1);
			if (table == id) return lock;
		}
		throw new AssertionError("no table " + id);
	}

	@Test
	public void aLateJoinerChatsAndOnlyTheOwnerLocks() throws Exception {
		GameHarness.loginAs("card05");
		LevelView table = CardTables.enter(1, 104);
		assertTrue(onRender(() -> table.turnMarker.isVisible()));
		try (TableClient other = new TableClient("card06"); TableClient viewer = new TableClient("card07")) {
			other.sit(1, 104);
			waitFor(() -> table.seatIndex("card06") > 0, 10);
			other.send(24, o -> o.writeUTF("Chào cả bàn!"));
			waitFor(() -> texts(table.seats[table.seatIndex("card06")]).contains("Chào cả bàn!"), 10);
			// A server push of 57 to me, with bytes 0 and 1, must show "Hay quá!" on my own seat.
			AccountWindowsState.push(GameHarness.server, "card05", 57, o -> {
				o.writeByte(0);
				o.writeByte(1);
			});
			waitFor(() -> texts(table.seats[0]).contains("Hay quá!"), 10);
			// A push of -96 with 4 must show "(4)" on my seat.
			AccountWindowsState.push(GameHarness.server, "card05", -96, o -> o.writeByte(4));
			waitFor(() -> texts(table.seats[0]).contains("(4)"), 10);
			press(table.helpButton);
			waitFor(() -> GameHarness.router().getHelpScreen().shown && GameHarness.router().getHelpScreen().isVisible(), 10);
			// A click on the help screen closes it.
			GameHarness.click(GameHarness.router().getHelpScreen());
			waitFor(() -> !GameHarness.router().getHelpScreen().isVisible(), 10);
			press(table.lockButton);
			assertTrue(onRender(() -> table.lockToggle.isVisible()));
			// The viewer sees lock 1 after the first press and 0 after the second.
			assertEquals(1, lockOf(viewer, 104));
			press(table.lockButton);
			assertEquals(0, lockOf(viewer, 104));
		}
		press(table.leaveButton);
		CardTables.confirm("Bạn có muốn rời bàn không?");
		waitFor(() -> GameHarness.router().currentScreen != table, 10);
	}

	@Test
	public void theOwnerKicksFromTheSeatMenuAndAKickedPlayerIsTold() throws Exception {
		GameHarness.loginAs("card08");
		LevelView table = CardTables.enter(1, 105);
		try (TableClient other = new TableClient("card09")) {
			other.sit(1, 105);
			waitFor(() -> table.seatIndex("card09") > 0, 10);
			other.send(25, null);
			// the ready marks (25) reach me, the owner, who gets no ready button of my own
			waitFor(() -> table.seats[table.seatIndex("card09")].ready, 10);
			assertFalse(onRender(() -> table.readyButton.isVisible()));
			// The avatar click opens the seat menu; its SendNameTask actor kicks, the kicked
			// client gets 41 with 1, and the seat empties.
			GameHarness.click(onRender(() -> table.seats[table.seatIndex("card09")].avatar));
			GameHarness.click(onRender(() -> CardTables.find(table.seats[table.seatIndex("card09")], a -> a instanceof SendNameTask)));
			assertEquals(1, other.await(41).in.readByte());
			waitFor(() -> table.seatIndex("card09") < 0, 10);
		}
		press(table.leaveButton);
		CardTables.confirm("Bạn có muốn rời bàn không?");
		waitFor(() -> GameHarness.router().currentScreen != table, 10);
		try (TableClient owner = new TableClient("card10")) {
			owner.sit(1, 109);
			LevelView joined = CardTables.enter(1, 109);
			owner.send(41, o -> o.writeUTF("card08"));
			waitFor(() -> GameHarness.router().messagePopup().showing && GameHarness.router().currentScreen != joined
					&& texts(GameHarness.router().messagePopup()).contains("Bạn bị đuổi khỏi bàn chơi!"), 10);
		}
	}
}
