/*
 * Liêng betting table that reuses GameTableStage and replaces only the drawer step: setup calls it
 * before addDrawer, which then adds this WaitingOverlay instead of the poker WaitingPanel.
 */
package app.game.table.controls;

import app.game.screen.ScreenRouter;
import app.game.table.ui.GameTableStage;
import app.game.widget.Card;
import app.ui.popup.WaitingOverlay;

/** The Liêng table: a betting table whose drawer lists the Liêng hands (sáp, liêng, ảnh, điểm). */
public class TableControls extends GameTableStage {

	public TableControls(ScreenRouter router) {
		super(router);
	}

	@Override
	protected void createDrawer() {
		waitingOverlay = new WaitingOverlay();
		// the drawer's demo cards are in Tiến Lên order (skin 1); the table's own cards use Liêng's skin 0
		Card.setMode(0);
	}
}
