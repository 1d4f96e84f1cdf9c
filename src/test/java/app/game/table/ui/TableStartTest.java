/*
 * Drives one card table from two accounts at once. This client enters a table, and a TableClient
 * joins the same table as a second player. The test then checks the stage's seats and buttons as
 * the other player's state changes. Each wait polls until seat indexes and button visibility
 * match, because server messages arrive asynchronously.
 */
package app.game.table.ui;

import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.waitFor;
import static app.game.table.ui.CardTables.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

import app.GameHarness;

/** The owner's start button: on a Tiến Lên table (game 1) while another player is not ready; for a new owner at Phỏm (game 0). */
public class TableStartTest {

	@Test
	public void theOwnerStartsAfterConfirmingThatSomeoneIsNotReady() throws Exception {
		GameHarness.loginAs("start01");
		WaitingTableStage table = (WaitingTableStage) CardTables.enter(1, 107);
		try (TableClient other = new TableClient("start02")) {
			other.sit(1, 107);
			// seatIndex gives a positive index for another seated player; index 0 is this client's
			// own seat, as the hand check below shows.
			waitFor(() -> table.seatIndex("start02") > 0 && table.startButton.isVisible(), 10);
			press(table.startButton);
			CardTables.confirm("Còn người chưa sẵn sàng.\nBạn có muốn bắt đầu không?");
			// A started round deals 13 cards to each player, seen first by the other client and
			// then in this client's seat 0.
			assertEquals(13, other.dealt().length);
			waitFor(() -> table.seats[0].hand.cards.size() == 13 && !table.startButton.isVisible(), 10);
			press(table.leaveButton);
		}
		waitFor(() -> router().currentScreen != table, 10);
		// Leaving must also clear this client's seat on the table stage it left.
		assertEquals(false, onRender(() -> table.seats[0].isOccupied()));
	}

	@Test
	public void whenTheOwnerLeavesIGetTheStartButtonAndNoReadyButton() throws Exception {
		try (TableClient owner = new TableClient("start03")) {
			owner.sit(0, 3);
			GameHarness.loginAs("start04");
			WaitingTableStage table = (WaitingTableStage) CardTables.enter(0, 3);
			waitFor(() -> table.seatIndex("start03") > 0 && table.readyButton.isVisible(), 10);
			// Closing the owner's client removes it from the table, and ownership should pass to
			// this client; a negative seat index means the player is gone.
			owner.close();
			waitFor(() -> table.seatIndex("start03") < 0 && table.startButton.isVisible(), 10);
			assertFalse(onRender(() -> table.readyButton.isVisible()));
			press(table.leaveButton);
			CardTables.confirm("Bạn có muốn rời bàn không?");
			waitFor(() -> router().currentScreen != table, 10);
		}
	}
}
