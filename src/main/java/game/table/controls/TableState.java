/*
 * Adds a choice countdown to the shared table stage. onDealt starts it when seats[0] gets two or
 * more cards, and onGameOver clears the flag and hides the timer.
 */
package game.table.controls;

import app.game.MainGame;
import app.game.screen.ScreenRouter;
import app.game.table.ui.GameTableStage;
import app.game.widget.Card;
import app.network.Packet;

/**
 * The Xì tố table: a betting table where, after the deal, each player picks which of the first two
 * cards to show (ActionClickListener sends the pick while pendingChoice is set).
 */
public class TableState extends GameTableStage {
	public boolean pendingChoice;
	TimerPanel timerPanel;

	public TableState(ScreenRouter router) {
		super(router);
	}

	@Override
	public void setup() {
		super.setup();
		timerPanel = new TimerPanel();
		timerPanel.setPosition(MainGame.screenWidth / 2 - timerPanel.getWidth() / 2.0F, 170.0F);
		timerPanel.setVisible(false);
		addActor(timerPanel);
	}

	/** The poker-rank drawer (Xì tố ranks hands as poker); its demo cards use skin 1, the table's cards skin 0. */
	@Override
	protected void createDrawer() {
		super.createDrawer();
		// Card mode 0 is set after super.createDrawer returns, so mode 0 is in force for the table
		// from this point on.
		Card.setMode(0);
	}

	@Override
	public void onDealt(int[] cards, Packet p, String[] names) {
		super.onDealt(cards, p, names);
		// With fewer than two cards, pendingChoice is cleared and no timer starts. Otherwise the
		// first two cards of seats[0] are highlighted and a 10 s timer starts.
		pendingChoice = cards.length >= 2;
		if (pendingChoice) {
			seats[0].hand.getCard(0).highlighted = true;
			seats[0].hand.getCard(1).highlighted = true;
			timerPanel.start("Chọn lá bài để lật", 10);
		}
	}

	@Override
	public void onGameOver(Packet p) {
		super.onGameOver(p);
		pendingChoice = false;
		timerPanel.setVisible(false);
	}
}
