/*
 * Button that opens the help panel over the table, only when GameState is not busy and the panel
 * is not already shown.
 */
package app.game.table.ui;

import app.game.widget.ActionButton;
import app.game.widget.HelpPanel;
import app.game.widget.ShowPanelRunnable;
import app.screen.GameState;

import com.badlogic.gdx.Gdx;

import com.badlogic.gdx.scenes.scene2d.Stage;

final class ShowOverlayAction extends ActionButton {
    final LevelView owner;

    ShowOverlayAction(LevelView owner, com.badlogic.gdx.graphics.g2d.TextureRegion region) {
        super(region);
        this.owner = owner;
    }

    @Override
    public final void onClick() {
        if (!GameState.getInstance().busy && !this.owner.router.getHelpScreen().shown) {
            // Every seat's badge is hidden before the panel opens.
            for (int i = 0; i < this.owner.seats.length; ++i) {
                this.owner.seats[i].badge.setVisible(false);
            }

            HelpPanel helpPanel = this.owner.router.getHelpScreen();
            Stage stage = this.owner.router.stage;
            helpPanel.setPosition(0.0F, 0.0F);
            // The panel joins the router's stage only when it is on no stage yet, and is then
            // pulled in front of the table's actors.
            if (helpPanel.getStage() == null) {
                stage.addActor(helpPanel);
            }

            this.owner.router.getHelpScreen().toFront();
            HelpPanel shownPanel = this.owner.router.getHelpScreen();
            new OverlayListener(this);
            // Showing goes through a posted runnable, so the panel appears on the next frame.
            Gdx.app.postRunnable(new ShowPanelRunnable(shownPanel));
        }

    }
}
