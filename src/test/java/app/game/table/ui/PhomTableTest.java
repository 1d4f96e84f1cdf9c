/*
 * Phỏm round tests against a raw player, with the server deck either unshuffled or ordered by a
 * Random whose nextInt returns bound - 1. The first test plays my turn with the table's buttons;
 * the second plays my turns by calling Analytics directly and checks what shows on the seats. Card
 * ids pass through wire before they are sent or compared with hand values.
 */
package app.game.table.ui;

import static app.GameHarness.click;
import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.texts;
import static app.GameHarness.waitFor;
import static app.game.table.ui.CardTables.confirm;
import static app.game.table.ui.CardTables.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Random;

import org.junit.Test;

import app.GameHarness;
import app.game.widget.Card;
import app.model.UserInfo;
import app.network.handler.Analytics;
import stubserver.CardTableTimers;

/** Phỏm (game 0, MessageHandler2): turns of draw, eat and discard against a raw player. */
public class PhomTableTest {

	/**
	 * Unshuffled deck: the owner gets ♠ 7..2 and draws ♦10; I get ♦ J..2, ♠ 3..6. The owner's ♠J
	 * makes no meld with my cards: my eat is refused; then I draw and discard with the buttons.
	 */
	@Test
	public void myTurnAnEatRefusedThenDrawAndDiscardWithTheButtons() throws Exception {
		try (TableClient other = new TableClient("phom02")) {
			other.sit(0, 2);
			GameHarness.loginAs("phom01");
			CardTableTimers.shorten(GameHarness.server, 10, 300);
			CardTableTimers.stack(GameHarness.server);
			try {
				PhomTableStage table = (PhomTableStage) CardTables.enter(0, 2);
				waitFor(() -> table.seatIndex("phom02") > 0, 10);
				CardTables.readyAndStartedBy(table, other);
				// The other player, as owner, sends 26, waits for 5 and then discards the card
				// that my eat is tried on.
				other.send(26, null);
				other.await(5);
				other.play(wire(47));
				// My turn now offers eat and draw but not yet discard.
				waitFor(() -> table.eatButton.isVisible() && table.drawButton.isVisible() && !table.discardButton.isVisible(), 10);
				press(table.eatButton);
				waitFor(() -> router().messagePopup().showing && texts(router().messagePopup()).contains("Không ăn được bài"), 10);
				GameHarness.run(() -> router().messagePopup().close());
				// After the refused eat my hand still has 9 cards and draw is still offered.
				waitFor(() -> table.drawButton.isVisible() && table.seats[0].hand.cards.size() == 9, 10);
				press(table.drawButton);
				waitFor(() -> table.seats[0].hand.cards.size() == 10 && table.discardButton.isVisible() && !table.drawButton.isVisible(), 10);
				// The fourth card is selected and its value kept, to find it on the pile after the
				// discard.
				click(onRender(() -> table.seats[0].hand.getCard(3)));
				int card = onRender(() -> table.seats[0].hand.getSelectedValues()[0]);
				press(table.discardButton);
				waitFor(() -> table.seats[0].hand.cards.size() == 9 && table.playPile.cards.size() == 1, 10);
				assertEquals(card, (int) onRender(() -> table.playPile.getValues()[0]));
				// The turn passes to the other player and all three buttons hide.
				assertEquals("phom02", onRender(() -> table.actingPlayer));
				assertFalse(onRender(() -> table.discardButton.isVisible() || table.drawButton.isVisible() || table.eatButton.isVisible()));
				other.close();
				waitFor(() -> table.seatIndex("phom02") < 0 && !UserInfo.isPlaying(), 10);
				press(table.leaveButton);
				confirm("Bạn có muốn rời bàn không?");
				waitFor(() -> router().currentScreen != table, 10);
			} finally {
				CardTableTimers.shuffleWith(GameHarness.server, new Random());
			}
		}
	}

	/**
	 * Maps a card id to its value in Card.cardValues, the value the client and the wire use.
	 */
	static int wire(int card) {
		return Card.cardValues[card];
	}

	/** My turn: draw (the deck's top card joins the hand), then discard this card. */
	static void drawAndDiscard(WaitingTableStage table, int card) throws Exception {
		waitFor(() -> "phom03".equals(table.actingPlayer) && table.seats[0].hand.cards.size() == 9, 10);
		// Analytics.sendPass, run on the render thread, adds a card to my hand, growing it from 9
		// to 10; playCards then sends the chosen card's wire value.
		GameHarness.run(Analytics::sendPass);
		waitFor(() -> table.seats[0].hand.cards.size() == 10, 10);
		GameHarness.run(() -> Analytics.playCards(new int[] { wire(card) }));
	}

	/** Waits for a discard that hands the turn to the raw player. */
	static void awaitTurn(TableClient other) throws Exception {
		while (true) {
			// Each frame 4 holds a byte and two names; it returns when the second name is the
			// other player's, and fails after await's ten seconds without one.
			TableClient.Frame f = other.await(4);
			f.in.readByte();
			f.in.readUTF();
			if (f.in.readUTF().equals(other.name)) return;
		}
	}

	/**
	 * True when every given card's wire value is in the seat's hand, whatever the order or extra
	 * cards; with no cards given it is true.
	 */
	static boolean shows(WaitingTableStage table, int seat, int... cards) {
		int[] v = table.seats[seat].hand.getValues();
		for (int c : cards) if (Arrays.stream(v).noneMatch(x -> x == wire(c))) return false;
		return true;
	}

	/**
	 * Unshuffled deck: the owner gets ids 43..51 (♠ 7..K, A, 2), I get 34..42 (♦ J..2, ♠ 3..6), the
	 * deck top is 33, 32, ... The owner eats my 6♠ and at the end lays ♠ 6..K and sends 2♠ onto my ♠ 3-4-5.
	 */
	@Test
	public void anEatenCardTheLaidMeldsAndASentCardShowOnTheSeats() throws Exception {
		try (TableClient other = new TableClient("phom04")) {
			other.sit(0, 1);
			GameHarness.loginAs("phom03");
			// nextInt always returns bound - 1, so the deck order is fixed.
			CardTableTimers.shuffleWith(GameHarness.server, new Random() {
				@Override
				public int nextInt(int bound) {
					return bound - 1;
				}
			});
			try {
				WaitingTableStage table = (WaitingTableStage) CardTables.enter(0, 1);
				waitFor(() -> table.seatIndex("phom04") > 0, 10);
				// The other player's seat, used to check their hand.
				int j = onRender(() -> table.seatIndex("phom04"));
				CardTables.readyAndStartedBy(table, other);
				other.send(26, null);
				other.await(5);
				other.play(wire(33));
				drawAndDiscard(table, 42);
				awaitTurn(other);
				// The other sends 6 and awaits the 6 reply; the pile then empties and their hand
				// shows my 42.
				other.send(6, null);
				other.await(6);
				waitFor(() -> table.playPile.cards.isEmpty() && shows(table, j, 42), 10);
				other.play(wire(50));
				for (int card : new int[] { 31, 29 }) {
					drawAndDiscard(table, card);
					awaitTurn(other);
					other.send(26, null);
					other.play(other.await(5).in.readByte());
				}
				// My last discard, after which the hands are revealed.
				drawAndDiscard(table, 27);
				// before the reveal (69 shows the hands in the server's order): my melds ♦ J-Q-K, ♠ 3-4-5 lead my hand, 2♠ last
				waitFor(() -> table.seats[j].hand.cards.size() == 8 && shows(table, j, 42, 43, 44, 45, 46, 47, 48, 49)
						&& table.seats[0].hand.cards.size() == 10 && table.seats[0].hand.getValues()[0] == wire(34) && table.seats[0].hand.getValues()[9] == wire(51), 10);
				assertTrue(onRender(() -> shows(table, 0, 35, 36, 39, 40, 41)));
				waitFor(() -> table.readyButton.isVisible(), 15);
				press(table.leaveButton);
				confirm("Bạn có muốn rời bàn không?");
				waitFor(() -> router().currentScreen != table, 10);
			} finally {
				CardTableTimers.shuffleWith(GameHarness.server, new Random());
			}
		}
	}
}
