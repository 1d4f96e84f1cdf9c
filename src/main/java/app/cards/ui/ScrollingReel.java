/*
 * A reel column of three CardView actors stacked 12 units apart: one at the origin, one above it
 * and one below it. While scrollSpeed is non-zero, act moves each card down by scrollSpeed on each
 * call. Any card that falls below the lowest slot wraps back to the top slot and, if spinning is
 * set, gets a random card index from 0 to 51. reset stops the motion and puts the cards back in
 * their slots, and can ease the middle card up from 20 units below.
 */
package app.cards.ui;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.MathUtils;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.Group;

/**
 * Class nay dung de day du 3 anh bai trong o slot
 */
public final class ScrollingReel extends Group {

	/**
	 * These track each card's y; act writes them to the actors only after all three are updated.
	 */
	private float rowY1 = 0, rowY2 = 0, rowY3 = 0;
	float scrollSpeed;
	public boolean spinning = false;
	boolean finished = false;
	
	public CardView reelOne = new CardView();
	private CardView reelTwo = new CardView();
	private CardView reelThree = new CardView();

	public ScrollingReel() {
		reelOne.setCard(0);
		reelTwo.setCard(15);
		reelThree.setCard(34);
		// The group is one card in size, so the upper and lower cards lie outside its bounds.
		setSize(reelOne.getWidth(), reelOne.getHeight());
		addActor(reelOne);
		addActor(reelTwo);
		addActor(reelThree);
		reelOne.setPosition(0, 0);
		reelTwo.setPosition(0, reelOne.getHeight() + 12);
		reelThree.setPosition(0, -reelTwo.getHeight() - 12);
		rowY1 = reelOne.getY();
		rowY2 = reelTwo.getY();
		rowY3 = reelThree.getY();
	}

	public final void setFrame(int frameIndex) {
		reelOne.setCard(frameIndex);
	}
	
	public final void setRunning(boolean running) {
		reelOne.highlighted = running;
		reelTwo.highlighted = running;
		reelThree.highlighted = running;
	}
	
	@Override
	public final void act(float delta) {
		super.act(delta);
		if (scrollSpeed != 0) {
			// The step is scrollSpeed on each call and is not scaled by delta.
			rowY1 -= scrollSpeed * 1;
			// A card that drops below -(2h + 24), for card height h, jumps to h + 12. With h =
			// 100, a card below -224 moves to 112.
			if (rowY1 < -(2 * reelTwo.getHeight() + 24)) {
				// reset the row to above the top row
				rowY1 = reelTwo.getHeight() + 12;
				if (spinning) {
					int randomCard = MathUtils.random(0, 51);
					reelOne.setCard(randomCard);
				}
			}
			rowY2 -= scrollSpeed * 1;
			if (rowY2 < -(2 * reelTwo.getHeight() + 24)) {
				// reset the row to above the top row
				rowY2 = reelTwo.getHeight() + 12;
				if (spinning) {
					int randomCard = MathUtils.random(0, 51);
					reelTwo.setCard(randomCard);
				}
			}
			rowY3 -= scrollSpeed * 1;
			if (rowY3 < -(2 * reelTwo.getHeight() + 24)) {
				// reset the row to above the top row
				rowY3 = reelTwo.getHeight() + 12;
				if (spinning) {
					int randomCard = MathUtils.random(0, 51);
					reelThree.setCard(randomCard);
				}
			}
			reelOne.setY(rowY1);
			reelTwo.setY(rowY2);
			reelThree.setY(rowY3);
		}
	}

	public final void reset(boolean animation) {
		spinning = false;
		finished = false;
		setRunning(false);
		scrollSpeed = 0;
		// An animated reset starts the middle card 20 units low, and the action added below moves
		// it to 0 over 0.2 seconds.
		if(animation) reelOne.setPosition(0, -20);
		else reelOne.setPosition(0, 0);
		reelTwo.setPosition(0, reelOne.getHeight() + 12);
		reelThree.setPosition(0, -reelTwo.getHeight() - 12);
		// rowY1 is set to the final position 0 even while the card starts at -20, because the move
		// action carries it there; act uses rowY1 again only once scrollSpeed is non-zero.
		rowY1 = 0;
		rowY2 = reelTwo.getY();
		rowY3 = reelThree.getY();
		// Clearing actions first stops an earlier reset animation from still moving the card.
		reelOne.clearActions();
		if(animation) reelOne.addAction(Actions.sequence(Actions.moveTo(0, 0, 0.2f, Interpolation.circle)));
	}
}
