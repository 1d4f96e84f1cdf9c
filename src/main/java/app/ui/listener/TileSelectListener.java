/*
 * Handles taps on cards in the local player's hand, toggling selection and extending it into
 * groups. A tap that cannot continue the current selection clears it first. With no ActionPanel
 * selection to match (config or its selectedCards null), selecting a second card also selects the
 * rest of a same-rank group or an ascending run, and deselecting a card while at least two stay
 * selected deselects it and every card after it. When the panel holds selected cards and the tap
 * makes the first selection, SetDetector.findStraight chooses the cards to add.
 */
package app.ui.listener;

import app.game.widget.Card;
import app.game.widget.CardPile;
import app.poker.IntArrays;
import app.poker.SetDetector;
import app.game.player.PlayerSeat;
import app.screen.GameState;
import game.table.controls.ActionPanel;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public final class TileSelectListener extends ClickListener {

    private CardPile board;
    private Card tile;
    private ActionPanel config;

    public TileSelectListener(PlayerSeat paramTableScreen, ActionPanel paramTableConfig, CardPile paramBoard, Card paramTile) {
        this.board = paramBoard;
        this.tile = paramTile;
        this.config = paramTableConfig;
        this.game = paramTableScreen;
    }

    PlayerSeat game;

    @Override
    public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
        int i;
        int j;
        // Same gate as ActionClickListener: only the seat whose name matches the logged-in
        // username reacts.
        if (game.getName().equals(GameState.getInstance().progress.username)) {
            super.clicked(paramInputEvent, paramFloat1, paramFloat2);
            // With no board nothing can be selected, so the tap ends after ClickListener's
            // handling.
            if (board == null) {
                return;
            }
            // Count of selected values before this tap; a null array counts as 0, and later code
            // uses 0 to detect a first selection.
            int k = board.getSelectedValues() != null ? board.getSelectedValues().length : 0;

            // deselect everything when the tapped card cannot extend the current selection
            if (k != 0 && !tile.selected) {
                // i is the tapped card's rank and j the rank of the last selected value; the
                // selection is kept if the ranks are equal, the tap is one rank above, or
                // splitCard's second element of the tap is one below the last's.
                i = SetDetector.getRank(tile.value);
                j = SetDetector.getRank(board.getSelectedValues()[(k - 1)]);

                if ((i != j) //đôi
                        && (i != j + 1) //sảnh bình thường
                        && (IntArrays.splitCard(tile.value)[1] != IntArrays.splitCard(board.getSelectedValues()[(k - 1)])[1] - 1))
                {
                    // Otherwise the first selected value is tried with equal, one above or one
                    // below; e.g. selected ranks 5 and 6: a tap of 7 or 4 keeps them, while a 9
                    // (failing the splitCard test) clears them all.
                    j = SetDetector.getRank(board.getSelectedValues()[0]);
                    if ((i != j) //đôi
                            && (i != j + 1) //sảnh bình thường
                            && (i != j - 1)) {
                        // Clears every card on the board; the tapped card was unselected already,
                        // so the toggle below leaves it as the only selection.
                        for (int m = 0; m < board.cards.size(); m++) {
                            board.getCard(m).setSelected(false);
                        }
                    }
                }
            }

            // Toggled after any clearing, so tapping a selected card deselects it.
            tile.setSelected(!tile.selected);

            // Without panel cards to match, selection is extended from the hand alone.
            if (config == null || config.selectedCards == null) {
                if (board.getSelectedValues() == null) {
                    return;
                }
                // Fires only when this tap added the second card; after a clear only one is
                // selected, so it does not fire then.
                if (board.getSelectedValues().length == 2 && tile.selected) {
                    int[] kickers = board.getSelectedValues();
                    int[] hand = board.getValues();
                    // ip and pp are the first hand indexes holding each selected value, or 0 when
                    // a value is absent.
                    int ip = 0;
                    for (int i2 = 0; i2 < hand.length; i2++) {
                        if (hand[i2] == kickers[0]) {
                            ip = i2;
                            break;
                        }
                    }
                    int pp = 0;
                    for (int i2 = 0; i2 < hand.length; i2++) {
                        if (hand[i2] == kickers[1]) {
                            pp = i2;
                            break;
                        }
                    }
                    int[] kicker = null;
                    // Same rank: a quad through SetDetector.findQuad from ip, else a triple
                    // through findTriple; both may give null.
                    if (SetDetector.getRank(kickers[0]) == SetDetector.getRank(kickers[1])) {
                        kicker = SetDetector.findQuad(ip, hand, new int[]{0, 13, 26, 39});
                        if (kicker == null) {
                            kicker = SetDetector.findTriple(ip, hand, new int[]{0, 13, 26});
                        }
                    } else if (SetDetector.getRank(kickers[0]) == SetDetector.getRank(kickers[1]) - 1) {
                        // walk on from the second card, wrapping around the hand, while ranks keep rising
                        List list = new ArrayList();
                        // Trace for hand ranks [3,4,5,5,6,9] with 4 and 5 selected: pp = 2, list
                        // [2]; index 3 has the same rank and is skipped, index 4 (6) is added,
                        // index 5 (9) breaks, giving [2,4].
                        int rank = SetDetector.getRank(hand[pp]);
                        int size = hand.length;
                        list.add(pp);
                        for (int i2 = pp; i2 < hand.length; i2++) {
                            if (SetDetector.getRank(hand[i2]) == rank + 1) {
                                list.add(i2);
                                rank++;
                                if (i2 + 1 >= size) {
                                    i2 = -1;
                                }
                            } else if (SetDetector.getRank(hand[i2]) == 1 && rank == 13) {
                                list.add(i2);
                                rank++;
                                if (i2 + 1 >= size) {
                                    i2 = -1;
                                }
                            } else if (SetDetector.getRank(hand[i2]) == rank) {
                                if (i2 + 1 >= size) {
                                    i2 = -1;
                                }
                            } else {
                                break;
                            }
                        }
                        kicker = new int[list.size()];
                        for (int i2 = 0; i2 < kicker.length; i2++) {
                            kicker[i2] = ((Integer) list.get(i2)).intValue();
                        }
                    }
                    // Indexes are hand positions; cards that getCard returns as null are skipped.
                    if (kicker != null) {
                        for (int i2 = 0; i2 < kicker.length; i2++) {
                            Card oto = board.getCard(kicker[i2]);
                            if (oto != null) {
                                oto.setSelected(true);
                            }
                        }
                    }
                    // The extension is complete, so the remaining branches are not reached.
                    return;
                } else if (board.getSelectedValues().length >= 2 && !tile.selected) {
                    // kicker ends as the last index holding the tapped value, since this loop does
                    // not break, unlike the first-index searches above.
                    int kicker = -1;
                    for (int i2 = 0; i2 < board.getValues().length; i2++) {
                        if (board.getValues()[i2] == tile.value) {
                            kicker = i2;
                        }
                    }
                    if (kicker != -1) {
                        // Deselects from that index to the end of the hand, trimming the run past
                        // the tapped card.
                        for (int i2 = kicker; i2 < board.getValues().length; i2++) {
                            Card oto = board.getCard(i2);
                            oto.setSelected(false);
                        }
                    }
                }
                return;
            }
            // Only when the panel has selected cards, nothing was selected before this tap, and
            // this tap made exactly one selection.
            if (config.selectedCards.length > 0 && k == 0 && board.getSelectedValues() != null && board.getSelectedValues().length == 1) {
                int kicker = -1;
                // Last index in the hand holding the tapped value, or -1 when it is absent.
                for (int i2 = 0; i2 < board.getValues().length; i2++) {
                    if (board.getValues()[i2] == tile.value) {
                        kicker = i2;
                    }
                }

                if (kicker != -1) {
                    // findStraight gets that index, the hand values and the panel's selected
                    // cards; each index it returns is selected, skipping null cards.
                    int[] kickers = SetDetector.findStraight(kicker, board.getValues(), config.selectedCards);
                    if (kickers != null) {
                        for (int i2 = 0; i2 < kickers.length; i2++) {
                            Card oto = board.getCard(kickers[i2]);
                            if (oto != null) {
                                oto.setSelected(true);
                            }
                        }
                    }
                }
            }
        }
    }
}
