/*
 * Shows the floating score change for one seat. When the router's current screen is a LevelView,
 * it takes that seat's popup and places it by the table layout id and seat index. It then shows
 * "+amount" or "-amount", moves the popup 50 units up over 0.8 seconds, waits 2.5 seconds and runs
 * the matching hide action. On any other screen the seat's popup is only hidden.
 */
package app.game.table.ui;

import app.game.widget.HideMinusAction;
import app.game.widget.HidePlusAction;
import app.game.widget.ScorePopup;
import app.game.widget.ShowMinusTextRunnable;
import app.game.widget.ShowPlusTextRunnable;
import app.game.player.PlayerSeat;
import app.screen.GameState;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public final class ScorePopupRunnable implements Runnable {
    final LevelView owner;
    final PlayerSeat seat;
    final long amount;

    public ScorePopupRunnable(LevelView owner, PlayerSeat seat, long amount) {
        this.owner = owner;
        this.seat = seat;
        this.amount = amount;
    }

    @Override
    public final void run() {
        if (this.owner.router.currentScreen instanceof LevelView) {
            this.owner.scorePopups[this.seat.seatIndex].setVisible(true);
            ScorePopup popup = this.owner.scorePopups[this.seat.seatIndex];
            PlayerSeat player = this.seat;
            long value = this.amount;
            int screenId = this.owner.router.game.currentScreenId;
            float y = player.getY() + 50.0F;
            // Default spot is 50 above the seat and half an avatar width left of its x; e.g. a
            // seat at (400, 200) with a 100-wide avatar gives (350, 250).
            float x = player.getX() - player.avatar.getWidth() / 2.0F;
            // Place the popup next to the seat, depending on the table layout
            switch(screenId) {
            case 0:
            case 1:
            case 3:
            case 6:
                // Layouts 0, 1, 3 and 6: seat 1 gets a right-aligned popup (Align.right is 16,
                // Align.left is 8) shifted left, e.g. 400 + 50 - 300 = 150, and seat 2 sits 50
                // below its seat instead.
                if (player.seatIndex == 1) {
                    x = player.getX() + player.avatar.getWidth() / 2.0F - 300.0F;
                    popup.minusLabel.setAlignment(16);
                    popup.plusLabel.setAlignment(16);
                } else {
                    popup.minusLabel.setAlignment(8);
                    popup.plusLabel.setAlignment(8);
                }

                if (player.seatIndex == 2) {
                    y = player.getY() - 50.0F;
                }
                break;
            case 2:
            case 4:
            case 5:
            case 8:
                // Layouts 2, 4, 5 and 8: seats 0 to 4 sit 20 rather than 50 above, and seat 1 also
                // moves 80 further left.
                if (player.seatIndex == 2 || player.seatIndex == 3) {
                    y = player.getY() + 20.0F;
                }

                if (player.seatIndex == 0 || player.seatIndex == 1 || player.seatIndex == 4) {
                    y = player.getY() + 20.0F;
                }

                if (player.seatIndex == 1) {
                    x = player.getX() - player.avatar.getWidth() / 2.0F - 80.0F;
                }
                break;
            case 7:
            // Layout 7 and any id not listed keep the default spot and the labels' current
            // alignment.
            default:
                break;
            case 9:
                // Layout 9 keeps the popup level with the seat; seats 8 to 10 are right-aligned
                // with the popup's right edge at seat x plus half the avatar plus 75, seats 1 to 3
                // shift 20 left, and the others stay left-aligned.
                y = player.getY();
                if (player.seatIndex != 8 && player.seatIndex != 9 && player.seatIndex != 10) {
                    if (player.seatIndex != 1 && player.seatIndex != 2 && player.seatIndex != 3) {
                        x = player.getX() - player.avatar.getWidth() / 2.0F;
                        popup.minusLabel.setAlignment(8);
                        popup.plusLabel.setAlignment(8);
                    } else {
                        x = player.getX() - player.avatar.getWidth() / 2.0F - 20.0F;
                        popup.minusLabel.setAlignment(8);
                        popup.plusLabel.setAlignment(8);
                    }
                } else {
                    x = player.getX() + player.avatar.getWidth() / 2.0F - popup.getWidth() + 75.0F;
                    popup.minusLabel.setAlignment(16);
                    popup.plusLabel.setAlignment(16);
                }
            }

            // Earlier moves and hides are cancelled so a new change restarts the animation; a zero
            // amount adds nothing after this.
            popup.clearActions();
            if (value != 0L) {
                if (value > 0L) {
                    String text = "+" + GameState.formatCount(value);
                    popup.plusLabel.setVisible(true);
                    popup.minusLabel.setVisible(false);
                    Gdx.app.postRunnable(new ShowPlusTextRunnable(popup, text));
                    popup.setPosition(x, y);
                    popup.addAction(Actions.sequence(Actions.moveTo(popup.getX(), y + 50.0F, 0.8F), Actions.delay(2.5F), new HidePlusAction(popup)));
                } else {
                    // The amount is negated so formatCount gets a positive value, and the sign
                    // comes from the "-" prefix.
                    String text = "-" + GameState.formatCount(value * -1L);
                    popup.minusLabel.setVisible(true);
                    popup.plusLabel.setVisible(false);
                    popup.setPosition(x, y);
                    Gdx.app.postRunnable(new ShowMinusTextRunnable(popup, text));
                    popup.addAction(Actions.sequence(Actions.moveTo(popup.getX(), y + 50.0F, 0.8F), Actions.delay(2.5F), new HideMinusAction(popup)));
                }
            }
        } else {
            this.owner.scorePopups[this.seat.seatIndex].setVisible(false);
        }

    }
}
