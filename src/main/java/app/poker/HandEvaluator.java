/*
 * Ranks poker hands held as arrays of card numbers that index Card.cardValues, and decides whether
 * one hand beats another. evaluateHand sorts the cards and scores the groups of equal rank. For
 * hands without a bigger group, it asks specialHand for a flush, straight or straight flush.
 * compareHands first compares the two type codes; on a tie it builds each madeHand and compares
 * group ranks and kickers, counting the ace highest. The sorts work in place, so callers' arrays
 * come back reordered, and specialHand and isStraight depend on the ascending, aces-last order
 * that sortByRank leaves.
 */
package app.poker;

import app.game.widget.Card;

/**
 * Evaluates poker hands and compares two hands.
 *
 * Hand type codes: 0=HighCard, 1=OnePair, 2=TwoPairs, 3=Three,
 * 4=Straight, 5=Flush, 6=FullHouse, 7=Four, 8=StraightFlush.
 *
 * Card values come from {@link Card}: rank = value%13 + 1 (1=Ace, 2=Two ... 13=King),
 * suit = value/13.
 */
public final class HandEvaluator {

	private static int cardRank(int cardNumber) {
		return Card.cardValues[cardNumber] % 13 + 1;
	}

	private static int cardSuit(int cardNumber) {
		return Card.cardValues[cardNumber] / 13;
	}

	/**
	 * Selection sort by ascending rank that moves every ace to the end, working in place; for
	 * example, 5, A, K comes out as 5, K, A. The returned array is the argument itself.
	 */
	public static int[] sortByRank(int[] cards) {
		int n = cards.length;
		for (int i = 0; i < n - 1; i++) {
			int min = i;
			for (int j = i + 1; j < n; j++) {
				if ((cardRank(cards[j]) < cardRank(cards[min]) || cardRank(cards[min]) == 1) && cardRank(cards[j]) != 1) {
					min = j;
				}
			}
			int temp = cards[i];
			cards[i] = cards[min];
			cards[min] = temp;
		}
		return cards;
	}

	/**
	 * Copies a and then b into a new array, treating a null side as empty; two nulls give a
	 * length-0 array.
	 */
	public static int[] mergeArrays(int[] a, int[] b) {
		int[] result;
		if (a == null && b == null) {
			result = new int[0];
		} else if (a == null) {
			result = new int[b.length];
			for (int i = 0; i < b.length; i++) result[i] = b[i];
		} else if (b == null) {
			result = new int[a.length];
			for (int i = 0; i < a.length; i++) result[i] = a[i];
		} else {
			result = new int[a.length + b.length];
			for (int i = 0; i < a.length; i++) result[i] = a[i];
			for (int i = 0; i < b.length; i++) result[a.length + i] = b[i];
		}
		return result;
	}

	/**
	 * Returns a type code from the class table. The cards are sorted first, so equal ranks sit
	 * side by side and each run of equal ranks adds to a single pairCount slot.
	 */
	public static int evaluateHand(int[] cards) {
		int hand = 1;
		cards = sortByRank(cards);
		// score per group of equal ranks: pair = 1, three of a kind = 6, four of a kind = 20
		int[] pairCount = {0, 0, 0};
		int matchRank = -1;
		boolean hasPair = false;
		int group = 0;
		// A run of two scores 1, a run of three scores 1+5 = 6, and a run of four scores 6+14 =
		// 20. The group index moves to the next slot only after a run that scored has ended.
		for (int i = 0; i < cards.length; i++) {
			if (matchRank == -1) {
				matchRank = cards[i];
			} else if (cardRank(matchRank) == cardRank(cards[i])) {
				if (pairCount[group] == 1) pairCount[group] += 5;
				else if (pairCount[group] == 6) pairCount[group] += 14;
				else pairCount[group]++;
				hasPair = true;
			} else {
				matchRank = cards[i];
				if (hasPair) {
					group++;
					hasPair = false;
				}
			}
		}
		// Example: A A K K 7 7 2 sorts to 2 7 7 K K A A and fills all three slots with 1, for a
		// total of 3, which gives two pair (2) unless specialHand finds a flush or straight. K K K
		// 9 9 gives 6+1 = 7, a full house.
		int total = pairCount[0] + pairCount[1] + pairCount[2];
		int special;
		if (total <= 0) {
			hand = specialHand(cards);
		} else if (total > 0 && total < 2) {
			special = specialHand(cards);
			if (special != 0) hand = special;
		} else if (1 < total && total < 4) {
			hand = specialHand(cards);
			if (hand == 0) hand = 2;
		} else if (total == 6) {
			hand = specialHand(cards);
			if (hand == 0) hand = 3;
		} else if (6 < total && total < 13) {
			hand = 6;
		} else {
			hand = 7;
		}
		return hand;
	}

	/**
	 * Returns true only when my beats other; an exact tie gives false. Each evaluateHand call
	 * re-sorts both arrays in place.
	 */
	public static boolean compareHands(int[] my, int[] other) {
		int type = 0;
		boolean win = false;
		if (evaluateHand(my) > evaluateHand(other)) {
			win = true;
		} else if (evaluateHand(my) < evaluateHand(other)) {
			win = false;
		} else if (evaluateHand(my) == 0 || evaluateHand(my) == 5) {
			int[] s1 = madeHand(my);
			int[] s2 = madeHand(other);
			win = compareKickers(s1, s2);
		} else {
			int[] s1;
			int[] s2;
			int r1;
			// For a pair, three of a kind and four of a kind, the first adjacent equal ranks in
			// the made hand are the group, because madeHand puts the group first. An ace (rank 1)
			// beats any other rank, and equal groups fall through to the kickers.
			if (evaluateHand(my) == 1 || evaluateHand(my) == 3 || evaluateHand(my) == 7) {
				s1 = madeHand(my);
				s2 = madeHand(other);
				type = 0;
				for (int i = 0; i < s1.length - 1; i++) {
					if (cardRank(s1[i]) == cardRank(s1[i + 1])) {
						type = cardRank(s1[i]);
						break;
					}
				}
				r1 = 0;
				for (int i = 0; i < s2.length - 1; i++) {
					if (cardRank(s2[i]) == cardRank(s2[i + 1])) {
						r1 = cardRank(s2[i]);
						break;
					}
				}
				if ((type > r1 && r1 != 1) || (type == 1 && r1 != 1)) {
					win = true;
				} else if ((type < r1 && type != 1) || (r1 == 1 && type != 1)) {
					win = false;
				} else {
					win = compareKickers(s1, s2);
				}
			} else if (evaluateHand(my) == 6) {
				s1 = madeHand(my);
				s2 = madeHand(other);
				type = 0;
				// For a full house, the first three equal ranks in a row are the trips. The pair
				// is only compared, through compareKickers, when the trips match.
				for (int i = 0; i < s1.length - 2; i++) {
					if (cardRank(s1[i]) == cardRank(s1[i + 1]) && cardRank(s1[i + 1]) == cardRank(s1[i + 2])) {
						type = cardRank(s1[i]);
						break;
					}
				}
				r1 = 0;
				for (int i = 0; i < s2.length - 2; i++) {
					if (cardRank(s2[i]) == cardRank(s2[i + 1]) && cardRank(s2[i + 1]) == cardRank(s2[i + 2])) {
						r1 = cardRank(s2[i]);
						break;
					}
				}
				if ((type > r1 && r1 != 1) || (type == 1 && r1 != 1)) {
					win = true;
				} else if ((type < r1 && type != 1) || (r1 == 1 && type != 1)) {
					win = false;
				} else {
					win = compareKickers(s1, s2);
				}
			} else if (evaluateHand(my) == 4 || evaluateHand(my) == 8) {
				// For straights, an ace-high run (A then K) wins unless both runs are ace-high,
				// which is a tie. A run led by A then 5 loses to any other run, and two such runs
				// tie. Otherwise compareKickers compares the runs card by card.
				s1 = madeHand(my);
				s2 = madeHand(other);
				if (cardRank(s1[0]) == 1 && cardRank(s1[1]) == 2) {
					win = false;
				} else if (cardRank(s1[0]) == 1 && cardRank(s1[1]) == 13) {
					if (cardRank(s2[0]) == 1 && cardRank(s2[1]) == 13) {
						win = false;
					} else {
						win = true;
					}
				} else if (cardRank(s2[0]) == 1 && cardRank(s2[1]) == 5) {
					if (cardRank(s1[0]) == 1 && cardRank(s1[1]) == 5) {
						win = false;
					} else {
						win = true;
					}
				} else if ((cardRank(s1[0]) == 1 && cardRank(s1[1]) == 5) || (cardRank(s2[0]) == 1 && cardRank(s2[1]) == 13)) {
					win = false;
				} else {
					win = compareKickers(s1, s2);
				}
			} else if (evaluateHand(my) == 2) {
				// The first pair in descending order is the highest one. Equal pairs fall back to
				// the second pair and then the kicker.
				s1 = madeHand(my);
				s2 = madeHand(other);
				type = -1;
				for (int i = 0; i < s1.length - 1; i++) {
					if (cardRank(s1[i]) == cardRank(s1[i + 1])) {
						type = cardRank(s1[i]);
						break;
					}
				}
				r1 = -1;
				for (int i = 0; i < s2.length - 1; i++) {
					if (cardRank(s2[i]) == cardRank(s2[i + 1])) {
						r1 = cardRank(s2[i]);
						break;
					}
				}
				if ((type > r1 && r1 != 1) || (type == 1 && r1 != 1)) {
					win = true;
				} else if ((type < r1 && type != 1) || (r1 == 1 && type != 1)) {
					win = false;
				} else {
					win = compareKickers(s1, s2);
				}
			}
		}
		return win;
	}

	/**
	 * Walks both lists in step over the shorter length, and the first position whose ranks differ
	 * decides the result, with an ace above any other rank. If the ranks are identical throughout,
	 * the result is false.
	 */
	private static boolean compareKickers(int[] my, int[] other) {
		boolean win = false;
		if (my.length > other.length) {
			for (int i = 0; i < other.length; i++) {
				if ((cardRank(my[i]) > cardRank(other[i]) && cardRank(other[i]) != 1) || (cardRank(my[i]) == 1 && cardRank(other[i]) != 1)) {
					win = true;
					break;
				}
				if ((cardRank(my[i]) < cardRank(other[i]) && cardRank(my[i]) != 1) || (cardRank(other[i]) == 1 && cardRank(my[i]) != 1)) {
					break;
				}
			}
		} else {
			for (int i = 0; i < my.length; i++) {
				if ((cardRank(my[i]) > cardRank(other[i]) && cardRank(other[i]) != 1) || (cardRank(my[i]) == 1 && cardRank(other[i]) != 1)) {
					win = true;
					break;
				}
				if ((cardRank(my[i]) < cardRank(other[i]) && cardRank(my[i]) != 1) || (cardRank(other[i]) == 1 && cardRank(my[i]) != 1)) {
					win = false;
					break;
				}
			}
		}
		return win;
	}

	/**
	 * Selection sort, descending with aces first, working in place; for example, 5, A, K becomes
	 * A, K, 5. Among equal ranks it picks the later card.
	 */
	private static int[] sortKickers(int[] cards) {
		int n = cards.length;
		for (int i = 0; i < n - 1; i++) {
			int max = i;
			for (int j = i + 1; j < n; j++) {
				if ((cardRank(cards[j]) >= cardRank(cards[max]) && cardRank(cards[max]) != 1) || cardRank(cards[j]) == 1) {
					max = j;
				}
			}
			int temp = cards[i];
			cards[i] = cards[max];
			cards[max] = temp;
		}
		return cards;
	}

	/**
	 * The cards that make the hand, in the order compareKickers reads them: a straight's five from
	 * its top (A-2-3-4-5 as A, 5, 4, 3, 2), the five highest of a flush's suit, else the biggest
	 * group first, a higher rank before a lower one of the same size, then the highest cards left,
	 * five cards in all (fewer in a shorter hand). Re-sorts cards in place, as evaluateHand does.
	 */
	private static int[] madeHand(int[] cards) {
		int type = evaluateHand(cards);
		cards = sortKickers(cards);
		// When a suit holds five or more cards, only that suit's cards go on, still in descending
		// order.
		if (type == 5 || type == 8) {
			for (int suit = 0; suit < 4; suit++) {
				int[] suited = new int[0];
				for (int c : cards) if (cardSuit(c) == suit) suited = IntArrays.append(suited, c);
				if (suited.length > 4) cards = suited;
			}
		}
		if (type == 4 || type == 8) {
			// tops from the ace (14) down to the five; rank 1 is the ace at either end
			for (int top = 14; top >= 5; top--) {
				int[] run = new int[0];
				for (int r = top; r > top - 5; r--) {
					for (int c : cards) {
						if (cardRank(c) == (r == 14 ? 1 : r)) {
							run = IntArrays.append(run, c);
							break;
						}
					}
				}
				// The first complete run found from the top is returned, so an ace-high straight
				// is preferred over a lower one in the same cards.
				if (run.length == 5) return sortKickers(run);
			}
		}
		// Group sizes to take in turn for each hand type. Any other type, such as high card or
		// flush, takes five singles.
		int[] sizes = type == 7 ? new int[] {4, 1} : type == 6 ? new int[] {3, 2} : type == 3 ? new int[] {3, 1, 1}
				: type == 2 ? new int[] {2, 2, 1} : type == 1 ? new int[] {2, 1, 1, 1} : new int[] {1, 1, 1, 1, 1};
		int[] made = new int[0];
		for (int size : sizes) {
			// the highest rank not yet taken that holds size cards; cards of a rank sit together
			for (int i = 0; i < cards.length; i++) {
				int same = 0;
				for (int c : cards) if (cardRank(c) == cardRank(cards[i])) same++;
				boolean taken = false;
				for (int c : made) if (cardRank(c) == cardRank(cards[i])) taken = true;
				if (same >= size && !taken) {
					// Takes size cards starting at i, which relies on sortKickers having put equal
					// ranks next to each other. With K K K 9 9 and sizes 3, 2, the result is K K K
					// 9 9.
					for (int j = i; j < i + size; j++) made = IntArrays.append(made, cards[j]);
					break;
				}
			}
		}
		return made;
	}

	/**
	 * Needs the cards in sortByRank order. A suit with five or more cards gives 5, or 8 when those
	 * suited cards on their own form a straight. Failing that, a straight among all the cards
	 * gives 4, and anything else gives 0.
	 */
	private static int specialHand(int[] cards) {
		int foundSuit = -1;
		int[] numSuits = new int[4];
		for (int i = 0; i < cards.length; i++) {
			int suit = cardSuit(cards[i]);
			switch (suit) {
			case 0:
				numSuits[0]++;
				if (numSuits[0] > 4) foundSuit = 0;
				break;
			case 1:
				numSuits[1]++;
				if (numSuits[1] > 4) foundSuit = 1;
				break;
			case 2:
				numSuits[2]++;
				if (numSuits[2] > 4) foundSuit = 2;
				break;
			case 3:
				numSuits[3]++;
				if (numSuits[3] > 4) foundSuit = 3;
				break;
			}
		}
		int hand;
		if (foundSuit != -1) {
			int[] tempCards = null;
			for (int i = 0; i < cards.length; i++) {
				if (cardSuit(cards[i]) == foundSuit) {
					tempCards = IntArrays.append(tempCards, cards[i]);
				}
			}
			if (isStraight(tempCards) && tempCards.length > 4) hand = 8;
			else hand = 5;
		} else if (isStraight(cards)) hand = 4;
		else hand = 0;
		return hand;
	}

	/**
	 * Walks the ranks in ascending, aces-last order, keeping the current run in str and its last
	 * card in s. After a king, the next rank is the ace. A repeated rank replaces its earlier card
	 * in the run. A gap restarts a run of up to two cards, ends the search for a run of three or
	 * four, and is ignored once five cards are held.
	 */
	private static boolean isStraight(int[] cards) {
		boolean result = false;
		int s = -1;
		int[] str = null;
		for (int i = 0; i < cards.length; i++) {
			if (s == -1) {
				s = cards[i];
				str = IntArrays.append(str, s);
			} else if (i >= 4 && cardRank(s) == 5) {
				if (cardRank(cards[i]) == 1 && cardRank(str[0]) == 2) {
					str = IntArrays.append(str, cards[i]);
				} else if (cardRank(cards[i]) == 6) {
					str = IntArrays.append(str, cards[i]);
					s = cards[i];
				}
			} else {
				int rk = (cardRank(s) == 13) ? 0 : cardRank(s);
				rk++;
				if (rk == cardRank(cards[i])) {
					str = IntArrays.append(str, cards[i]);
					s = cards[i];
				} else if (cardRank(s) == cardRank(cards[i])) {
					boolean rP = false;
					if (str != null) {
						for (int j = 0; j < str.length; j++) {
							if (str[j] == s) {
								rP = true;
								break;
							}
						}
					}
					if (rP) {
						int[] str2 = new int[str.length - 1];
						int k = 0;
						for (int j = 0; j < str.length; j++) {
							if (s != str[j]) {
								str2[k] = str[j];
								k++;
							}
						}
						str = str2;
					}
					str = IntArrays.append(str, cards[i]);
					s = cards[i];
				} else if (str.length <= 2) {
					str = IntArrays.append(null, cards[i]);
					s = cards[i];
				} else if (str.length < 5) {
					break;
				}
			}
		}
		result = str.length >= 5;
		return result;
	}
}
