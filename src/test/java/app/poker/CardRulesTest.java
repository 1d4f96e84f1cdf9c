/*
 * Unit tests of the card logic, with no UI or server involved. HandEvaluator ranks and compares
 * poker hands. TienLenEvaluator decides whether a play beats the cards on the table and finds the
 * run a tap selects. SetDetector finds the cards in a hand that answer a Sâm play. Cards are built
 * from face and suit through card and cards, so expected results can be read from the faces, and
 * results that name cards are hand indexes, not card ids.
 */
package app.poker;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The card rules the tables rest on: card ids, poker hand ranks, Tiến Lên beats, and Sâm's answers to a play. */
public class CardRulesTest {

	/** A card id from its face (3..10, J=11, Q=12, K=13, A=14, 2=15) and suit 0..3. */
	private static int card(int face, int suit) {
		// Each suit takes a block of 13 ids: the 3 of suit 0 is id 0, the ace of suit 1 is 13 + 14
		// - 3 = 24 and the 2 of suit 3 is 39 + 15 - 3 = 51, so ids run from 0 to 51.
		return suit * 13 + face - 3;
	}

	private static int[] cards(int... faceSuit) {
		// Values come in face, suit pairs; an odd trailing value is dropped by the integer
		// division.
		int[] ids = new int[faceSuit.length / 2];
		for (int i = 0; i < ids.length; i++) {
			ids[i] = card(faceSuit[2 * i], faceSuit[2 * i + 1]);
		}
		return ids;
	}

	@Test
	public void pokerHandsAreRanked() {
		// Ids 46 to 50 are the 10 (46 - 39 + 3) through the ace of suit 3, a straight flush of
		// rank 8.
		assertEquals(8, HandEvaluator.evaluateHand(new int[] { 46, 47, 48, 49, 50 }));
		// Ids 11, 24, 37 and 50 are the ace of each suit, and 10 is the king of suit 0: four of a
		// kind, rank 7.
		assertEquals(7, HandEvaluator.evaluateHand(new int[] { 11, 24, 37, 50, 10 }));
		// Below that come full house 6, flush 5, straight 4, three of a kind 3, two pair 2, one
		// pair 1 and high card 0.
		assertEquals(6, HandEvaluator.evaluateHand(cards(3, 0, 3, 1, 3, 2, 4, 0, 4, 1)));
		assertEquals(5, HandEvaluator.evaluateHand(cards(3, 0, 5, 0, 7, 0, 9, 0, 11, 0)));
		assertEquals(4, HandEvaluator.evaluateHand(cards(3, 0, 4, 1, 5, 2, 6, 3, 7, 0)));
		assertEquals(3, HandEvaluator.evaluateHand(cards(3, 0, 3, 1, 3, 2, 5, 0, 8, 1)));
		assertEquals(2, HandEvaluator.evaluateHand(cards(3, 0, 3, 1, 5, 2, 5, 0, 8, 1)));
		assertEquals(1, HandEvaluator.evaluateHand(cards(3, 0, 3, 1, 5, 2, 9, 0, 12, 1)));
		assertEquals(0, HandEvaluator.evaluateHand(cards(3, 0, 4, 1, 6, 2, 9, 0, 12, 1)));
	}

	@Test
	public void pokerHandsCompareByRankThenAceHigh() {
		int[] aces = cards(14, 0, 14, 1, 5, 2, 9, 0, 12, 1);
		int[] kings = cards(13, 0, 13, 1, 5, 3, 9, 1, 12, 2);
		// compareHands is true when the first hand wins: a pair of aces beats a pair of kings, and
		// three fours then beat the aces.
		assertTrue(HandEvaluator.compareHands(aces, kings));
		assertFalse(HandEvaluator.compareHands(kings, aces));
		int[] trips = cards(4, 0, 4, 1, 4, 2, 9, 0, 12, 1);
		assertTrue(HandEvaluator.compareHands(trips, aces));
		int[] broadway = cards(10, 0, 11, 1, 12, 2, 13, 3, 14, 0);
		// 10-J-Q-K-A beats 5 to 9 and not the reverse, so the ace counts high in a straight.
		assertTrue(HandEvaluator.compareHands(broadway, cards(5, 0, 6, 1, 7, 2, 8, 3, 9, 0)));
		assertFalse(HandEvaluator.compareHands(cards(5, 0, 6, 1, 7, 2, 8, 3, 9, 0), broadway));
	}

	@Test
	public void tienLenPlayMustBeatTheCardsOnTheTable() {
		assertTrue(TienLenEvaluator.beats(cards(5, 0), cards(4, 3)));
		assertFalse(TienLenEvaluator.beats(cards(4, 3), cards(5, 0)));
		assertTrue(TienLenEvaluator.beats(cards(14, 0), cards(13, 3)));
		// Face 15, the 2, tops the ace.
		assertTrue(TienLenEvaluator.beats(cards(15, 0), cards(14, 3)));
		assertFalse(TienLenEvaluator.beats(cards(14, 3), cards(15, 0)));
		// same rank: the higher suit wins
		assertTrue(TienLenEvaluator.beats(cards(9, 3), cards(9, 0)));
		assertFalse(TienLenEvaluator.beats(cards(9, 0), cards(9, 3)));
		// Pairs compare the same way, so sevens beat sixes.
		assertTrue(TienLenEvaluator.beats(cards(7, 0, 7, 1), cards(6, 2, 6, 3)));
	}

	@Test
	public void tienLenBombsBeatTwosAndOtherSizesDoNot() {
		int[] threePairs = cards(4, 0, 4, 1, 5, 0, 5, 1, 6, 0, 6, 1);
		int[] fourOfAKind = cards(8, 0, 8, 1, 8, 2, 8, 3);
		// Three consecutive pairs beat a single 2 but not a pair of 2s, while four of a kind beats
		// the pair.
		assertTrue(TienLenEvaluator.beats(threePairs, cards(15, 0)));
		assertTrue(TienLenEvaluator.beats(fourOfAKind, cards(15, 0, 15, 1)));
		assertFalse(TienLenEvaluator.beats(threePairs, cards(15, 0, 15, 1)));
		// A play of a different size beats nothing, even a higher pair over a lower single.
		assertFalse(TienLenEvaluator.beats(cards(9, 0, 9, 1), cards(5, 0)));
	}

	@Test
	public void samFindsTheCardsThatBeatAPlay() {
		int[] hand = cards(4, 0, 7, 0, 7, 1, 9, 2, 13, 0);
		// a pair of fives is beaten by the sevens (hand indexes 1 and 2)
		assertArrayEquals(new int[] { 1, 2 }, SetDetector.findBeatingCombo(cards(5, 0, 5, 1), hand));
		// nothing beats a pair of kings
		assertNull(SetDetector.findBeatingCombo(cards(13, 1, 13, 2), hand));
		// a single two is answered only by four of a kind
		int[] bomb = cards(4, 0, 6, 0, 6, 1, 6, 2, 6, 3);
		// The four sixes come back as indexes 4, 3, 2, 1, from the last card down.
		assertArrayEquals(new int[] { 4, 3, 2, 1 }, SetDetector.findBeatingCombo(cards(15, 0), bomb));
		assertNull(SetDetector.findBeatingCombo(cards(15, 0), hand));
	}

	@Test
	public void samStraightsCountAceTwoThreeAsALowRun() {
		int[] hand = cards(4, 1, 5, 2, 6, 3, 9, 0, 13, 0);
		// A-2-3 is the lowest run, so 4-5-6 beats it
		assertArrayEquals(new int[] { 2, 1, 0 }, SetDetector.findBeatingCombo(cards(14, 1, 15, 2, 3, 0), hand));
		// 7-8-9 is not beaten by a hand without a higher run
		assertNull(SetDetector.findBeatingCombo(cards(7, 0, 8, 1, 9, 2), hand));
	}

	/** Hold'em at the showdown: hole cards with the board, as the table compares them. */
	private static boolean showdownWin(int[] hole, int[] otherHole, int[] board) {
		// Each side's two hole cards are joined with the five board cards, and the two seven-card
		// hands are compared.
		return HandEvaluator.compareHands(HandEvaluator.mergeArrays(hole, board), HandEvaluator.mergeArrays(otherHole, board));
	}

	@Test
	public void pokerStraightsCompareByTheirTopCard() {
		int[] board = cards(5, 0, 6, 1, 7, 2, 8, 3, 13, 0);
		// 5 to 9 beats 4 to 8, though the lower straight's owner holds an ace beside it
		int[] nineHigh = cards(9, 1, 15, 2);
		int[] eightHigh = cards(4, 1, 14, 2);
		assertTrue(showdownWin(nineHigh, eightHigh, board));
		assertFalse(showdownWin(eightHigh, nineHigh, board));
	}

	@Test
	public void pokerFlushesCompareTheFlushSuitOnly() {
		int[] board = cards(15, 0, 5, 0, 7, 0, 9, 0, 13, 1);
		// a jack-high spade flush beats a ten-high one whose owner also holds an off-suit ace
		int[] jackFlush = cards(11, 0, 3, 2);
		int[] tenFlush = cards(10, 0, 14, 1);
		assertTrue(showdownWin(jackFlush, tenFlush, board));
		assertFalse(showdownWin(tenFlush, jackFlush, board));
	}

	@Test
	public void pokerGroupsCompareBeforeTheKickers() {
		// four fours on the board: the king kicker beats a pair of nines
		int[] fours = cards(4, 0, 4, 1, 4, 2, 4, 3, 3, 0);
		assertTrue(showdownWin(cards(13, 1, 15, 2), cards(9, 1, 9, 2), fours));
		assertFalse(showdownWin(cards(9, 1, 9, 2), cards(13, 1, 15, 2), fours));
		// kings and queens beat kings and sevens with an ace
		int[] kings = cards(13, 0, 13, 1, 7, 2, 3, 0, 15, 1);
		assertTrue(showdownWin(cards(12, 2, 12, 3), cards(7, 0, 14, 2), kings));
		assertFalse(showdownWin(cards(7, 0, 14, 2), cards(12, 2, 12, 3), kings));
		// kings full of sevens beat kings full of fives with an ace
		int[] threeKings = cards(13, 0, 13, 1, 13, 2, 5, 0, 15, 1);
		assertTrue(showdownWin(cards(7, 2, 7, 3), cards(5, 2, 14, 3), threeKings));
		assertFalse(showdownWin(cards(5, 2, 14, 3), cards(7, 2, 7, 3), threeKings));
	}

	@Test
	public void tienLenRunSoughtDownFromItsTopCard() {
		// the 9 is the top of 7-8-9, which beats 6-7-8; nothing lies above it, so the run is sought downward
		int[] hand = cards(7, 0, 8, 1, 9, 2);
		// The first argument is the index of the tapped card, and the result lists the run's
		// indexes from lowest to highest.
		assertArrayEquals(new int[] { 0, 1, 2 }, TienLenEvaluator.findBestMatch(2, hand, cards(6, 1, 7, 2, 8, 3)));
		// from an ace: Q-K-A beats 9-10-J
		assertArrayEquals(new int[] { 0, 1, 2 }, TienLenEvaluator.findBestMatch(2, cards(12, 0, 13, 1, 14, 2), cards(9, 1, 10, 2, 11, 3)));
	}

	@Test
	public void samTapOnARunsTopCardSelectsTheRun() {
		// a tap on the ace of Q-K-A, with 9-10-J on the table
		assertArrayEquals(new int[] { 0, 1, 2 }, SetDetector.findStraight(2, cards(12, 0, 13, 1, 14, 2), cards(9, 1, 10, 2, 11, 3)));
		// a tap on the 9 of 7-8-9, with 6-7-8 on the table
		assertArrayEquals(new int[] { 0, 1, 2 }, SetDetector.findStraight(2, cards(7, 0, 8, 1, 9, 2), cards(6, 1, 7, 2, 8, 3)));
	}

	@Test
	public void pokerAcesWithThreeFourFiveAreNoStraight() {
		// aces and threes with a 4 and a 5 lack the two of A-2-3-4-5, so three nines beat them
		int[] board = cards(14, 0, 3, 2, 4, 3, 5, 1, 9, 0);
		// The merged seven cards rank 2, two pair, which the nines' three of a kind then beats.
		assertEquals(2, HandEvaluator.evaluateHand(HandEvaluator.mergeArrays(cards(14, 1, 3, 3), board)));
		assertTrue(showdownWin(cards(9, 2, 9, 3), cards(14, 1, 3, 3), board));
	}
}
