/*
 * Exercises the table list of game id 6 against the harness server. openSam logs in, goes home,
 * opens the game list, picks the game button, and waits until rows exist and the loading dialog is
 * gone. rows() turns each TableInfoRow into {bet, minimum, seated}: it strips non-digits from the
 * row's first two labels and counts fully opaque seat images under a SeatCounter. clickAndReload
 * keeps the first row object and waits for a different one, which is how sorts, filters and
 * refresh are detected as finished. Tables added through LobbyTables before login are cleared in
 * tidy.
 */
package app.ui.lobby;

import static app.GameHarness.click;
import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.server;
import static app.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.GameHarness;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;

import stubserver.LobbyTables;

/** The table list of one game (Sâm, id 6): rows from the stand-in, sort tabs, filters, join. */
public class TableListTest {

	@org.junit.Before
	public void start() throws Exception {
		GameHarness.start();
	}

	@After
	public void tidy() throws Exception {
		// Tables added with LobbyTables live on the shared server object, so they are cleared here
		// or later tests would count extra rows.
		LobbyTables.clear(server);
		GameHarness.run(() -> {
			// tickChecked is static, so it is reset to false rather than left as a previous test
			// set it.
			RoomListScreen.tickChecked = false;
			router().disposeAll();
		});
	}

	/** Logs in, opens the game list from home and picks Sâm; waits for its table list. */
	static void openSam(String user) throws Exception {
		GameHarness.loginAs(user);
		click(router().homeView.chargeButton);
		waitFor(() -> router().currentScreen == router().exchangeView, 10);
		// Game buttons are searched on the render thread, and the one whose commands[index] equals
		// 6 is taken.
		MenuButton sam = onRender(() -> {
			for (MenuButton b : all(router().exchangeView.getRoot(), MenuButton.class)) {
				if (b.commands[b.index] == 6) return b;
			}
			return null;
		});
		click(sam);
		waitFor(() -> router().currentScreen == router().betView, 10);
		// The list counts as ready only once rows exist and the loading dialog has closed.
		waitFor(() -> !all(router().betView.getRoot(), TableInfoRow.class).isEmpty()
				&& !router().loadingDialog().showing, 10);
	}

	/**
	 * Depth-first collection of every descendant of the given type. A Group that matches is added
	 * itself and not searched further, so matches nested inside a match are skipped.
	 */
	static <T extends Actor> List<T> all(Group root, Class<T> type) {
		List<T> out = new ArrayList<T>();
		for (Actor a : root.getChildren()) {
			if (type.isInstance(a)) out.add(type.cast(a));
			else if (a instanceof Group) out.addAll(all((Group) a, type));
		}
		return out;
	}

	/** Each row as the user reads it: bet level, minimum money, seated players. */
	static List<long[]> rows() throws Exception {
		return onRender(() -> {
			List<long[]> out = new ArrayList<long[]>();
			for (TableInfoRow row : all(router().betView.getRoot(), TableInfoRow.class)) {
				List<Label> labels = all(row, Label.class);
				long seated = 0;
				for (Actor seat : all(row, com.badlogic.gdx.scenes.scene2d.ui.Image.class)) {
					// A seat counts as taken only when its image sits directly in a SeatCounter
					// and its alpha is exactly 1; any other alpha counts as empty.
					if (seat.getParent() instanceof app.ui.widget.SeatCounter && seat.getColor().a == 1f) seated++;
				}
				// The first label is read as the bet and the second as the minimum; a row with
				// fewer than two labels would throw IndexOutOfBoundsException.
				out.add(new long[] {digits(labels.get(0)), digits(labels.get(1)), seated});
			}
			return out;
		});
	}

	static long digits(Label l) {
		// Every non-digit is removed, so "1,000 Xu" parses as 1000; a label with no digits makes
		// Long.parseLong throw NumberFormatException.
		return Long.parseLong(l.getText().toString().replaceAll("[^0-9]", ""));
	}

	/** Clicks the actor and waits until the table list has been rebuilt. */
	static List<long[]> clickAndReload(Actor button) throws Exception {
		// Object identity of the first row detects a rebuild even when the contents come back the
		// same. This relies on each reload creating new row actors and on the list being non-empty
		// before the click.
		TableInfoRow first = onRender(() -> all(router().betView.getRoot(), TableInfoRow.class).get(0));
		click(button);
		waitFor(() -> !all(router().betView.getRoot(), TableInfoRow.class).isEmpty()
				&& all(router().betView.getRoot(), TableInfoRow.class).get(0) != first && !router().loadingDialog().showing, 10);
		return rows();
	}

	@Test
	public void choosingAGameFillsTheTableListFromTheServer() throws Exception {
		openSam("lobby01");
		// the lobby's marquee shows the server's welcome text (114)
		assertEquals(server.welcomeText + "\n", onRender(() -> GameHarness.texts(router().betView.marquee)));
		List<long[]> rows = rows();
		// the stand-in has two empty 4-seat tables per bet level
		assertEquals(2 * server.betLevels.length, rows.size());
		for (int i = 0; i < rows.size(); i++) {
			// Rows come two per bet level in betLevels order, so row i belongs to betLevels[i /
			// 2]: rows 0 and 1 to level 0, rows 2 and 3 to level 1. The minimum is ten times the
			// bet, for example 1000 needs 10000.
			assertEquals(server.betLevels[i / 2], rows.get(i)[0]);
			assertEquals(server.betLevels[i / 2] * 10, rows.get(i)[1]);
		}
	}

	@Test
	public void eachSortTabOrdersByItsOwnColumn() throws Exception {
		// tables whose id, bet, minimum and players do not rise together
		LobbyTables.add(server, 6, 650, 2000, 900000, 3);
		LobbyTables.add(server, 6, 651, 500000, 5000, 1);
		openSam("lobby02");
		Group tabs = router().betView.getRoot();
		// Tabs are matched to columns by position. ToggleStateAction sorts column 0 (bet),
		// ToggleStateAltAction column 1 (minimum) and ToggleFlagAction column 2 (seated), as the
		// loop uses tab[column].
		Actor[] tab = onRender(() -> new Actor[] {GameHarness.find(tabs, ToggleStateAction.class),
				GameHarness.find(tabs, ToggleStateAltAction.class), GameHarness.find(tabs, ToggleFlagAction.class)});
		for (int column = 0; column < 3; column++) {
			List<long[]> first = clickAndReload(tab[column]);
			List<long[]> second = clickAndReload(tab[column]);
			// 12 is the ten rows the server lists by default plus the two added above.
			assertEquals(12, first.size());
			// The direction expected of the first click is read from its own result, because which
			// way a tab sorts first is not fixed here. Only the reversal on the second click is
			// pinned. A column whose first and last values are equal is checked as ascending,
			// which equal values pass.
			assertOrdered(first, column, first.get(0)[column] > first.get(first.size() - 1)[column]);
			// a second click on the same tab reverses the order
			assertOrdered(second, column, !(first.get(0)[column] > first.get(first.size() - 1)[column]));
		}
	}

	@Test
	public void theBetFilterAndHideFullNarrowTheList() throws Exception {
		// A full four-seat table at bet 1000 is added so that hiding full tables has exactly one
		// row to remove.
		LobbyTables.add(server, 6, 652, 1000, 10000, 4);
		openSam("lobby03");
		assertTrue(rows().stream().anyMatch(r -> r[2] == 4));
		BetPopup popup = router().betView.betPopup;
		click(popup.toggleButton);
		BetOption level = onRender(() -> {
			for (BetOption o : all(popup, BetOption.class)) {
				// The 5000 option is chosen; the server lists two tables at that level, so two
				// rows are expected.
				if (o.coinValue == 5000) return o;
			}
			return null;
		});
		List<long[]> filtered = clickAndReload(level);
		assertEquals(2, filtered.size());
		assertTrue(filtered.stream().allMatch(r -> r[0] == 5000));
		// The toggle's label must show the chosen level, as GameState.formatCount renders it,
		// followed by " Xu".
		assertEquals(app.screen.GameState.formatCount(5000) + " Xu", onRender(() -> popup.toggleButton.label.getText().toString()));
		// back to all levels, then hide the full table
		click(popup.toggleButton);
		// allOption restores all 11 rows, the ten defaults plus the full table; hiding full tables
		// then leaves 10, none with four seated.
		assertEquals(11, clickAndReload(popup.allOption).size());
		Actor hideFull = onRender(() -> GameHarness.find(router().betView.getRoot(), ToggleVisibilityAction.class));
		List<long[]> open = clickAndReload(hideFull);
		assertEquals(10, open.size());
		assertTrue(open.stream().noneMatch(r -> r[2] == 4));
		assertTrue(onRender(() -> router().betView.tickImage.isVisible()));
	}

	@Test
	public void joiningWithoutEnoughMoneyAsksToTopUp() throws Exception {
		// With 5000, even the cheapest level's minimum of ten times the bet is out of reach, so
		// clicking the first row must be refused with the top-up prompt.
		server.createAccount("lobby04", "secret1").money = 5000;
		openSam("lobby04");
		// the 1,000 table needs 10,000
		click(onRender(() -> all(router().betView.getRoot(), TableInfoRow.class).get(0)));
		waitFor(() -> router().confirmDialog().showing
				&& GameHarness.texts(router().confirmDialog()).contains("Bạn không đủ tiền để vào chơi bàn này"), 5);
		// finish the window's pop-in before pressing OK
		GameHarness.run(() -> router().confirmDialog().content.act(1f));
		// The OK button is matched by simple name rather than by class; pressing it must open the
		// shop screen.
		click(onRender(() -> all(router().confirmDialog(), app.game.widget.ActionButton.class).stream()
				.filter(b -> b.getClass().getSimpleName().equals("NotificationOkButton")).findFirst().get()));
		waitFor(() -> router().getShopScreen().showing, 5);
	}

	@Test
	public void refreshShowsTheServersCurrentTables() throws Exception {
		openSam("lobby13");
		// The table is added after the list was loaded, so it can only appear through the refresh
		// request.
		LobbyTables.add(server, 6, 653, 20000, 200000, 1);
		List<long[]> rows = clickAndReload(GameHarness.find(router().betView.getRoot(), RefreshAction.class));
		assertEquals(11, rows.size());
		assertTrue(rows.stream().anyMatch(r -> r[0] == 20000 && r[1] == 200000 && r[2] == 1));
	}

	@Test
	public void playNowOpensATableThePlayerCanAfford() throws Exception {
		server.createAccount("lobby14", "secret1").money = 60000;
		openSam("lobby14");
		click(GameHarness.find(router().betView.getRoot(), RequestLogoutAction.class));
		waitFor(() -> router().currentScreen == router().gameView, 5);
		// only the 1,000 and 5,000 tables (minimum 10,000 and 50,000) are affordable
		long bet = onRender(() -> app.screen.GameState.getInstance().elapsedTime);
		assertTrue("bet " + bet, bet == 1000 || bet == 5000);
	}

	@Test
	public void aLockedTableRefusesNewcomersUntilItIsLeftEmpty() throws Exception {
		// A second client takes table 602 and sends command 17 before the newcomer arrives.
		// try-with-resources closes that client at the end of the block, before the retry below.
		try (app.game.table.ui.TableClient owner = new app.game.table.ui.TableClient("lobby16b")) {
			owner.sit(6, 602);
			owner.send(17, o -> o.writeUTF("khoa"));
			openSam("lobby16");
			TableInfoRow row = onRender(() -> row(602));
			click(row);
			waitFor(() -> router().messagePopup().showing && GameHarness.texts(router().messagePopup()).contains("Bàn đã khóa"), 5);
			// A refused join must leave the user on the table list.
			assertTrue(onRender(() -> router().currentScreen == router().betView));
			owner.send(16, o -> o.writeByte(1));
			// Blocks until a message with command 16 reaches the owner, so that exchange is
			// finished before the client closes.
			owner.await(16);
		}
		GameHarness.run(() -> router().messagePopup().close());
		click(onRender(() -> row(602)));
		// After the owner's client has closed, the same row must let the newcomer in with seat 0
		// occupied.
		waitFor(() -> router().currentScreen == router().gameView && router().gameView.seats[0].isOccupied(), 5);
		GameHarness.run(() -> app.network.handler.Analytics.leaveTableNow());
		// Leaving through Analytics.leaveTableNow must bring the table list back.
		waitFor(() -> router().currentScreen == router().betView, 5);
	}

	/**
	 * Finds the row whose TableJoinListener carries the table id, or null if none does. It reads
	 * actors, so callers run it through onRender.
	 */
	static TableInfoRow row(int table) {
		for (TableInfoRow r : all(router().betView.getRoot(), TableInfoRow.class)) {
			for (com.badlogic.gdx.scenes.scene2d.EventListener l : r.getListeners()) {
				if (l instanceof TableJoinListener && ((TableJoinListener) l).info.tableId == table) return r;
			}
		}
		return null;
	}

	@Test
	public void backLeavesTheTableListForTheGameList() throws Exception {
		openSam("lobby15");
		click(GameHarness.find(router().betView.getRoot(), CloseRoomAction.class));
		waitFor(() -> router().currentScreen == router().exchangeView, 5);
	}

	static void assertOrdered(List<long[]> rows, int column, boolean descending) {
		for (int i = 1; i < rows.size(); i++) {
			// Checks neighbouring pairs only, which is enough for the whole order. Equal
			// neighbours pass in either direction, and the message names the column counting from
			// 1.
			long a = rows.get(i - 1)[column], b = rows.get(i)[column];
			assertTrue("column " + (column + 1) + " row " + i + ": " + a + " then " + b, descending ? a >= b : a <= b);
		}
	}
}
