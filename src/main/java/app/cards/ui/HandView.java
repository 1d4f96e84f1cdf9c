/*
 * Five-reel hand for the mini-poker dialog: it stacks ScrollingReel actors under a background
 * frame and clips them to its area. On deal it clears the hand, spins every reel and sends the bet
 * level. isAnyCardActive is true while any reel's finished flag is set.
 */
package app.cards.ui;

import app.assets.Assets;
import app.network.Network;
import app.network.Packet;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.Stage;

public final class HandView extends Group {
	MiniPokerDialog table;

	private final Rectangle clipBounds = new Rectangle();
	private final Rectangle tempBounds = new Rectangle();

	private float areaX, areaY, areaWidth, areaHeight;
	
	Stage stage;
	public ScrollingReel cards[];

	public HandView(Stage stage, MiniPokerDialog table) {

		this.stage = stage;
		this.table = table;

		Group group = new Group();
		addActor(group);
		setTouchable(Touchable.disabled);

		Image nen = new Image(Assets.getInstance().atlasMain.findRegion("BG_nen_Bai"));

		group.setSize(nen.getWidth(), nen.getHeight());
		setSize(group.getWidth(), group.getHeight());

		areaX = 0f;
		areaY = 0f;
		areaWidth = getWidth();
		areaHeight = getHeight();

		// The clip rectangle covers the whole view in local coordinates, and draw maps it to a
		// screen scissor.
		clipBounds.set(areaX, areaY, areaWidth, areaHeight);

		cards = new ScrollingReel[5];

		for (int i = 0; i < cards.length; i++) {

			cards[i] = new ScrollingReel();

			group.addActor(cards[i]);
			// Reel i starts at x = 2 + i*(width+2), y = 12.
			cards[i].setPosition(2f + i * (cards[i].getWidth() + 2f), 12f);
		}
		// Added last so the frame draws over the reels.
		group.addActor(nen);
	}

	public void deal() {

		clearHand();

		for (int i = 0; i < 5; i++) {

			cards[i].scrollSpeed = 20f;
			cards[i].spinning = true;
			cards[i].setRunning(true);
			// Setting finished on every reel makes isAnyCardActive true right after a deal.
			cards[i].finished = true;
		}

		byte level = MiniPokerDialog.betLevel;

		try {

			// Packet type 10 carries the bet level byte; a send failure is only printed.
			Packet packet = new Packet((byte) 10);

			packet.output.writeByte(level);

			Network.getInstance().send(packet);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void clearHand() {

		for (int i = 0; i < 5; i++) {
			cards[i].reset(false);
			cards[i].clearActions();
		}

		clearActions();

		table.resultPanel.reset();
	}

	public void shuffleAndDeal() {

		int[] r = { 0, 0, 0, 0, 0 }; // random card indices

		r[0] = MathUtils.random(0, 51);
		r[1] = MathUtils.random(0, 51);
		r[2] = MathUtils.random(0, 51);
		r[3] = MathUtils.random(0, 51);
		r[4] = MathUtils.random(0, 51);

		// Each loop rerolls only against earlier picks, which are already distinct, so all five
		// differ; for example 7,7 rerolls r[1] until it is not 7.
		while (r[1] == r[0]) {
			r[1] = MathUtils.random(0, 51);
		}

		while (r[2] == r[1] || r[2] == r[0]) {
			r[2] = MathUtils.random(0, 51);
		}

		while (r[3] == r[2] || r[3] == r[1] || r[3] == r[0]) {
			r[3] = MathUtils.random(0, 51);
		}

		while (r[4] == r[3] || r[4] == r[2] || r[4] == r[1] || r[4] == r[0]) {
			r[4] = MathUtils.random(0, 51);
		}

		cards[0].setFrame(r[0]);
		cards[1].setFrame(r[1]);
		cards[2].setFrame(r[2]);
		cards[3].setFrame(r[3]);
		cards[4].setFrame(r[4]);
	}

	public boolean isAnyCardActive() {

		for (int i = 0; i < 5; i++) {
			if (cards[i].finished)
				return true;
		}
		return false;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {

		if (isTransform()) {
			// Applied first so calculateScissors maps the clip rectangle through the batch's
			// current matrix.
			applyTransform(batch, computeTransform());
		}

		// children are only drawn inside the hand area
		getStage().calculateScissors(clipBounds, tempBounds);

		// Returns false for an empty area, in which case no children are drawn.
		if (ScissorStack.pushScissors(tempBounds)) {
			drawChildren(batch, parentAlpha);
			ScissorStack.popScissors();
		}

		if (isTransform()) {
			resetTransform(batch);
		}
	}
}
