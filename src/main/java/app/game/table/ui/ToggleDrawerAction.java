/*
 * Button that slides a side drawer in from the left or back out. A TableControls owner uses its
 * waitingOverlay, checked through the visible field, and any other LevelView uses waitingPanel,
 * checked through shown.
 */
package app.game.table.ui;

import app.game.table.controls.TableControls;
import app.game.widget.ActionButton;
import app.ui.popup.ShowAction;
import app.ui.popup.ShowPanelAction;
import app.ui.popup.WaitingOverlay;
import app.ui.popup.WaitingPanel;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

final class ToggleDrawerAction extends ActionButton {
    final LevelView owner;

    ToggleDrawerAction(LevelView owner, com.badlogic.gdx.graphics.g2d.TextureRegion region) {
        super(region);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        if (this.owner instanceof TableControls) {
            if (((LevelView)this.owner).waitingOverlay.visible) {
                ((LevelView)this.owner).waitingOverlay.slideOut();
            } else {
                WaitingOverlay overlay = ((LevelView)this.owner).waitingOverlay;
                overlay.setVisible(true);
                // Opening parks the drawer one width past the left edge and moves it to x 0 over
                // 0.5 seconds. It then runs ShowAction and brings the drawer in front of the
                // table.
                overlay.setPosition(-overlay.getWidth(), 0.0F);
                overlay.addAction(Actions.sequence(Actions.moveTo(0.0F, 0.0F, 0.5F), new ShowAction(overlay)));
                ((LevelView)this.owner).waitingOverlay.toFront();
            }
        } else if (this.owner.waitingPanel.shown) {
            this.owner.waitingPanel.slideOut();
        } else {
            WaitingPanel panel = this.owner.waitingPanel;
            panel.setVisible(true);
            // Same slide as the overlay branch, ending with ShowPanelAction.
            panel.setPosition(-panel.getWidth(), 0.0F);
            panel.addAction(Actions.sequence(Actions.moveTo(0.0F, 0.0F, 0.5F), new ShowPanelAction(panel)));
            this.owner.waitingPanel.toFront();
        }

    }
}
