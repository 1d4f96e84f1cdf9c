package app.game.table.ui;

import static app.GameHarness.onRender;
import static app.GameHarness.texts;
import static app.GameHarness.waitFor;
import static app.game.table.ui.CardTables.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import app.GameHarness;

/** The table's own pieces on a Tiến Lên table (game 1): a late joiner, chat, the owner's lock. */
public class TableChromeTest {

	/** The lock byte of the table in the list the client gets for game 1. */
	static int lockOf(TableClient c, int id) throws Exception {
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
			press(table.lockButton);
			assertTrue(onRender(() -> table.lockToggle.isVisible()));
			assertEquals(1, lockOf(viewer, 104));
			press(table.lockButton);
			assertEquals(0, lockOf(viewer, 104));
		}
		press(table.leaveButton);
		CardTables.confirm("Bạn có muốn rời bàn không?");
		waitFor(() -> GameHarness.router().currentScreen != table, 10);
	}
}
