/*
 * Runs the own seat's Mậu Binh arranging on top of the waiting table. The done flag gates
 * everything: deal and round end set it, and -114 clears it while a game is on, showing the done
 * button and starting 60 s clocks on every occupied seat that holds cards. While it is clear, taps
 * on the own hand swap pairs of cards, and showChi lays the hand out again after each swap. The
 * done button sets the flag back and sends the final order of values.
 */
package app.game.table.ui;

import app.game.MainGame;
import app.game.player.PlayerSeat;
import app.game.screen.ScreenRouter;
import app.game.widget.ActionButton;
import app.game.widget.Card;
import app.game.widget.CardPile;
import app.network.Packet;
import app.network.handler.Analytics;

/**
 * The Mậu Binh table (game 3). The hand comes arranged into three chi (-114: the first five cards,
 * the next five, the last three). Tapping a card and then another swaps the two; done sends the
 * hand as arranged (-114 [byte n, n cards]) and ends the arranging. The guide's 60 s to arrange
 * count down on the seats.
 */
public class MauBinhTableStage extends WaitingTableStage implements CardPile.Taps {
	public ActionButton doneButton;
	/** The arrangement was sent, or there is none to make. */
	boolean done = true;

	public MauBinhTableStage(ScreenRouter router) {
		super(router);
	}

	@Override
	public void setup() {
		super.setup();
		doneButton = new ActionButton("btn_xepxong") {
			@Override
			public void onClick() {
				// Setting done first makes tapped ignore the hand from here on, so the order sent
				// cannot change afterwards.
				done = true;
				setVisible(false);
				seats[0].hand.clearSelection();
				Analytics.arrangeCards(seats[0].hand.getValues());
			}
		};
		// The button is scaled by 1.27 and set at the bottom right, 40 px in from the screen edge.
		doneButton.setSize(doneButton.getWidth() * 1.27F, doneButton.getHeight() * 1.27F);
		doneButton.setPosition(MainGame.screenWidth - doneButton.getWidth() - 40.0F, 0.0F);
		doneButton.setVisible(false);
		addActor(doneButton);
	}

	/** The first tap picks a card, a tap on another swaps the two, a tap on the same card lets it go. */
	@Override
	public void tapped(CardPile hand, Card card) {
		if (hand != seats[0].hand || done) return;
		Card first = null;
		// If more than one card is selected, the last one in hand order counts as the first pick.
		for (Card c : hand.cards) if (c.selected) first = c;
		if (first == null || first == card) {
			// With nothing picked this selects the card; a tap on the picked card deselects it.
			card.setSelected(first == null);
			return;
		}
		int[] v = hand.getValues();
		// The swap works on the value array by position: both values are exchanged, and the hand
		// is rebuilt from the array.
		int i = hand.cards.indexOf(first), j = hand.cards.indexOf(card);
		v[i] = card.value;
		v[j] = first.value;
		hand.setCards(v, false, false);
		showChi(hand);
	}

	/** My 13 cards as three chi (5, 5, 3) apart: a gap after the fifth and the tenth card, all in the hand's width. */
	static void showChi(CardPile hand) {
		int n = hand.cards.size();
		if (n != 13) return;
		float w = hand.cards.get(0).getWidth(), gap = w / 2.0F;
		// The step is 0.75 of a card width unless that would overflow the hand. Example: w = 100,
		// gap = 50, hand width 1200 gives min(75, (1200 - 100 - 100) / 12 = 83.3) = 75, so card 12
		// sits at 12 * 75 + 100 = 1000 and ends at 1100.
		float step = Math.min(w * 0.75F, (hand.getWidth() - w - 2.0F * gap) / (n - 1));
		for (int i = 0; i < n; i++) hand.cards.get(i).setX(i * step + (i >= 5 ? gap : 0.0F) + (i >= 10 ? gap : 0.0F));
	}

	/** 69 at the results: my hand stays shown as its chi. */
	@Override
	public void setPlayerHand(String player, int[] hand) {
		super.setPlayerHand(player, hand);
		// Seat 0 is the own seat; other players' hands keep the base layout.
		if (seatIndex(player) == 0) showChi(seats[0].hand);
	}

	@Override
	public void onDealt(int[] cards, Packet p, String[] names) {
		super.onDealt(cards, p, names);
		// After a deal, taps stay ignored until -114 starts the arranging.
		done = true;
		doneButton.setVisible(false);
	}

	/** -114: my hand arranged into chi; the arranging starts. */
	@Override
	public void handleCardsSorted(Packet p) {
		super.handleCardsSorted(p);
		showChi(seats[0].hand);
		// The layout applies even when not playing, but only a game in progress starts the
		// arranging.
		if (!isPlaying) return;
		done = false;
		doneButton.setVisible(true);
		for (PlayerSeat s : seats) if (s.isOccupied() && !s.hand.cards.isEmpty()) s.clock.start(60);
	}

	@Override
	public void onRoundEnded(Packet p) {
		super.onRoundEnded(p);
		done = true;
		// The null checks let this run before setup has made the button or the seats.
		if (doneButton != null) doneButton.setVisible(false);
		if (seats != null) for (PlayerSeat s : seats) s.clock.stop();
	}
}
