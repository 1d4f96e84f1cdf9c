/*
 * Rules engine for Tiến Lên card sets, working on arrays of card ids and returning indexes into a
 * hand. handType classifies a set, beats decides whether one set may be played over another, and
 * the find methods search a hand for cards that answer a target, most of them confirming their
 * pick with beats. findBestMatch builds an answer around the card at one chosen index using
 * rankOf, while findHigherHand scans a whole hand and compares the parts from IntArrays.cardInfo
 * instead. Most scans compare only neighbours, so hands should hold same-rank cards side by side;
 * the class keeps no state of its own.
 */
package app.poker;

import app.game.widget.Card;

/**
 * Every member is static, so nothing here needs an instance.
 */
public final class TienLenEvaluator {

    /**
     * Maps a card id to a rank from 1 to 13 via Card.cardValues; rank 1 is treated as the ace and
     * rank 2 as the two elsewhere in this class. For example, a card value of 14 gives 14 % 13 + 1
     * = 2.
     */
    public static int rankOf(final int cardId ) {
        // The id is used directly as an index into Card.cardValues, so an id outside that array
        // throws ArrayIndexOutOfBoundsException.
        return (Card.cardValues[cardId])%13 + 1;
    }
    
    /**
     * Classifies a set of card ids by size and rank pattern and returns one of the codes listed
     * below, or 0 when no pattern fits. An empty array gives 0 and a null array throws.
     */
    private static int handType(final int[] ids) {

        // 1 single two
        // 2 pair
        // 3 triple
        // 4 series
        // 5 double series
        // 6 square
        // 7 quad series
        // 10 pair of twos
        int type = 0;

        // In every case the straight test runs last and overwrites the earlier result, so a run of
        // consecutive ranks is reported as 4 even when a triple or pair pattern also matched.
        switch (ids.length) {
        // Only a lone two gets a code; any other single card stays 0, and findHigherHand answers
        // such a card with findHigherCards.
        case 1:
            if(rankOf(ids[0]) == 2) {
                type = 1;
            }
            break;
        case 2:
            // Ranks are compared through rankOf, so two cards pair by rank whatever their ids;
            // unequal ranks leave the type at 0.
            boolean isPair = rankOf(ids[0]) == rankOf(ids[1] );
            if (isPair) {
                if (rankOf(ids[0]) == 2) {
                    type = 10;
                } else {
                    type = 2;
                }
            }
            break;
        case 3:
            // Equality is checked only between neighbours, so the ids are expected to arrive
            // grouped by rank.
            boolean isTriple = (rankOf(ids[0]) == rankOf(ids[1]) && rankOf(ids[1]) == rankOf(ids[2]));
            // A triple of twos also gets 3 here; twos get their own codes only as one or two
            // cards.
            type = isTriple ? 3 : 0;
            if(isStraight(ids)) {
                type = 4;
            }
            break;
        case 4:
            // Starts true and turns false at the first neighbour whose rank differs, so four equal
            // ranks give 6.
            boolean isFourOfAKind = true;
            for (int i = 0; i < ids.length - 1; i++) {
                if (rankOf(ids[i]) != rankOf(ids[i+1])) {
                    isFourOfAKind = false;
                    break;
                }
            }
            if (isFourOfAKind) {
                type = 6;
            }
            
            if(isStraight(ids)) {
                type = 4;
            }
            break;
        // Five, seven, and nine to eleven cards can only be a series; any other set of those sizes
        // stays 0.
        case 5:
            if(isStraight(ids)) {
                type = 4;
            }
            break;
        case 6:
            //最多判定3个双头是否相同
            int[] ids2_1 = null;
            // Collects each distinct rank that appears in at least one adjacent equal pair.
            // Exactly three such ranks make a double series; whether those ranks are consecutive
            // is not checked here.
            for (int index = 0; index < ids.length - 1; index++) {
                // For ranks 5,5,6,6,7,7 the equal neighbours sit at indexes 0, 2 and 4, which
                // gives the ranks 5, 6 and 7 and so a double series.
                if (rankOf(ids[index]) == rankOf(ids[index + 1])) {
                    if(!contains(ids2_1, rankOf(ids[index]))){
                        ids2_1 = IntArrays.append(ids2_1,rankOf(ids[index]));
                    }
                }
            }
            // isPair was declared in case 2; all cases of a switch share one block scope, so it is
            // simply reassigned here.
            isPair = ids2_1 != null && ids2_1.length == 3;
            if(isPair) {
                type = 5;
            }
                    
            if(isStraight(ids)) {
                type = 4;
            }
            break;
        case 7:
            if(isStraight(ids)) {
                type = 4;
            }
            break;
        case 8:
            // ids2_2 starts null, which IntArrays.append treats as an empty array.
            int[] ids2_2 = null;
            for (int index = 0; index < ids.length - 1; index++) {
                if (rankOf(ids[index]) == rankOf(ids[index + 1])) {
                    if(!contains(ids2_2, rankOf(ids[index]))){
                        ids2_2 = IntArrays.append(ids2_2, rankOf(ids[index]));
                    }
                }
            }
            // Same scan as the six-card case, but four distinct paired ranks are needed for a quad
            // series.
            isPair = ids2_2 != null && ids2_2.length == 4;
            if (isPair) {
                type = 7;
            }
            if(isStraight(ids)) {
                type = 4;
            }
            break;
        case 9:
            if(isStraight(ids)) {
                type = 4;
            }
            break;
        case 10:
            if(isStraight(ids)) {
                type = 4;
            }
            break;
        case 11:
            if(isStraight(ids)) {
                type = 4;
            }
            break;
            
        // Sets of twelve or more cards land here and stay 0.
        default:
            break;
        }

        return type;
    }

    /**
     * 判断v是否存在于 an 中
     */
    private static boolean contains(int[] an, int v){
        // A null array holds nothing, so it yields false.
        boolean isExsit =false;
        // The loop returns at the first equal entry, so the result is the same however often v
        // appears.
        if(an != null){
            for (int i = 0; i < an.length; i++) {
                if(an[i] == v ){
                    isExsit = true;
                    return isExsit;
                }
            }
            return isExsit;
        }else{
            return isExsit;
        }
    }
    
    /**
     * Returns whether ids1 may be played over ids2. When the sizes differ, only these bomb rules
     * let ids1 win: a single two loses to 5, 6 or 7; a pair of twos and a double series lose to 6
     * or 7; and a square loses to 7. Any other pairing of different sizes returns false.
     */
    public static boolean beats(final int[] ids1, final int[] ids2) {

        // beats starts true, and every rule below can only turn it false, never back.
        boolean beats = true;
        // The type of ids2 is always needed; the type of ids1 is needed only when the sizes
        // differ.
        final int handType2 = handType(ids2);

        if (ids1.length != ids2.length) {
            final int handType1 = handType(ids1);

            // Each bracket is false only for one allowed bomb pairing, and any false bracket keeps
            // beats true. For example, ids2 as a single two (type 1) against ids1 as a six-card
            // double series (type 5) makes the first bracket false, so ids1 wins. A single two
            // against a plain pair (type 2) leaves all four brackets true, so ids1 loses.
            if ((handType2 != 1 || handType1 != 5 && handType1 != 6 && handType1 != 7) &&
                (handType2 != 10 || handType1 != 6 && handType1 != 7) &&
                (handType2 != 5 || handType1 != 6 && handType1 != 7) &&
                (handType2 != 6 || handType1 != 7)) {
                beats = false;
            }
        } else {
            // With equal sizes only the last card of each set decides, and hand types are not
            // compared. On a rank tie the larger id wins, so last ids 30 and 31 of the same rank
            // make ids1 lose.
            if (rankOf(ids1[ids1.length - 1]) == rankOf(ids2[ids2.length - 1]) && ids1[ids1.length - 1] < ids2[ids2.length - 1]) {
                beats = false;
            } else {
                // A single or pair of twos in ids1 wins outright once the tie check has passed.
                // When ids2 is the one holding twos, ids1 loses.
                if (!((ids1.length == 2 || ids1.length == 1) && rankOf(ids1[0]) == 2)) {
                    if (((ids2.length == 2 || ids2.length == 1) && rankOf(ids2[0]) == 2)) {
                        beats = false;
                    } else {
                        // The ace (rank 1) outranks every rank other than the two. For example,
                        // rank 1 against rank 13 leaves beats true, and rank 13 against rank 1
                        // makes it false.
                        if (rankOf(ids1[ids1.length - 1]) != 1) {
                            if (rankOf(ids2[ids2.length - 1]) == 1) {
                                beats = false;
                            } else if (rankOf(ids1[ids1.length - 1]) < rankOf(ids2[ids2.length - 1])|| rankOf(ids2[ids2.length - 1]) == 1) {
                                beats = false;
                            }
                        }
                    }
                }
            }
        }

        return beats;
    }

    /**
     * Looks forward from discardIndex for three or four adjacent pairs whose ranks rise by one,
     * starting at that card's rank. It returns their hand indexes, or null if the card is a two or
     * the hand has fewer than 6 cards. For example, ranks 5,5,6,6,7,7 from discardIndex give six
     * indexes.
     */
    public static int[] findPairRun(final int discardIndex, final int[] hand) {
        // The rank of hand[discardIndex] is read before the length test, so an index outside hand
        // throws even for a short hand.
        if (rankOf(hand[discardIndex]) == 2 || hand.length < 6) {
            return null;
        }
        // rank is the rank the next pair must have; it starts at the chosen card's rank and rises
        // by one after each pair found.
        int rank = rankOf(hand[discardIndex]);
        int[] temp = null;
        
        int index = discardIndex;

        // Only neighbours are paired, so same-rank cards must sit next to each other in hand. A
        // third card of a rank is skipped because rank has already advanced.
        while (index < hand.length - 1) {
            // an ace counts as 14 here
            int currentRank = rankOf(hand[index]) == 1 ? 14 : rankOf(hand[index]);
            int nextRank = rankOf(hand[index + 1]) == 1 ? 14 : rankOf(hand[index + 1]);
            
            // For ranks 5,5,5,6,6,7,7 from index 0, index 0 pairs the 5s, and indexes 1 and 2 are
            // passed over because rank is now 6. Index 3 pairs the 6s and index 5 pairs the 7s, so
            // temp is {0, 1, 3, 4, 5, 6}.
            if (currentRank == rank && nextRank == rank) {
                temp = IntArrays.append(temp, index);
                temp = IntArrays.append(temp, index + 1);
                rank++;
            }
            // index moves on by one even after a pair, so the pair's second card is tested again
            // as a start; it cannot match because rank has already risen.
            ++index;
        }
        // Only 6 or 8 indexes (three or four pairs) count as a run; any other count gives null.
        if (temp != null && (temp.length == 6 || temp.length == 8)) {
            return temp;
        } else {
            return null;
        }
    }
    
    /**
     * Picks hand indexes, starting from the card at start, that can answer target. The search used
     * depends on target's type, with bomb-style fallbacks tried in order. Any exception is
     * swallowed and whatever was found so far is returned, which may be null.
     */
    public static int[] findBestMatch(final int start, final int[] hand, final int[] target) {
        // Stays null when the target's type is 0, since the switch has no case for it, or when
        // every finder tried comes back empty.
        int[] bestMatchIndexes = null;
        
        try{
            // Only the target's type picks the search, so the card at start is not classified
            // first.
            final int handType = handType(target);
            switch (handType) {
                case 1:// single two
                    // A single two is answered first by a run of three or four pairs from start,
                    // then by four cards of start's rank that beat it.
                    bestMatchIndexes = findPairRun(start, hand);
                    if (bestMatchIndexes == null) {
                        bestMatchIndexes = findQuadMatch(start, hand, target);
                    } else if (bestMatchIndexes.length == 0) {
                        bestMatchIndexes = findQuadMatch(start, hand, target);
                    }
                    break;
                case 2:// pair
                    // findAdjacentPair returns a one-element array holding only the partner's
                    // index, not start itself.
                    bestMatchIndexes = findAdjacentPair(start, hand, target);
                    break;
                case 3:// triple
                    bestMatchIndexes = findTripleMatch(start, hand, target);
                    break;
                case 4:// series
                    // findStraightMatch needs a run as long as target that beats it, and it may
                    // walk down from start when the forward run falls short.
                    bestMatchIndexes = findStraightMatch(start, hand, target);
                    break;
                case 5:// double series
                    // findPairRun takes no target, so a three- or four-pair run from start is
                    // accepted without a beats check. Only when it gives null do the four-pair
                    // search and then the square search run.
                    bestMatchIndexes = findPairRun(start, hand);
                    if (bestMatchIndexes == null || bestMatchIndexes.length == 0) {
                        bestMatchIndexes = findDoublePairRun(start, hand, target);
                    }
    
                    if (bestMatchIndexes == null || bestMatchIndexes.length == 0) {
                        bestMatchIndexes = findQuadMatch(start, hand, target);
                    }
                    break;
                case 6:// square
                    // A square is answered by a higher four of start's rank or, failing that, by a
                    // four-pair run.
                    bestMatchIndexes = findQuadMatch(start, hand, target);
                    if(bestMatchIndexes == null || bestMatchIndexes.length == 0){
                        // The fixed id array stands as the hand that the four-pair run must beat.
                        bestMatchIndexes = findDoublePairRun(start, hand, new int[]{0,13, 1,14, 2,15, 3,3});
                    }
                    break;
                case 7: // quad series
                    // Only a four-pair run from start that beats target answers a quad series.
                    bestMatchIndexes = findDoublePairRun(start, hand, target);
                    break;
                case 10: // pair of twos
                    // A two at start answers with the other two. Any other card is tried first as
                    // a four-pair run, then as a square.
                    int rank = rankOf(hand[start]) ;
                    
                    if(rank == 2){
                        // With target a pair of twos, this returns start's partner only if the two
                        // twos together beat target.
                        bestMatchIndexes = findAdjacentPair(start, hand, target);
                    }else {
                        bestMatchIndexes = findDoublePairRun(start, hand, new int[]{0,13, 1,14, 2,15, 3,3});
                        
                        if(bestMatchIndexes == null || bestMatchIndexes.length == 0){
                            bestMatchIndexes = findQuadMatch(start, hand, target);
                        }
                    }
                    break;
            }
        }catch(Exception e){}
        
        return bestMatchIndexes;
    }

    /**
     * True only when every neighbour step rises by exactly one, with king to ace also counting.
     * Arrays of 0 or 1 ids return false.
     */
    private static boolean isStraight(final int[] ids) {
        boolean result = false;
        // The ids are read in the order given; this method does not sort them.
        for(int i = 0; i<ids.length -1 ;i++){
            // a king followed by an ace also counts as consecutive
            if ((rankOf(ids[i]) == 13 && rankOf(ids[i+1]) == 1) || rankOf(ids[i]) + 1 == rankOf(ids[i+1])) {
                result = true;
            }else{
                return result;
            }
        }
        return result;
    }

    /***
     * 寻找3张牌方法
     */
    public static int[] findTripleMatch(final int start, final int[] currentHand, final int[] opponentsHand){
        // Takes the first three cards of start's rank found anywhere in the hand, not only from
        // start onward. They are returned only if they beat opponentsHand.
        int[] matchIndexes = null;
        // A null hand, or one with fewer than three cards, gives null without reading start.
        if(currentHand != null && currentHand.length >= 3){
            int[] temp = null;
            int[] ids = null;
            // ids keeps hand indexes and temp keeps the matching card ids, both in hand order, so
            // beats sees the three cards as the hand holds them.
            for (int i = 0; i < currentHand.length; ++i) {
                if (rankOf(currentHand[i]) == rankOf(currentHand[start]) ) {
                    ids = IntArrays.append(ids, i);
                    temp = IntArrays.append(temp, currentHand[i]);
                }
                // The check after each append stops at exactly three, so a fourth card of that
                // rank is left out.
                if(ids != null && ids.length == 3){
                    break;
                }
            }
            // For sets of equal size, beats looks only at the last id of each, which here is the
            // third card found.
            if(ids != null && ids.length == 3 && beats(temp, opponentsHand)){
                matchIndexes = ids;
            }
        }            
        return matchIndexes;
    }

    /***
     * Finds the indexes in opponentsHand of cards that can beat currentHand.
     */
    public static int[] findHigherHand(final int[] currentHand, final int[] opponentsHand){
        // Returns indexes into opponentsHand and never into currentHand. Results from several
        // finders are concatenated, so indexes can repeat. Any exception is printed and gives
        // null.
        int[] indexes = null;

        // For example, a three-card hand against a five-card set returns null at once, but a
        // four-card hand is searched whatever the set's size.
        if(opponentsHand.length < currentHand.length && opponentsHand.length < 4) {
            return indexes;
        }
        
        try {
            // Type 0 covers every set handType cannot name, ordinary singles included; all such
            // sets go to findHigherCards, which looks only at currentHand[0].
            int handType = handType(currentHand);
            switch (handType) {
            case 0:
                indexes = findHigherCards(opponentsHand, currentHand);
                break;
            case 1:
                // A single two may also be answered by four equal cards or by a run of pairs, and
                // their indexes are appended in that order.
                indexes = findHigherCards(opponentsHand, currentHand);
                indexes = mergeCards(indexes, findSpecialSet(opponentsHand, currentHand));
                try {
                    indexes = mergeCards(indexes, findPairSequence(opponentsHand, currentHand));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2: 
                // Pairs are measured against currentHand[1], the second card of the pair being
                // answered.
                indexes = findHigherPairs(opponentsHand, currentHand);
                break;
            case 3: // Triple
                indexes = null;
                // Overlapping windows mean four equal cards give four indexes; contains keeps each
                // index once.
                for(int i = 0; i < opponentsHand.length -2; ++i){
                    // cardInfo(...)[1] is id % 13 and [0] is id / 13, so this case compares those
                    // parts rather than rankOf.
                    int rank1 = IntArrays.cardInfo(opponentsHand[i])[1];
                    int rank2 = IntArrays.cardInfo(opponentsHand[i+1])[1];
                    int rank3 = IntArrays.cardInfo(opponentsHand[i+2])[1];
                    // rank4 is the value of the third card of the triple being answered, and it is
                    // the same on every pass.
                    int rank4 = IntArrays.cardInfo(currentHand[2])[1];

                    // The triple found must have a strictly higher value; an equal value never
                    // qualifies in this case.
                    if (rank1 == rank2 && rank1 == rank3 && rank3 > rank4) {
                        if(!contains(indexes, i))
                            indexes = IntArrays.append(indexes, i);
                        if(!contains(indexes, i+1))
                            indexes = IntArrays.append(indexes, i+1);
                        if(!contains(indexes, i+2))
                            indexes = IntArrays.append(indexes, i+2);
                    }
                }
                break;
            case 4: // Series
                // temp is rebuilt for each top, while indexes collects every run that reaches the
                // target's length.
                int[] temp = null;
                indexes = null;

                // Each candidate top card must leave at least currentHand.length cards at or below
                // it, and cards whose cardInfo(...)[1] is 12 are never used as the top.
                int indexOfMin = currentHand.length - 1;
                // Candidate tops are tried from the highest hand index downward.
                int indexOfMax = opponentsHand.length - 1;
                while (indexOfMax >= indexOfMin) {
                    if(IntArrays.cardInfo(opponentsHand[indexOfMax])[1] == 12){
                        --indexOfMax;
                        continue;
                    }
                    // Element [1] of cardInfo is compared first and element [0] breaks ties. Once
                    // the top falls below currentHand's top, lower tops cannot win either, so the
                    // scan stops.
                    if (IntArrays.cardInfo(opponentsHand[indexOfMax])[1] < IntArrays.cardInfo(currentHand[indexOfMin])[1]||
                        (IntArrays.cardInfo(opponentsHand[indexOfMax])[1] == IntArrays.cardInfo(currentHand[indexOfMin])[1] && IntArrays.cardInfo(opponentsHand[indexOfMax])[0] < IntArrays.cardInfo(currentHand[indexOfMin])[0])){
                        break;
                    }

                    // index counts the distinct values gathered for this top, and temp starts with
                    // the top's own index.
                    int index = 1;
                    temp = IntArrays.append(null, indexOfMax);
                    // maxValue stays the top's id, while minValue moves to the card that brings
                    // index up to the target's length.
                    int maxValue = opponentsHand[indexOfMax];
                    int minValue = maxValue;

                    int j = indexOfMax - 1;
                    while (j >= 0) {
                        // Cards with the top's value are skipped, so only the top itself
                        // represents that value in the run.
                        if(IntArrays.cardInfo(opponentsHand[j])[1] == IntArrays.cardInfo(maxValue)[1]) {
                            --j;
                            continue;
                        }
                        // Stops on a gap of two or more, below currentHand's lowest card, or once
                        // enough distinct values are found and a new value appears. Cards sharing
                        // a value are all collected.
                        if (IntArrays.cardInfo(opponentsHand[j + 1])[1] - IntArrays.cardInfo(opponentsHand[j])[1] >= 2
                                || IntArrays.cardInfo(opponentsHand[j])[1] < IntArrays.cardInfo(currentHand[0])[1]
                                || index == currentHand.length && IntArrays.cardInfo(opponentsHand[j])[1] != IntArrays.cardInfo(minValue)[1]) {
                            break;
                        }
                        // A step of exactly one adds a new value. For example, a top of value 8
                        // with a 7 and a 6 below reaches index 3, which is enough for a three-card
                        // target.
                        if(IntArrays.cardInfo(opponentsHand[j + 1])[1] - IntArrays.cardInfo(opponentsHand[j])[1] == 1){
                            ++index;
                            temp = IntArrays.append(temp, j);
                            if (index == currentHand.length) {
                                minValue = opponentsHand[j];
                            }
                        }
                        // A step of zero repeats the value just taken, and its index is collected
                        // as well.
                        if(IntArrays.cardInfo(opponentsHand[j + 1])[1] - IntArrays.cardInfo(opponentsHand[j])[1] == 0){
                            temp = IntArrays.append(temp, j);
                        }
                        --j;
                    }

                    // Indexes from different tops overlap and are appended again, so repeats are
                    // expected.
                    if(index == currentHand.length){    //判断是否找到顺子
                        for(int k=0;k<temp.length;k++){
                            indexes = IntArrays.append(indexes, temp[k]);
                        }
                    }
                    // The next lower index becomes the top whether or not this one gave a run.
                    --indexOfMax;
                }
                break;
            case 5: // Double series
                // A double series may be answered by a run of pairs measured against it, by four
                // equal cards, or by a four-pair run measured against the fixed eight-id array,
                // and all results are merged.
                indexes = findPairSequence(opponentsHand, currentHand);
                indexes = mergeCards(indexes, findSpecialSet(opponentsHand, currentHand));;
                try {
                    indexes = mergeCards(indexes, findPairSequence(opponentsHand, new int[]{0,13, 1,14, 2,15, 3,3}));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 6: // Quad
                // A square is answered by a four-pair run measured against the fixed eight-id
                // array, or by four equal cards of higher value.
                indexes = findPairSequence(opponentsHand, new int[]{0,13, 1,14, 2,15, 3,3});
                indexes = mergeCards(indexes, findSpecialSet(opponentsHand, currentHand));
                break;
            case 7: // Quad series
                // A quad series is answered only through findPairSequence measured against it.
                indexes = findPairSequence(opponentsHand, currentHand);
                break;
            case 10: // pair of twos
                // A pair of twos may be answered by a run of pairs, a higher pair, or four equal
                // cards, merged in that order.
                indexes = findPairSequence(opponentsHand, currentHand);
                indexes = mergeCards(indexes, findHigherPairs(opponentsHand, currentHand));
                try {
                    indexes = mergeCards(indexes, findSpecialSet(opponentsHand, currentHand));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure drops the partial result, so callers see null rather than part of a
            // list.
            indexes = null;
        } 
        
        return indexes;
    }

    /**
     * Same as findTripleMatch, but needs four cards of start's rank.
     */
    public static int[] findQuadMatch(final int start, final int[] currentHand, final int[] opponentsHand){
        int[] matchIndexes = null;
        // Needs at least four cards; it gathers the first four of start's rank in hand order and
        // keeps them only if beats accepts them against opponentsHand.
        if(currentHand != null && currentHand.length >= 4){
            int[] temp = null;
            int[] ids = null;
            for (int i = 0; i < currentHand.length; ++i) {
                if (rankOf(currentHand[i]) == rankOf(currentHand[start])) {
                    ids = IntArrays.append(ids, i);
                    temp = IntArrays.append(temp, currentHand[i]);
                }
                if(ids != null && ids.length == 4){
                    break;
                }
            }
            if(ids != null && ids.length == 4 && beats(temp, opponentsHand)){
                matchIndexes = ids;
            }
        }            
        return matchIndexes;
    }
    
    /**
     * If one side is null, the other array itself is returned rather than a copy. Otherwise a new
     * array holds indexes followed by special, and duplicates are kept.
     */
    private static int[] mergeCards(int[] indexes, int[] special) {
        int[] result = null;

        // If both are null, result stays null.
        if(indexes == null && special == null){
            
        }
        else if(indexes == null){
            result =  special;
        }else if(special == null){
            result =  indexes;
        }else{ 
            // For example, {1, 2} and {2, 5} give {1, 2, 2, 5}.
            for (int i=0; i<indexes.length;i++) {
                result = IntArrays.append(result, indexes[i]);
            }
            for (int i=0; i<special.length;i++) {
                result = IntArrays.append(result, special[i]);
            }
        }
        return result;
    }

    /**
     * Same forward scan as findPairRun, but needs at least 8 cards and exactly four pairs. The
     * paired card ids must also beat target.
     */
    public static int[] findDoublePairRun(final int discardIndex, final int[] hand, final int[] target){
        int[] matchIndexes = null;
        
        // A null or short hand gives null before discardIndex is read.
        if (hand == null || hand.length < 8) {
            return null;
        }
        
        // rank starts at the chosen card's rank as rankOf gives it, then rises by one after each
        // pair.
        int rank = rankOf(hand[discardIndex]);
        int[] temp = null;
        int[] tempPair = null;
        
        int index = discardIndex;

        while (index < hand.length - 1) {
            // an ace counts as 14 here
            int currentRank = rankOf(hand[index]) == 1 ? 14 : rankOf(hand[index]);
            int nextRank = rankOf(hand[index + 1]) == 1 ? 14 : rankOf(hand[index + 1]);
            
            if (currentRank == rank && nextRank == rank) {
                temp = IntArrays.append(temp, index);
                temp = IntArrays.append(temp, index + 1);
                
                // tempPair holds the paired card ids in hand order for the beats check at the end.
                tempPair = IntArrays.append(tempPair, hand[index]);
                tempPair = IntArrays.append(tempPair, hand[index + 1]);
                rank ++;
            }
            ++index;
        }
        // For ranks 4,4,5,5,6,6,7,7 from index 0, temp is 0 to 7 and tempPair holds the eight ids;
        // beats then compares them with target, by last card when the sizes match.
        if(temp != null && temp.length == 8 && beats(tempPair, target)){
            matchIndexes = temp;
        }            
        return matchIndexes;
    }

    /**
     * Finds each run of four equal cardInfo(...)[1] values; the counter resets after each four, so
     * eight equal cards give two sets. A four counts if it is higher than currentHand's first
     * card, or always when currentHand is a single or a pair of value 12.
     */
    private static int[] findSpecialSet(int[] opponentsHand, int[] currentHand) {
        int[] indexes = null;
        // temp counts the cards in the current streak of equal values, starting at 1 for its first
        // card.
        int temp = 1;
        // The loop stops one short of the end because each step also reads i + 1.
        for(int i=0;i<opponentsHand.length-1;i++){
            if(IntArrays.cardInfo(opponentsHand[i])[1] == IntArrays.cardInfo(opponentsHand[i+1])[1]){
                temp++;
                if(temp == 4){
                    // && binds tighter than ||, so a currentHand of fewer than four cards whose
                    // first card has value 12 admits any four. Otherwise the four's value must
                    // exceed the value of currentHand[0].
                    if(IntArrays.cardInfo(currentHand[0])[1] == 12 && currentHand.length < 4 || IntArrays.cardInfo(opponentsHand[i])[1] > IntArrays.cardInfo(currentHand[0])[1]){
                        // Appended from highest index down. For example, equal values at 3..6
                        // reach four at i = 5 and add 6, 5, 4, 3.
                        indexes = IntArrays.append(indexes, i+1);
                        indexes = IntArrays.append(indexes,i);
                        indexes = IntArrays.append(indexes, i-1);
                        indexes = IntArrays.append(indexes, i-2);
                    }
                    // The count restarts after each four, whether or not that four was kept.
                    temp = 1;
                }
            }else{
                temp = 1;
            }
        }
        return indexes;
    }
    
    /***
     * 寻找双或者2张的方法
     */
    private static int[] findAdjacentPair(int pos, int[] ids2, int[] ids) {

        // Returns a one-element array holding the index of pos's partner card, not pos itself. It
        // is null when no neighbour shares pos's rank or the pair does not beat ids.
        int[] pairIndex = null;

        // Hands of fewer than two cards give null.
        if(ids2 != null && ids2.length >= 2){
            // t holds the card at pos; appending a neighbour to it gives the two-card set tested
            // with beats.
            final int[] t = {ids2[pos]};
            int count = -1;

            if (pos + 1 <= ids2.length && pos - 1 >= ids2.length) {
                if (rankOf(ids2[pos + 1]) == ids2[pos]) {
                    if (beats(IntArrays.append(t, ids2[pos + 1]), ids)){
                        count = pos + 1;
                    }else{
                        count = -1;
                    }
                } else if (rankOf(ids2[pos - 1]) == ids2[pos]) {
                    if (beats(IntArrays.append(t, ids2[pos - 1]), ids)) {
                        count = pos - 1;
                    } else {
                        count = -1;
                    }
                } else {
                    count = -1;
                }
            } else {
                count = -1;
            }

            // secondCount is a neighbour with the same rank as pos. If pos's card and that
            // neighbour together beat ids, the neighbour's index becomes count.
            int secondCount = -1;
            // The left neighbour is preferred; the right one is tried only if the left does not
            // match.
            if (pos - 1 >= 0 && rankOf(ids2[pos - 1]) == rankOf(ids2[pos])) {
                secondCount = pos - 1;
            } else {
                secondCount = -1;
            }

            if (pos + 1 <= ids2.length - 1 && rankOf(ids2[pos + 1]) == rankOf(ids2[pos]) && secondCount == -1) {
                secondCount = pos + 1;
            }

            // For example, with equal ranks at indexes 2, 3 and 4 and pos 3, index 2 is chosen,
            // and the result is {2} when beats accepts the pair.
            if (secondCount != -1 && beats(IntArrays.append(t, ids2[secondCount]), ids)) {
                count = secondCount;
            }
            if (count != -1) {
                pairIndex = new int[]{count};
            }
        }

        return pairIndex;
    }

    /***
     * 查找>特殊牌的单牌
     */
    private static int[] findHigherCards(int[] opponentsHand, int[] currentHand) {
        // Every card above currentHand's first card, by value [1] and then by [0] on a tie.
        int[] indexes = null;
        // Only currentHand[0] is consulted, whatever the length of currentHand.
        for (int i = 0; i < opponentsHand.length; ++i) {
            // For example, against a first card of id 5 (parts {0, 5}), id 19 ({1, 6}) qualifies
            // by value, and id 18 ({1, 5}) qualifies by the tie broken on [0].
            if (IntArrays.cardInfo(opponentsHand[i])[1] > IntArrays.cardInfo(currentHand[0])[1]) {
                indexes = IntArrays.append(indexes, i);
            } else if (IntArrays.cardInfo(opponentsHand[i])[0] > IntArrays.cardInfo(currentHand[0])[0]
                    && IntArrays.cardInfo(opponentsHand[i])[1] == IntArrays.cardInfo(currentHand[0])[1]) {
                indexes = IntArrays.append(indexes, i);
            }
        }
        return indexes;
    }

    /**
     * Builds a run of ranks rising by one from start, with an ace taken as 14, until it is as long
     * as opponentsHand. Cards of a repeated rank are skipped rather than breaking the run.
     */
    private static int[] findStraightMatch(final int start, final int[] currentHand, final int[] opponentsHand){
        int[] matchIndexes = null;
        // A hand with fewer cards than opponentsHand gives null.
        if(currentHand != null && currentHand.length >= opponentsHand.length){
            int[] temp = null;
            int[] ids = null;
            int maxRank = -1;
            // search forward from start first
            int index = start;
            while (index < currentHand.length) {
                // The card at start always opens the run and sets the rank the next card must
                // follow.
                if (maxRank == -1) {
                    maxRank = rankOf(currentHand[index]);
                    ids = IntArrays.append(ids, index);
                    temp = IntArrays.append(temp, currentHand[index]);
                }
                else if ((rankOf(currentHand[index]) == 1 ? 14 : rankOf(currentHand[index])) == maxRank + 1) {
                    ids = IntArrays.append(ids, index);
                    temp = IntArrays.append(temp, currentHand[index]);
                    
                    // An ace taken into the run is recorded as 14, so no further card can follow
                    // it.
                    if (rankOf(currentHand[index]) == 1) {
                        maxRank = 14;
                    } else {
                        maxRank = rankOf(currentHand[index]);
                    }
                    
                    if(ids.length == opponentsHand.length){
                        break;
                    }
                }

                ++index;
            }

            // Only when the forward run falls short and start's rank reaches the opponent's top
            // (or start is an ace) does the search walk downward from start.
            boolean lastHand = ids.length != opponentsHand.length && (rankOf(currentHand[start]) >= rankOf(opponentsHand[opponentsHand.length-1]) || rankOf(currentHand[start]) == 1);
            if(lastHand){
                // If start's card ties the target's top rank but has the smaller id, no run topped
                // by it can win, so null is returned at once.
                if (rankOf(currentHand[start]) == rankOf(opponentsHand[opponentsHand.length - 1]) && currentHand[start] < opponentsHand[opponentsHand.length - 1]) {
                    return matchIndexes;
                }
                // The forward attempt is discarded before the downward search begins.
                ids = null;
                maxRank = -1;
                temp = null;
                index = start;

                // then search backward from start
                while (index >= 0) {
                    if (maxRank == -1) {
                        maxRank = rankOf(currentHand[index]);
                        if (maxRank == 1) {
                            maxRank = 14;
                        }
                        ids = IntArrays.append(ids, index);
                        temp = IntArrays.append(temp, currentHand[index]);
                    } else if ((rankOf(currentHand[index]) == 1 ? 14 : rankOf(currentHand[index])) == maxRank - 1) {
                        ids = IntArrays.append(ids, index);
                        temp = IntArrays.append(temp, currentHand[index]);
                        if (rankOf(currentHand[index]) == 1) {
                            maxRank = 14;
                        } else {
                            maxRank = rankOf(currentHand[index]);
                        }
                    }
                        
                    // The search stops once the run reaches the target's length. If index passes 0
                    // first, the run is shorter and fails the final check.
                    if(ids.length == opponentsHand.length){
                        break;
                    }
                    --index;
                }
                // the run was gathered downward; put it in rising order, as the forward search leaves it
                ids = IntArrays.reversed(ids);
                temp = IntArrays.reversed(temp);
            }
            
            try{
                // When the run's top ties the opponent's top rank, the last pick moves forward up
                // to three times onto later cards of the same rank. This lets it try the tie-break
                // in beats on the larger id. An index past the end throws and is ignored by the
                // empty catch.
                if (ids != null && ids.length == opponentsHand.length && rankOf(currentHand[ids[ids.length - 1]]) == rankOf(opponentsHand[opponentsHand.length - 1])) {
                    // move the last card to a following card of the same rank
                    if (ids.length < currentHand.length && rankOf(currentHand[ids[ids.length - 1]]) == rankOf(currentHand[ids[ids.length - 1] + 1])) {
                        ids[ids.length - 1]++;
                        temp[temp.length - 1] = currentHand[ids[ids.length - 1]];

                    }

                    if (ids.length < currentHand.length && rankOf(currentHand[ids[ids.length - 1]]) == rankOf(currentHand[ids[ids.length - 1] + 1])) {
                        ids[ids.length - 1]++;
                        temp[temp.length - 1] = currentHand[ids[ids.length - 1]];
                    }

                    if (ids.length < currentHand.length && rankOf(currentHand[ids[ids.length - 1]]) == rankOf(currentHand[ids[ids.length - 1] + 1])) {
                        ids[ids.length - 1]++;
                        temp[temp.length - 1] = currentHand[ids[ids.length - 1]];
                    }
                }
            }catch(Exception e){
            }

            // beats makes the final decision, and with equal sizes it compares the last ids, which
            // are the run's top cards.
            if(ids != null && ids.length == opponentsHand.length && beats(temp, opponentsHand)){
                // Copies exactly opponentsHand.length indexes into a new array.
                matchIndexes = new int[opponentsHand.length];
                for (int i = 0; i < opponentsHand.length; ++i) {
                    matchIndexes[i] = ids[i];
                }
            }            
        }            
        return matchIndexes;
    }

    /**
     * Adjacent equal cards whose value beats currentHand's second card, by [1] and then [0]. A
     * triple yields three indexes, each kept once.
     */
    private static int[] findHigherPairs(int[] opponentsHand, int[] currentHand) {
        int[] indexes = null;
        for (int i = 0; i < opponentsHand.length - 1; ++i) {
            if (IntArrays.cardInfo(opponentsHand[i])[1] == IntArrays.cardInfo(opponentsHand[i + 1])[1]) {
                // Each pair is measured against currentHand[1]; on an equal value, the pair's
                // second card must have the larger [0] part.
                if (IntArrays.cardInfo(opponentsHand[i + 1])[1] > IntArrays.cardInfo(currentHand[1])[1]) {
                    // For values 9,9,9 at indexes 4 to 6 against a pair of 8s, i = 4 adds 4 and 5,
                    // and i = 5 adds only 6.
                    if (!contains(indexes, i)) {
                        indexes = IntArrays.append(indexes, i);
                    }
                    if (!contains(indexes, i + 1)) {
                        indexes = IntArrays.append(indexes, i + 1);
                    }
                } else if (IntArrays.cardInfo(opponentsHand[i + 1])[0] > IntArrays.cardInfo(currentHand[1])[0] && IntArrays.cardInfo(opponentsHand[i + 1])[1] == IntArrays.cardInfo(currentHand[1])[1]) {
                    if (!contains(indexes, i)) {
                        indexes = IntArrays.append(indexes, i);
                    }
                    if (!contains(indexes, i + 1)) {
                        indexes = IntArrays.append(indexes, i + 1);
                    }
                }
            }
        }
        return indexes;
    }

    /**
     * Needs at least 6 cards and at least three adjacent pairs. A triple produces overlapping
     * pairs, so middle indexes appear twice in temp.
     */
    private static int[] findPairSequence(int[] opponentsHand, int[] currentHand) {
        int[] indexes = null;
        // Fewer than six cards give null.
        if (opponentsHand.length >= 6) {
            int[] temp = null;
            for (int i = 0; i < opponentsHand.length - 1; ++i) {
                if (IntArrays.cardInfo(opponentsHand[i])[1] == IntArrays.cardInfo(opponentsHand[i + 1])[1]) {
                    // temp lists both indexes of every adjacent equal pair; for values 5,5,6,6 it
                    // is {0, 1, 2, 3}.
                    temp = IntArrays.append(temp, i);
                    temp = IntArrays.append(temp, i + 1);
                }
            }
            // temp must hold at least six entries and no fewer than the number of cards in
            // currentHand.
            if (temp != null && temp.length >= 6 && temp.length >= currentHand.length) {
                // num counts steps of one between successive pair entries. For 5,5,6,6,7,7 the
                // steps are 0,1,0,1,0, so num is 3: enough against a single (3) but not a pair
                // (4).
                if (currentHand.length == 2 || currentHand.length == 1) { // a single or a pair is beaten by a run of pairs
                    int num = 1;
                    // min marks where the current group of temp entries begins. When the else-if
                    // fires, the group from min is emitted if num is high enough, and counting
                    // restarts.
                    int min = 0;
                    indexes = null;
                    for (int i = 0; i < temp.length - 1; ++i) {
                        if (IntArrays.cardInfo(opponentsHand[temp[i + 1]])[1] - IntArrays.cardInfo(opponentsHand[temp[i]])[1] == 1) {
                            num++;
                        }else if(IntArrays.cardInfo(opponentsHand[temp[i + 1]])[1] - IntArrays.cardInfo(opponentsHand[temp[i]])[1] > 1
                                ||i+1 == temp.length-1){
                            if (currentHand.length == 1) {
                                // At the last step the group runs to the end of temp, so its end
                                // bound becomes i + 2.
                                int secondIndex = i+1 == temp.length-1?i+2:i+1;
                                if (num >= 3) {
                                    for (int j=min; j<secondIndex; j++) {
                                        indexes = IntArrays.append(indexes, temp[j]);
                                    }
                                }
                            }

                            if (currentHand.length == 2) {
                                int secondIndex = i+1 == temp.length-1?i+2:i+1;
                                if (num >= 4) {
                                    for (int j=min; j<secondIndex; j++) {
                                        indexes = IntArrays.append(indexes, temp[j]);
                                    }
                                }
                            }
                            min = i + 1;
                            num = 1;
                        }
                    }
                }
                // Walks pairs down from the top while they still beat currentHand's top card. It
                // needs currentHand.length / 2 consecutive values, for example 3 for six cards. A
                // gap, or a value below currentHand's lowest card, ends that attempt; the appended
                // indexes can repeat.
                if (currentHand.length >= 6) {
                    for (int i = temp.length - 1; i >= currentHand.length - 1 && IntArrays.cardInfo(opponentsHand[temp[i]])[1] >= IntArrays.cardInfo(currentHand[currentHand.length - 1])[1]
                            && (IntArrays.cardInfo(opponentsHand[temp[i]])[1] != IntArrays.cardInfo(currentHand[currentHand.length - 1])[1] || IntArrays.cardInfo(opponentsHand[temp[i]])[0] >= IntArrays.cardInfo(currentHand[currentHand.length - 1])[0]); --i) {
                        // An attempt starts only at an entry equal in value to the one before it,
                        // that is, at the upper card of a pair.
                        if (IntArrays.cardInfo(opponentsHand[temp[i]])[1] == IntArrays.cardInfo(opponentsHand[temp[i - 1]])[1]) {
                            int num = 1;
                            for (int j = i; j > 0; --j) {
                                if (IntArrays.cardInfo(opponentsHand[temp[j]])[1] - IntArrays.cardInfo(opponentsHand[temp[j - 1]])[1] == 1) {
                                    ++num;
                                }
                                // currentHand.length / 2 is the number of pairs in the set being
                                // answered, for example 4 for a quad series.
                                if (num == currentHand.length / 2) {
                                    // Once enough values are counted, earlier entries with the
                                    // run's lowest value are collected first, then the entries
                                    // from j - 1 up to i.
                                    for (int k = 0; k < j; ++k) {
                                        if (IntArrays.cardInfo(opponentsHand[temp[k]])[1] == IntArrays.cardInfo(opponentsHand[temp[j - 1]])[1]) {
                                            indexes = IntArrays.append(indexes, temp[k]);
                                        }
                                    }
                                    for (int k = j - 1; k <= i; ++k) {
                                        indexes = IntArrays.append(indexes, temp[k]);
                                    }
                                    break;
                                }
                                if (IntArrays.cardInfo(opponentsHand[temp[j]])[1] - IntArrays.cardInfo(opponentsHand[temp[j - 1]])[1] > 1 || IntArrays.cardInfo(opponentsHand[temp[j]])[1] < IntArrays.cardInfo(currentHand[0])[1]) {
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }

        return indexes;

    }


}
