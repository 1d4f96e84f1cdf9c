/*
 * Finds which cards in a hand can answer a played combination, returning positions in the hand
 * rather than card codes. classifyHand assigns a pattern code from card count, equal ranks and
 * runs. findSequenceFromIndex classifies the table cards and grows a combination around one chosen
 * hand card. findBeatingCombo classifies the table cards and lists every hand position that could
 * take part in an answer. beats settles whether one pattern tops another. Most scans compare
 * neighbours only, so they rely on the caller passing each array with equal values next to each
 * other in rising order.
 */
package app.poker;

import app.game.widget.Card;
import app.game.player.PlayerSeat;

public final class SetDetector
{

	/**
	 * Maps a card code through Card.cardValues and folds it to 1..13, so four codes whose table
	 * values differ by a multiple of 13 share a rank.
	 */
	public static int getRank( int card )
	{
		return Card.cardValues[card] % 13 + 1;
	}
	
	/**
	 * Codes returned: 0 none, 1 single card of rank 2, 2 pair, 10 pair of rank 2, 3 three of a
	 * rank, 4 run, 6 four of a rank, 5 three pairs among six cards, 7 four pairs among eight;
	 * lengths above 11 give 0.
	 */
	private static int classifyHand( int[] cards )
	{
		switch ( cards.length )
		{
			case 0:
				return 0;
			case 1:
				return getRank( cards[0] ) == 2 ? 1 : 0;
				
			case 2:
				boolean isSameRank = getRank( cards[0] ) == getRank( cards[1] );
				if ( isSameRank ) return getRank( cards[0] ) == 2 ? 10 : 2;
				return 0;
				
			case 3:
				// For three and four cards, a run result overrides equal ranks, because type is
				// reassigned after the same-rank check.
				isSameRank = getRank( cards[0] ) == getRank( cards[1] ) &&
						getRank( cards[1] ) == getRank( cards[2] );
				boolean isConsecutive = isConsecutive( cards );
				
				int type = isSameRank ? 3 : 0;
				if ( isConsecutive ) type = 4;
				return type;
			case 4:
				isSameRank = true;
				for ( int i = 0; i < cards.length - 1; i++ )
				{
				    if ( getRank( cards[i] ) != getRank( cards[i + 1] ) )
				    {
				        isSameRank = false;
				        break;
				    }
				}
				isConsecutive = isConsecutive( cards );
				type = 0;
				
				if ( isSameRank ) type = 6;
				if ( isConsecutive ) type = 4;
				return type;
				
			case 5:
				isConsecutive = isConsecutive( cards );
				
				type = 0;
				if ( isConsecutive ) type = 4;
				return type;
				
			case 6:
				// Collects each distinct rank that appears on two adjacent cards; for ranks
				// 4,4,7,7,9,9 this gives {4,7,9}, length 3, so type 5.
				int[] sameRank = null;
				for ( int i = 0; i < cards.length - 1; i++ )
				{
				    if ( getRank( cards[i] ) == getRank( cards[i + 1] ) &&
				            !containsValue( sameRank, getRank( cards[i] ) ) )
				    {
				        sameRank = IntArrays.append( sameRank, getRank( cards[i] ) );
				    }
				}
				
				// Three equal adjacent ranks, as in 4,4,4,7,7,9, add only one entry, so the count
				// stays below 3 and the hand is not type 5.
				isSameRank = sameRank != null && sameRank.length == 3 ? true : false;
				isConsecutive = isConsecutive( cards );
				
				type = 0;
				if ( isSameRank ) type = 5;
				if ( isConsecutive ) type = 4;
				return type;
				
			case 7:
				isConsecutive = isConsecutive( cards );
				
				type = 0;
				if ( isConsecutive ) type = 4;
				return type;
				
			case 8:
				sameRank = null;
				for ( int i = 0; i < cards.length - 1; i++ )
				{
				    if ( getRank( cards[i] ) == getRank( cards[i + 1] ) &&
				            !containsValue( sameRank, getRank( cards[i] ) ) )
				    {
				        sameRank = IntArrays.append( sameRank, getRank( cards[i] ) );
				    }
				}
				
				isSameRank = sameRank != null && sameRank.length == 4 ? true : false;
				isConsecutive = isConsecutive( cards );
				
				type = 0;
				if ( isSameRank ) type = 7;
				if ( isConsecutive ) type = 4;
				return type;
				
			case 9:
				isConsecutive = isConsecutive( cards );
				
				type = 0;
				if ( isConsecutive ) type = 4;
				return type;
				
			case 10:
				isConsecutive = isConsecutive( cards );
				
				type = 0;
				if ( isConsecutive ) type = 4;
				return type;
				
			case 11:
				isConsecutive = isConsecutive( cards );
				
				type = 0;
				if ( isConsecutive ) type = 4;
				return type;
				
		}
		// Reached only for lengths above 11.
		return 0;
	}
	
	/**
	 * Linear search; a null array counts as empty, which lets callers start their IntArrays.append
	 * accumulators at null.
	 */
	private static boolean containsValue(int[] array, int value)
	{
	    if ( array == null ) return false;
	    boolean result = false;
	    
	    for ( int i = 0; i < array.length; i++ )
	    {
	        if ( array[i] == value ) 
	        {
	            result = true;
	            break;
	        }
	    }
	    return result;
	}
	
	/**
	 * Here currentCards is the player's hand and cards is the table combination; index is the hand
	 * card the answer must contain. Any exception during the search yields null instead of
	 * propagating.
	 */
	public static int[] findSequenceFromIndex ( int index, int[] currentCards, int[] cards )
	{
		
		int[] result = null;
		try {
			int type = 0;
			type = classifyHand ( cards );

			
			switch ( type )
			{
				case 0:
					
					break;
				// A lone rank-2 card is answered by four cards of the same rank as the chosen one,
				// through findQuad.
				case 1: // ONE SINGLE CARD
					result = findQuad( index, currentCards, cards );
					break;
				case 2:
					// if no cards
					if ( currentCards == null || currentCards.length < 2 ) break;
					
					// find a pair with the held card that beats cards
					int holdCard = currentCards[index];
					// The chosen card alone, extended below with a neighbour to form a two-card
					// candidate for beats.
					int[] freeCard = { holdCard };
					
					int foundIndex = -1;
					
					// check neighbor free cards
					if ( index + 1 <= currentCards.length && index - 1 >= currentCards.length )
					{
						if ( getRank( currentCards[index + 1] ) == currentCards[index] )
						{
							if ( beats( IntArrays.append( freeCard, currentCards[index + 1] ), cards ) ) foundIndex = index + 1;
						}
						else if ( getRank( currentCards[index - 1] ) == currentCards[index] && beats( IntArrays.append( freeCard, currentCards[index - 1] ), cards ) )
							foundIndex = index - 1;
					}
					
					// Takes the left neighbour when it shares the chosen card's rank, otherwise
					// the right one; the result holds only that partner's index, not index itself.
					int freePairCardIndex = -1;
					
					// check free cards neighbor
					if ( index - 1 >= 0 && getRank( currentCards[index - 1] ) == getRank( currentCards[index] ) ) 
						freePairCardIndex = index - 1;
					if ( index + 1 <= currentCards.length - 1 && getRank( currentCards[index + 1] ) == getRank( currentCards[index] ) && freePairCardIndex == -1 ) 
						freePairCardIndex = index + 1;
					
					if ( freePairCardIndex != -1 && beats( IntArrays.append( freeCard, currentCards[freePairCardIndex] ), cards ) ) foundIndex = freePairCardIndex;
					
					result = foundIndex != -1 ? new int[] { foundIndex } : null;
					
					break;
					
				case 3:
					result = findTriple( index, currentCards, cards );
					
					break;
				case 4:
					result = findStraight( index, currentCards, cards );
					
					break;
				// Types 5, 7 and 10 match no case and leave result null.
				case 6: // bombs
					result = findQuad( index, currentCards, cards );
			}
			
		} catch (Exception e) { result = null; }
		return result;
	}
	
	/**
	 * Here currentCards is the table combination and cards is the hand; the returned values are
	 * hand indexes. A hand shorter than the table combination returns null at once.
	 */
	public static int[] findBeatingCombo(int[] currentCards, int[] cards)
	{
		// smaller or equal amount cards
		if ( cards.length < currentCards.length ) return null;
		int[] result = null;
		
		try
		{
			// Exceptions are printed and turn the answer into null.
			int type = classifyHand( currentCards );
			
			switch ( type )
			{
				case 0: // Sai luat
					result = null;
					
					// Every hand position whose decoded value exceeds that of the first table card
					// is offered.
					for ( int i = 0; i < cards.length; i++)
					{
						if ( IntArrays.decode( cards[i])[1] > IntArrays.decode( currentCards[0] )[1] )
							result = IntArrays.append( result, i );
					}
					return result;
					
				case 1: // single 2, answered by four of a kind
					result = findBombs( cards, currentCards );
					return result;
					
				case 2: // Doi
					result = null;
					// Both cards of each adjacent equal pair above the table pair's second card
					// are added once each, so overlapping pairs in 5,5,5 give indexes 0,1,2 with
					// no repeats.
					for ( int i = 0; i < cards.length - 1; i++ )
					{
						if ( IntArrays.decode( cards[i])[1] == IntArrays.decode( cards[i + 1])[1] &&
								IntArrays.decode( cards[i + 1])[1] > IntArrays.decode( currentCards[1] )[1] ) 
						{
							if ( !containsValue( result, i ) ) result = IntArrays.append( result, i );
							if ( !containsValue( result, i + 1 ) ) result = IntArrays.append( result, i + 1 );
						}
					}
					return result;
					
				case 3: // Bo Ba
					result = null;
					// Same as the pair scan with a window of three, compared against the table
					// triple's third card.
					for ( int i = 0; i < cards.length - 2; i++)
					{
						if ( IntArrays.decode( cards[i])[1] == IntArrays.decode( cards[i + 1])[1] &&
								IntArrays.decode( cards[i])[1] == IntArrays.decode( cards[i + 2])[1] &&
								IntArrays.decode( cards[i + 2])[1] > IntArrays.decode( currentCards[ 2 ] )[1] ) 
						{
							if ( !containsValue( result, i ) ) result = IntArrays.append( result, i );
							if ( !containsValue( result, i + 1 ) ) result = IntArrays.append( result, i + 1 );
							if ( !containsValue( result, i + 2 ) ) result = IntArrays.append( result, i + 2 );
						}
					}
					return result;
					
				case 4: // Sanh
					// The plain search runs first; its indexes come before those of the rotated
					// search when both are merged.
					int[] result1 = findRunAbove( cards, currentCards, false );
					
					// When the table run starts at a decoded value of 11 or 12, codes are rotated
					// so it can be searched again as a low run.
					if ( IntArrays.decode( currentCards[0] )[1] == 11 || IntArrays.decode( currentCards[0] )[1] == 12 )
					{
						 System.out.println("sanh xam===============");
						 // Codes with a remainder of 11 or 12 modulo 13 drop by 11 and the rest
						 // rise by 2; for example 24 becomes 13, 25 becomes 14 and 10 becomes 12.
						 int[] convertCards = new int[cards.length];
						 int[] convertCurrentCards = new int[currentCards.length];
						 
						 // rotate each block of 13 codes so that its last two codes come first
						 for ( int i = 0; i < cards.length; i++ )
						 {
							 if ( cards[i] == 11 || cards[i] == 24 || cards[i] == 37 || cards[i] == 50 ) // cards[i] % 13 == 11
								 convertCards[i] = cards[i] - 11;
							 else if (cards[i] == 12 || cards[i] == 25 || cards[i] == 38 || cards[i] == 51) // cards[i] % 13 == 12 
								 convertCards[i] = cards[i] - 11;
							 else convertCards[i] = cards[i] + 2;
						 }
						 
						 // Both rotated arrays pass through PlayerSeat.normalize before
						 // findRunAbove, whose neighbour scans need them in order.
						 convertCards = PlayerSeat.normalize(convertCards);
						 
						 for ( int i = 0; i < currentCards.length; i++ )
						 {
							 if ( currentCards[i] == 11 || currentCards[i] == 24 || currentCards[i] == 37 || currentCards[i] == 50 ) // currentCards[i] % 13 == 11
								 convertCurrentCards[i] = currentCards[i] - 11;
							 else if (currentCards[i] == 12 || currentCards[i] == 25 || currentCards[i] == 38 || currentCards[i] == 51) // currentCards[i] % 13 == 12 
								 convertCurrentCards[i] = currentCards[i] - 11;
							 else convertCurrentCards[i] = currentCards[i] + 2;
						 }
						 
						 // The flag makes findRunAbove skip start cards decoding to 12.
						 int[] runConvertCurrentCards = findRunAbove( convertCards, PlayerSeat.normalize( convertCurrentCards ), true );
						 
						 if ( runConvertCurrentCards != null )
						 {
							 // rotate back to the original codes
							 for ( int i = 0; i < runConvertCurrentCards.length; i++ )
							 {
								 // Reverses the rotation: codes with remainder 0 or 1 modulo 13
								 // rise by 11, the rest drop by 2, so 13 becomes 24 and 12 becomes
								 // 10.
								 if ( convertCards[runConvertCurrentCards[i]] == 0 ||
										 convertCards[runConvertCurrentCards[i]] == 13 ||
										 convertCards[runConvertCurrentCards[i]] == 26 ||
										 convertCards[runConvertCurrentCards[i]] == 39 ) // % 13 == 0
									 runConvertCurrentCards[i] = convertCards[runConvertCurrentCards[i]] + 11;
								 else if ( convertCards[runConvertCurrentCards[i]] == 1 ||
										 convertCards[runConvertCurrentCards[i]] == 14 ||
										 convertCards[runConvertCurrentCards[i]] == 27 ||
										 convertCards[runConvertCurrentCards[i]] == 40 ) //  % 13 == 1
									 runConvertCurrentCards[i] = convertCards[runConvertCurrentCards[i]] + 11;
								 else
									 runConvertCurrentCards[i] = convertCards[runConvertCurrentCards[i]] - 2;
							 }
							 
							 // all cards in range in original list -> re-map to original
							 result = null;
							 for ( int i = 0; i < runConvertCurrentCards.length; i++ )
							 {
								 for ( int j = 0; j < cards.length; j++ )
									 if ( runConvertCurrentCards[i] == cards[j] )
									 {
										 result = IntArrays.append( result , j );
										 break;
									 }
							 }
						 }
						 else
							 result = null;
					}
					else result = null;
					// Null only when both searches found nothing; otherwise the plain result and
					// then the rotated one.
					if ( result1 == null && result == null ) return null;
					else if ( result1 != null )
					{
						if ( result == null ) result = result1;
						else
						{
							int[] total = null;
							for ( int i = 0; i < result1.length; i++)
								total = IntArrays.append( total, result1[i]);
							for ( int i = 0; i < result.length; i++)
								total = IntArrays.append( total, result[i]);
							result = total;
						}
					}
					
					return result;
				// Three pairs on the table are never answered here.
				case 5: // three pairs
					result = null;
					return result;
				case 6: // four of a kind
					result = findBombs( cards, currentCards );
					return result;
			}
			
		} catch (Exception e) { e.printStackTrace(); result = null; }
		
		return result;
	}
	
	/**
	 * Walks the hand from its top card downward, starting a run at each card that decodes above
	 * the table run's last card and stopping the outer loop at the first that does not. Indexes of
	 * every completed run are concatenated.
	 */
	private static int[] findRunAbove( int[] cards, int[] currentCards, boolean excludeA )
	{
		
		int quantityOfCurrentCard = currentCards.length;
		//Giữ index của biến nằm trong [currentCards lớn dần]
		int holdIndex = quantityOfCurrentCard - 1;

		// Giữ index của biến nằm trong [cards nhắm đến từ cuối về đầu
		int inspectingIndex = cards.length - 1;
		
		int[] result = null;
		
		// The lower bound keeps enough cards below the start for a run as long as the table one.
		for ( ; inspectingIndex >= holdIndex; inspectingIndex-- )
		{
		    if ( excludeA && IntArrays.decode( cards[inspectingIndex] )[1] == 12 ) continue;
		    // start a run from a card higher than the last card of currentCards
		    if ( IntArrays.decode( cards[inspectingIndex] )[1] > IntArrays.decode( currentCards[holdIndex]  )[1] )
		    {
		        // Each candidate run is gathered from its start downward; the start's index is
		        // stored first.
		        int[] intermediary = IntArrays.append( null, inspectingIndex );
		        int currentCard = cards[inspectingIndex]; //Card hiện tại sẽ là card thứ i trong card2
		        int count = 1;
		        int lowestRunCard = currentCard;
		        
		        // Example with decoded table values 3,4,5 and hand 3,4,5,6,7: starting at 7 gives
		        // indexes 4,3,2, starting at 6 gives 3,2,1, and 5 ends the scan, so the result is
		        // 4,3,2,3,2,1.
		        for ( int k = inspectingIndex - 1; k >= 0; k-- )
		        {
		            if ( IntArrays.decode( cards[k] )[1]  == IntArrays.decode( currentCard )[1] )
		            {
		                continue;
		            }
		            else
		            {
		                // Stops on a gap of two or more, on a value not above the table run's
		                // lowest card, or once the run is long enough and the card differs from
		                // its lowest member.
		                if ( IntArrays.decode( cards[k + 1] )[1] - IntArrays.decode( cards[k] )[1]  >= 2 
		                        || IntArrays.decode( cards[k] )[1] <= IntArrays.decode( currentCards[0] )[1]
		                        || count == currentCards.length
		                        && IntArrays.decode( cards[k] )[1] != IntArrays.decode( lowestRunCard )[1]) break;
		                
		                if ( IntArrays.decode( cards[k + 1] )[1] - IntArrays.decode( cards[k] )[1]  == 1 )
		                {
		                    count++;
		                    intermediary = IntArrays.append( intermediary, k );
		                    // Records the lowest card once the length is met, so later duplicates
		                    // of that value are still collected by the step-of-zero branch.
		                    if ( count == currentCards.length ) lowestRunCard = cards[k];
		                }
		                
		                if ( IntArrays.decode( cards[k + 1] )[1] - IntArrays.decode( cards[k] )[1]  == 0 )
		                {
		                    intermediary = IntArrays.append( intermediary, k );
		                }
		                
		            }
		        }
		        // Runs shorter than the table run are dropped.
		        if ( count == currentCards.length )
		        {
		            for ( int l = 0; l < intermediary.length; l++ )
		            {
		                result = IntArrays.append( result, intermediary[l] );
		            }
		        }
		        
		    }
		    else break;
		}
		return result;
	}
	
	/**
	 * Each adjacent pair passes if it steps from rank 13 to 1, rises by one, if the second card is
	 * one below the first card of the array, or if the following pair rises by one. Arrays of zero
	 * or one card pass.
	 */
	private static boolean isConsecutive( int[] cards )
	{
		boolean isConsecutive = true;
		for (int i = 0; i < cards.length - 1; i++)
		{
			if (( getRank( cards[i]) == 13 &&
					getRank( cards[i + 1]) == 1) ||
					getRank( cards[i])  + 1 == getRank( cards[i + 1] ) || getRank( cards[i + 1] ) == getRank( cards[0] ) - 1 || 
					( ( i < cards.length - 2 ) && getRank( cards[i + 1] ) + 1 == getRank( cards[i + 2] )))
					isConsecutive = true;
			else
			{
				isConsecutive = false;
				break;
			}
		}
		return isConsecutive;
	}
	
	/**
	 * Returns whether pattern1 tops pattern2; both are card codes with the highest card last.
	 */
	private static boolean beats( int[] pattern1, int[] pattern2 )
	{
		boolean result = true;
		int type2 = classifyHand( pattern2 );
		// Different sizes win only as listed: against a single rank-2 card, types 5, 6 or 7;
		// against a pair of rank 2 or three pairs, types 6 or 7; against four of a rank, type 7.
		if ( pattern1.length != pattern2.length )
		{
			int type1 = classifyHand( pattern1 );
			
			// different sizes: only these combinations beat
			if ( type2 == 1 && ( type1 == 5 || type1 == 6 || type1 == 7 ) ) return true;
			if ( type2 == 10 && ( type1 == 6 || type1 == 7 ) ) return true;
			if ( type2 == 5 && ( type1 == 6 || type1 == 7 ) ) return true;
			if ( type2 == 6 && ( type1 == 7 ) ) return true;
			
			return false;
		}
		
		// check highest ranks
		if ( getRank( pattern1[ pattern1.length - 1 ] ) == getRank( pattern2[ pattern2.length - 1 ] ) && pattern1[ pattern1.length - 1 ] <= pattern2[ pattern2.length - 1 ] ) // Nếu có dãy card = nhau, card cuối trong cards1 phải > card cuối trong cards2
		    return false;
		
		// With equal top ranks already settled by card code, a one- or two-card pattern led by
		// rank 2 wins.
		if ( pattern1.length == 2 || pattern1.length == 1 )
			if ( getRank ( pattern1[0] )  == 2 ) return result;
		
		if ( pattern2.length == 2 || pattern2.length == 1 )
			if ( getRank ( pattern2[0] )  == 2 ) return false;
		
		// A pattern topped by rank 1 wins against anything not decided above. Otherwise it loses
		// to a rank-1 top or to a top rank that is not lower; for example top rank 13 against 12
		// wins.
		if ( getRank( pattern1[pattern1.length - 1] )  != 1 ) // if pattern1 doesn't include A
		{
			// if patern2 has A, then false
			if ( getRank( pattern2[pattern2.length - 1] ) == 1 ) return false;
			else if ( getRank( pattern1[pattern1.length - 1] ) <= getRank( pattern2[pattern2.length - 1] )  || getRank( pattern2[pattern2.length - 1] ) == 1 ) // if pattern1 is not higher than pattern2
				return false;
		}
		
		return result;
	}
	
	/**
	 * Takes the first three hand cards sharing the chosen card's rank, the chosen card included,
	 * and returns their indexes only if they beat cards.
	 */
	public static int[] findTriple( int index, int[] currentCards, int[] cards )
	{
		int[] result = null;
		if ( currentCards == null || currentCards.length < 3 ) return null;
		
		int[] tripleOfCurrentCards = null;
		int[] tripleOfCurrentCardsIndex = null;
		// The scan stops at the third match, so with four cards of the rank the last is never
		// used.
		for ( int i = 0; i < currentCards.length; i++ )
		{
			if ( getRank( currentCards[i] ) == getRank( currentCards[index] ) )
			{
				tripleOfCurrentCardsIndex = IntArrays.append( tripleOfCurrentCardsIndex, i ); // index of a card with the same rank
				tripleOfCurrentCards = IntArrays.append( tripleOfCurrentCards, currentCards[i] ); // value of a card with the same rank
			}
			if ( tripleOfCurrentCardsIndex != null && tripleOfCurrentCardsIndex.length == 3 )
				break;
		}
		
		if ( tripleOfCurrentCardsIndex != null && tripleOfCurrentCardsIndex.length == 3 && beats( tripleOfCurrentCards, cards ) )
		{
			result = tripleOfCurrentCardsIndex;
		}
		return result;
	}
	
	
	/**
	 * The four-card version of findTriple, used both for answering four of a rank and a single
	 * rank-2 card.
	 */
	public static int[] findQuad( int index, int[] currentCards, int[] cards )
	{
		int[] result = null;
		if ( currentCards == null || currentCards.length < 4 ) return null;
		
		int[] quadOfCurrentCards= null;
		int[] quadOfCurrentCardsIndex = null;
		for ( int i = 0; i < currentCards.length; i++ )
		{
			if ( getRank( currentCards[i] ) == getRank( currentCards[index] ) )
			{
				quadOfCurrentCardsIndex = IntArrays.append( quadOfCurrentCardsIndex, i ); // index of a card with the same rank
				quadOfCurrentCards= IntArrays.append( quadOfCurrentCards, currentCards[i] ); // value of a card with the same rank
			}
			if ( quadOfCurrentCardsIndex != null && quadOfCurrentCardsIndex.length == 4 )
				break;
		}
		
		if ( quadOfCurrentCardsIndex != null && quadOfCurrentCardsIndex.length == 4 && beats( quadOfCurrentCards, cards ) )
		{
			result = quadOfCurrentCardsIndex;
		}
		return result;
	}
	
	/**
	 * Counts runs of equal decoded values in the hand; when a fourth equal card is reached, its
	 * four indexes are added top first, as 3,2,1,0 for values 5,5,5,5,9.
	 */
	private static int[] findBombs( int[] cards, int[] currentCards)
	{
		int value1 = -1;
		int value2 = -1;
		int value3 = -1;
		int value4 = -1;
		int[] result = null;
		int count = 1;
		for (int i = 0; i < cards.length - 1; i++)
		{
			if ( IntArrays.decode( cards[i] )[1] == IntArrays.decode( cards[i + 1] )[1] )
			{
				count++;
				// Resetting count after each group of four means a fifth equal card starts a new
				// count.
				if ( count == 4 )
				{
					
					// When currentCards is a single card decoding to 12, any four of a kind qualifies.
					if ( IntArrays.decode( currentCards[0] )[1] == 12 && currentCards.length == 1 ||
							IntArrays.decode( cards[i] )[1] > IntArrays.decode( currentCards[0] )[1] )
					{
						value1 = i + 1;
						value2 = i;
						value3 = i - 1;
						value4 = i - 2;
						
						result = IntArrays.append( result, value1 );
						result = IntArrays.append( result, value2 );
						result = IntArrays.append( result, value3 );
						result = IntArrays.append( result, value4 );
					}
					count = 1;
				}
			}
			else
			{
				count = 1;
			}
		}
		return result;
	}

	/**
	 * Here cards is the hand and currentCards the table run, the reverse of the parameter names
	 * used by findSequenceFromIndex. Rank 1 counts as 14 while building runs.
	 */
	public static int[] findStraight ( int index, int[] cards, int[] currentCards )
	{
		int[] result = null;
		// rule: smaller or equal amount cards
		if ( cards == null || cards.length < currentCards.length ) return null;
		
		// Forward search: collects ranks rising by exactly one from the chosen card, skipping
		// cards that do not fit.
		int length = cards.length;
		int[] straightCards = null; // value of straight
		int[] straightCardsIndex = null; // index of straight
		int lastValue = -1;
		
		//find forward
		for ( int i = index; i < cards.length ; i++ )
		{
			if ( lastValue == -1 )
			{
				lastValue = getRank( cards[i] );
				straightCardsIndex = IntArrays.append( straightCardsIndex, i );
				straightCards = IntArrays.append( straightCards, cards[i] );
				// When the card just taken is the last in the hand, i is set to -1 so the loop
				// resumes at index 0.
				if(i + 1 < length){}
				else i = -1;
				continue;
			}
			
			// an A counts as 14
			int rankValue = getRank( cards[i] ) == 1? 14 : getRank( cards[i] );
			if ( rankValue == lastValue + 1 )
			{
				straightCardsIndex = IntArrays.append( straightCardsIndex, i );
				straightCards = IntArrays.append( straightCards, cards[i] );
				lastValue = (getRank( cards[i] ) == 1)? 14 : getRank( cards[i] );
				if(i + 1 < length){}
				else i = -1;
				if ( straightCardsIndex.length == currentCards.length ) break;
				continue;
			}
		}
		
		// If the forward search fell short, the start card decides what follows: a lower rank
		// other than 1 keeps the partial result, an equal rank with a lower code returns null, and
		// anything else starts a backward search.
		if ( (straightCardsIndex.length == currentCards.length) == false )
		{
			if ( getRank( cards[index] ) < getRank(  currentCards[currentCards.length - 1] ) && getRank( cards[index] ) != 1 ) // check when index is first of player's hand is too small
			{
			}
			else if ( getRank( cards[index] ) == getRank( currentCards[currentCards.length - 1] ) && cards[index] < currentCards[currentCards.length - 1] ) return null;
			else
			{
				// find backward
				lastValue = -1;
				straightCards = null;
				straightCardsIndex = null;
				
				// Backward search: from the chosen card down to index 0, taking ranks that fall by
				// exactly one.
				for (int j = index; j >= 0; j--)
				{
					if ( lastValue == -1 )
					{
						lastValue = getRank( cards[j] );
						if ( lastValue == 1 ) lastValue = 14;
						straightCardsIndex = IntArrays.append( straightCardsIndex, j );
						straightCards = IntArrays.append( straightCards, cards[j] );
					}
					else
					{
						int rankValue = getRank( cards[j] ) == 1? 14 : getRank( cards[j]  );
						if ( rankValue == lastValue - 1 )
						{
							straightCardsIndex = IntArrays.append( straightCardsIndex, j );
							straightCards = IntArrays.append( straightCards, cards[j] );
							lastValue = (getRank( cards[j] ) == 1)? 14 : getRank( cards[j] );
						}
					}
					if ( straightCardsIndex.length == currentCards.length )
						break;
				}
				// the run was gathered downward; put it in rising order, as the forward search leaves it
				straightCards = IntArrays.reversed( straightCards );
				straightCardsIndex = IntArrays.reversed( straightCardsIndex );
			}
		}

		// When the run's top card ties the table run's top rank, its index moves up to as many as
		// three later cards of that rank, so beats sees the highest code; an index past the end is
		// caught and ignored.
		try
		{
			// move the last card to a later card of the same rank
			if ( straightCardsIndex != null && straightCardsIndex.length == currentCards.length && getRank( cards[straightCardsIndex[straightCardsIndex.length - 1]] ) == getRank( currentCards[currentCards.length - 1] ) )
			{
				if ( straightCardsIndex.length < cards.length )
					if ( getRank( cards[straightCardsIndex[straightCardsIndex.length - 1]] ) == getRank( cards[straightCardsIndex[straightCardsIndex.length - 1] + 1] ) )
					{
						straightCardsIndex[straightCardsIndex.length - 1] = straightCardsIndex[straightCardsIndex.length - 1] + 1;
						straightCards[straightCards.length - 1] = cards[straightCardsIndex[straightCardsIndex.length - 1]] ;
					}
						
				if ( straightCardsIndex.length < cards.length )
					if ( getRank( cards[straightCardsIndex[straightCardsIndex.length - 1]] ) == getRank( cards[straightCardsIndex[straightCardsIndex.length - 1] + 1] ) )
					{
						straightCardsIndex[straightCardsIndex.length - 1] = straightCardsIndex[straightCardsIndex.length - 1] + 1;
						straightCards[straightCards.length - 1] = cards[straightCardsIndex[straightCardsIndex.length - 1]] ;
					}
				if ( straightCardsIndex.length < cards.length )
					if ( getRank( cards[straightCardsIndex[straightCardsIndex.length - 1]] ) == getRank( cards[straightCardsIndex[straightCardsIndex.length - 1] + 1] ) )
					{
						straightCardsIndex[straightCardsIndex.length - 1] = straightCardsIndex[straightCardsIndex.length - 1] + 1;
						straightCards[straightCards.length - 1] = cards[straightCardsIndex[straightCardsIndex.length - 1]] ;
					}
			}
		}
		catch ( Exception e )
		{}
		// The indexes are copied only for a full-length run that beats the table run.
		if ( straightCardsIndex != null && straightCardsIndex.length == currentCards.length && beats( straightCards, currentCards ) )
		{
			// A run whose top rank equals the table run's lowest rank is refused.
			if ( getRank( currentCards[0] ) == getRank( cards[straightCardsIndex[straightCardsIndex.length - 1]] ) ) return null;
			result = new int[currentCards.length];
			for ( int i = 0; i < currentCards.length; i++ )
				result[i] = straightCardsIndex[i];
		}

		return result;
	}
}
