/*
 * Handles clicks on a table row. It first copies the table's limits into the shared GameState. If
 * isTimeUp reports true, it asks the player to top up; otherwise, depending on the current screen
 * id, it either shows the login screen and sends a join or opens the buy-in dialog. Touch down and
 * touch up also fade the row to half opacity and back.
 */
package app.ui.lobby;

import app.model.TableEntry;
import app.network.handler.Analytics;
import app.screen.GameState;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.InputEvent;

final class TableJoinListener extends ClickListener {
    final TableEntry info;
    final TableInfoRow row;
    final RoomListScreen owner;

    TableJoinListener(TableInfoRow row, RoomListScreen owner, final TableEntry info) {
		this.row = row;
		this.owner = owner;
		this.info = info;
    }

    @Override
    public final void clicked(InputEvent inputEvent, float x, float y) {
        // These four fields are set before any branch, so they hold this table's values even when
        // the join is refused.
        GameState.getInstance().startScore = this.info.minMoney;
        GameState.getInstance().maxLives = this.info.slotCount;
        GameState.getInstance().endScore = this.info.maxMoney;
        GameState.getInstance().level = (short)this.info.tableId;
        if (GameState.getInstance().isTimeUp()) {
            // The message includes the table's minimum money, and CoinShortageCallback is the
            // callback handed to the dialog.
            this.row.owner.router.confirmDialog().ask("Bạn không đủ tiền để vào chơi bàn này. Bạn cần ít nhất " + GameState.formatCount(this.info.minMoney) + "Xu. Bạn có muốn nạp tiền không?", new CoinShortageCallback(this));
        }
        else {
            // lives and maxLives both become the table's slot count.
            GameState.getInstance().lives = (GameState.getInstance().maxLives = this.info.slotCount);
            // Any screen id other than 8, 2 or 5 shows the login screen and sends a join with -1.
            // Those three ids open the buy-in dialog instead, with the table's min and max money
            // and its id.
            if (this.row.owner.router.game.currentScreenId != 8 && this.row.owner.router.game.currentScreenId != 2 && this.row.owner.router.game.currentScreenId != 5) {
                this.row.owner.router.getLoginScreen().show();
                Analytics.joinTable(this.info.tableId, -1L);
            }
            else {
                this.row.owner.router.buyInDialog().setBetRange(this.info.minMoney, this.info.maxMoney, 0, this.info.tableId, 0, 0);
            }
        }
    }
    
    @Override
    public final boolean touchDown(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
        // Fades the row to half opacity over 0.2 seconds as press feedback, and touchUp restores
        // full opacity.
        this.row.addAction(Actions.alpha(0.5f, 0.2f));
        return super.touchDown(inputEvent, x, y, pointer, button);
    }
    
    @Override
    public final void touchUp(final InputEvent inputEvent, final float x, final float y, final int pointer, final int button) {
        super.touchUp(inputEvent, x, y, pointer, button);
        this.row.addAction(Actions.alpha(1.0f, 0.2f));
    }
}
