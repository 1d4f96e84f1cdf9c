/*
 * Click listener for a card when the table offers a choice: only on the local player's seat and
 * only while state.pendingChoice is set, it clears the flag, removes the card's highlight, and
 * sends byte 0 through Analytics when the card's value equals the board's first card, or byte 1
 * when it equals the second.
 */
package app.ui.listener;

import app.game.widget.Card;
import app.game.widget.CardPile;
import app.network.handler.Analytics;
import app.game.player.PlayerSeat;
import app.screen.GameState;
import game.table.controls.TableState;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

public final class ActionClickListener extends ClickListener {
	
	private CardPile board;
	private Card tile;
	private TableState state;

	public ActionClickListener(PlayerSeat paramTableScreen, TableState paramTableState, CardPile paramBoard, Card paramTile) {
		this.board = paramBoard;
		this.tile = paramTile;
		this.state = paramTableState;
        this.game = paramTableScreen;
	}

    /**
     * Seat whose name must equal the logged-in username before any click is handled.
     */
    PlayerSeat game;

	@Override
	public final void clicked(InputEvent paramInputEvent, float paramFloat1, float paramFloat2) {
        // Clicks on other players' seats are ignored entirely, including ClickListener's own
        // handling in super.
        if (game.getName().equals(GameState.getInstance().progress.username)) {
            super.clicked(paramInputEvent, paramFloat1, paramFloat2);

            if (state.pendingChoice) {
                // The flag is cleared before sending, so a second click finds it false and sends
                // nothing more.
                state.pendingChoice = false;
                tile.highlighted = false;
                // The second board card is read only when the first does not match; if neither
                // matches, nothing is sent, but the choice is still used up and the highlight
                // removed.
                if (board.getCard(0).value == tile.value) {
                    Analytics.send((byte) 0);
                } else if (board.getCard(1).value == tile.value) {
                    Analytics.send((byte) 1);
                }
            }
        }
	}

}
