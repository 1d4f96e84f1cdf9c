/*
 * Drives the own turn on the Phỏm table through two pieces of state, drew and discardsLeft. Deal,
 * draw, eat and discard events update them, and each event then calls showTurnButtons, which works
 * out from scratch which of draw, eat and discard to show. The discard button sends the selected
 * card. On a refused action, restoreButtons rebuilds the same set, because the state did not
 * change. Both the round end and running out of discards hide everything until the next deal.
 */
package app.game.table.ui;

import app.game.MainGame;
import app.game.screen.ScreenRouter;
import app.game.widget.ActionButton;
import app.game.widget.Card;
import app.game.widget.CardPile;
import app.network.Packet;
import app.network.handler.Analytics;

/**
 * The Phỏm table (game 0). On the player's own turn (-60, or the discard 4 naming them next) it
 * shows draw (26) and, while a discard lies on the table, eat (6); once drawn or eaten (5, 6 with
 * the player's name), discard, which sends the selected card (4 [1, card]). A tap on a card of the
 * hand selects that card alone. Each player discards four times in a round.
 */
public class PhomTableStage extends WaitingTableStage implements CardPile.Taps {
	public ActionButton drawButton, eatButton, discardButton;
	/** The player has drawn or eaten in this turn. */
	boolean drew;
	/** Discards left in the round. */
	int discardsLeft;

	public PhomTableStage(ScreenRouter router) {
		super(router);
	}

	@Override
	public void setup() {
		super.setup();
		drawButton = new ActionButton("btn_boc") {
			@Override
			public void onClick() {
				hideTurnButtons();
				// The draw action goes out through sendPass; hiding the buttons first stops a
				// second tap before the server answers.
				Analytics.sendPass();
			}
		};
		eatButton = new ActionButton("btn_an") {
			@Override
			public void onClick() {
				hideTurnButtons();
				Analytics.eatCard();
			}
		};
		discardButton = new ActionButton("btn_danh") {
			@Override
			public void onClick() {
				int[] selected = seats[0].hand.getSelectedValues();
				// With no card selected, only a toast appears for 3 and the buttons stay, so the
				// player can select a card and tap again.
				if (selected == null) {
					router.toast.show("Chưa chọn bài!", 3);
				} else {
					hideTurnButtons();
					Analytics.playCards(selected);
				}
			}
		};
		for (ActionButton b : new ActionButton[] { drawButton, eatButton, discardButton }) {
			b.setSize(b.getWidth() * 1.27F, b.getHeight() * 1.27F);
			b.setVisible(false);
			addActor(b);
		}
		// at the right of the hand: draw where discard comes next, eat above it
		discardButton.setPosition(MainGame.screenWidth - discardButton.getWidth() - 40.0F, 0.0F);
		// Draw shares discard's spot; the two are never shown together, because drew picks one of
		// them.
		drawButton.setPosition(discardButton.getX(), 0.0F);
		eatButton.setPosition(discardButton.getX(), drawButton.getHeight() + 10.0F);
	}

	void hideTurnButtons() {
		// A null check lets deal and round-end events arrive before setup has made the buttons.
		if (drawButton == null) return;
		drawButton.setVisible(false);
		eatButton.setVisible(false);
		discardButton.setVisible(false);
	}

	/** The buttons of the player's own turn: draw or eat first, then discard. */
	void showTurnButtons() {
		// It is the player's turn only while a game is on, discards remain and actingPlayer
		// matches the own name, ignoring case. Example: with 3 players, discardsLeft starts at 12,
		// and after the twelfth discard no buttons show.
		boolean mine = isPlaying && discardsLeft > 0 && myName().equalsIgnoreCase(actingPlayer);
		drawButton.setVisible(mine && !drew);
		// Eat needs a card on the play pile to take.
		eatButton.setVisible(mine && !drew && !playPile.cards.isEmpty());
		discardButton.setVisible(mine && drew);
	}

	@Override
	public void tapped(CardPile hand, Card card) {
		if (hand != seats[0].hand) return;
		boolean select = !card.selected;
		// Clearing first keeps at most one card selected; tapping the selected card leaves none.
		hand.clearSelection();
		card.setSelected(select);
	}

	@Override
	public void onDealt(int[] cards, Packet p, String[] names) {
		super.onDealt(cards, p, names);
		drew = false;
		discardsLeft = 4 * names.length;
		// Blanking actingPlayer means no one has the turn until the first turn event names
		// someone.
		actingPlayer = "";
		hideTurnButtons();
	}

	@Override
	public void onTurnChanged(String player, Packet p) {
		super.onTurnChanged(player, p);
		showTurnButtons();
	}

	@Override
	public void onCardsPlayed(String player, String next, int[] cards) {
		// The counters are updated before the base handler runs; the buttons are recomputed after
		// it, so they follow whatever it changes for the next player.
		drew = false;
		discardsLeft--;
		super.onCardsPlayed(player, next, cards);
		showTurnButtons();
	}

	@Override
	public void drawCard(String player, int card) {
		super.drawCard(player, card);
		// Another player's draw leaves drew alone but still refreshes the buttons.
		if (player.equalsIgnoreCase(myName())) drew = true;
		showTurnButtons();
	}

	@Override
	public void eatCard(String taker, String giver, int card) {
		super.eatCard(taker, giver, card);
		if (taker.equalsIgnoreCase(myName())) drew = true;
		showTurnButtons();
	}

	/** A refused draw, eat or discard (4 [-1]): the turn's buttons come back. */
	@Override
	public void restoreButtons() {
		showTurnButtons();
	}

	@Override
	public void onRoundEnded(Packet p) {
		super.onRoundEnded(p);
		// Zero discards keeps showTurnButtons showing nothing, even if a late turn event arrives.
		discardsLeft = 0;
		hideTurnButtons();
	}
}
