/*
 * Start button for the waiting table. It scans the other seats for one that is named but not
 * ready. If there is none, it clears the ready flags, hides itself and sends startGame; otherwise
 * a confirmation handled by StartGameConfirmListener comes first.
 */
package app.game.table.ui;

import app.game.widget.ActionButton;
import app.network.handler.Analytics;

final class StartGameAction extends ActionButton {
    final WaitingTableStage owner;

    StartGameAction(WaitingTableStage owner, String imageName) {
        super(imageName);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        boolean someoneNotReady = false;
        int index = 1;

        // Look for another seated player who is not ready yet
        while (true) {
            // Seat 0 is skipped, and a seat with an empty name is passed over like a ready one;
            // the scan stops at the first named seat that is not ready.
            if (index < this.owner.seats.length) {
                if (this.owner.seats[index].getName().length() <= 0 || this.owner.seats[index].ready) {
                    ++index;
                    continue;
                }

                someoneNotReady = true;
            }

            if (!someoneNotReady) {
                for (index = 0; index < this.owner.seatCount; ++index) {
                    this.owner.seats[index].setReady(false);
                }

                this.owner.startButton.setVisible(false);
                Analytics.startGame();
            } else {
                this.owner.router.confirmDialog().ask("Còn người chưa sẵn sàng.\nBạn có muốn bắt đầu không?", new StartGameConfirmListener(this));
            }

            return;
        }
    }
}
