/*
 * Full-screen mini poker popup. buildUi resets the static history and results lists, lays out the
 * background, money and jackpot labels, and creates the side and bet buttons without adding them.
 * buildControls must run after buildUi; it adds the lever, hand, auto toggle and result panel,
 * then attaches those buttons. Each frame act mirrors the player's money into the gold label.
 * popIn resets the table and sends a packet of type 11, and close credits any pending winGold to
 * the player's money.
 */
package app.cards.ui;

import app.assets.Assets;
import app.game.MainGame;
import app.game.widget.ActionButton;
import app.network.Network;
import app.network.Packet;
import app.screen.GameState;
import app.ui.popup.PopupBase;
import app.ui.popup.PopupDialog;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class MiniPokerDialog extends PopupBase {

	public MiniPokerDialog(MainGame game, PopupDialog dialog) {
		super(game, dialog);
	}

	// miniPoker func.
	public static final long[] amount = new long[] { 100, 1000, 10000 };
	public Label goldLabel;
	public HandView controlPanel;
	public MultiplierView resultPanel;
	public Label jackpotLabel;
	/**
	 * history, results, betLevel and isAuto are static, so every instance shares them. buildUi and
	 * buildControls replace or reset them on each run, and HistoryDialog2 reads history directly.
	 */
	public static ArrayList<PlayerRecord> history;
	public static byte betLevel;
	/**
	 * Winnings not yet credited to the player's money; close adds it, and GoldCreditAction clears
	 * it.
	 */
	public long winGold = 0;
	public static ArrayList<PlayerInfo> results;
	private TimedActor startButton;
	public long[] multipsPrize;
	Image bg;
	Image topPanel;
	private ActionButton b7;
	private ActionButton b8;
	private ActionButton b1;
	private ActionButton b2;
	private ActionButton b3;
	Image autoTick;
	public static boolean isAuto;
	private ActionButton b4;

	@Override
	public final void buildUi() {
		winGold = 0;
		history = new ArrayList<PlayerRecord>();
		results = new ArrayList<PlayerInfo>();

		// background
		bg = new Image(Assets.getInstance().atlasMain.findRegion("bg_banMiniPoker"));
		this.addActor(bg);
		// The size must be set before centring bg, since that position uses this width and height.
		this.setSize(MainGame.screenWidth, MainGame.screenHeight);
		bg.setPosition(this.getWidth() / 2 - bg.getWidth() / 2,
				this.getHeight() / 2 - bg.getHeight() / 2);
		this.setOrigin(Align.center);

		//
		topPanel = new Image(Assets.getInstance().atlasMain.findRegion("bar_mnpoker"));
		topPanel.setTouchable(Touchable.disabled);
		this.addActor(topPanel);
		topPanel.setPosition(bg.getX() + 90, bg.getY() + 110);

		// gold icon
		Image gold = new Image(Assets.getInstance().atlasMain.findRegion("gold"));
		this.addActor(gold);
		gold.setTouchable(Touchable.disabled);
		gold.setPosition(bg.getX() + 200, bg.getY(Align.top) - gold.getHeight() - 40);

		// gold
		goldLabel = new Label(GameState.formatCount(GameState.getInstance().progress.money),
				Assets.getInstance().goldLabelStyle);
		goldLabel.setTouchable(Touchable.disabled);
		goldLabel.setColor(Color.YELLOW);
		goldLabel.setSize(320, 45);
		goldLabel.setAlignment(Align.left);
		goldLabel.setPosition(gold.getX(Align.right) + 5, gold.getY() - 5);
		this.addActor(goldLabel);

		// close btn
		ActionButton closeButton = new MiniPokerCloseButton(this, "ic_x");
		closeButton.setPosition(
				this.getWidth() - closeButton.getWidth() - 5,
				this.getHeight() - closeButton.getHeight() - 5
				);
		this.addActor(closeButton);
		//

		// sign
		Image signImage = new Image(Assets.getInstance().atlasMain.findRegion("bgminipoker3"));
		signImage.setPosition(bg.getX() + 130, bg.getY(Align.top) - signImage.getHeight() - 115);
		this.addActor(signImage);
		// signLabel
		jackpotLabel = new Label(GameState.plainFormat.format(0), Assets.getInstance().jackpotLabelStyle);
		jackpotLabel.setTouchable(Touchable.disabled);
		jackpotLabel.setColor(Color.YELLOW);
		jackpotLabel.setSize(signImage.getWidth(), signImage.getHeight());
		jackpotLabel.setAlignment(Align.center);
		jackpotLabel.setPosition(signImage.getX(), signImage.getY());
		this.addActor(jackpotLabel);

		// Jackpot values per bet level, all zero after build; setBetLevel displays the entry for
		// the current level.
		multipsPrize = new long[3];
		multipsPrize[0] = 0L;
		multipsPrize[1] = 0L;
		multipsPrize[2] = 0L;

		// rightbar
		b1 = new MiniPokerPlayButton(this, "bt1");
		b3 = new OpenDetailsButton(this, "bt2");
		b2 = new SendRequestButton(this, "bt3");
		// b3 is centred on the background's middle height; b1 goes 15 px above it and b2 15 px
		// below.
		b3.setPosition(this.getWidth() - b3.getWidth() - 50, bg.getY(Align.center)
				- b3.getHeight() + 25);
		b1.setPosition(b3.getX(), b3.getY(Align.top) + 15);
		b2.setPosition(b3.getX(), b3.getY() - b2.getHeight() - 15);

		// bottombar
		betLevel = 0;

		b4 = new BetLowButton(this, GameState.formatCount(amount[0]),
				Assets.getInstance().atlasMain.findRegion("bt5"), Assets.getInstance().betButtonFont,
				Color.BLUE);
		b4.setBackground(new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("bt4")));

		b7 = new BetMidButton(this, GameState.formatCount(amount[1]),
				Assets.getInstance().atlasMain.findRegion("bt5"), Assets.getInstance().betButtonFont,
				Color.BLUE);
		b7.setBackground(new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("bt4")));

		b8 = new BetHighButton(this, GameState.formatCount(amount[2]),
				Assets.getInstance().atlasMain.findRegion("bt5"), Assets.getInstance().betButtonFont,
				Color.BLUE);
		b8.setBackground(new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("bt4")));

		// b4 is shrunk to 90% and the other two copy its size, then all three sit edge to edge
		// starting 110 px from bg's left.
		b4.setSize(b4.getWidth() * 0.9f, b4.getHeight() * 0.9f);
		b7.setSize(b4.getWidth(), b4.getHeight());
		b8.setSize(b4.getWidth(), b4.getHeight());
		b4.setPosition(bg.getX() + 110, bg.getY() + 55);
		b7.setPosition(b4.getX(Align.right), b4.getY());
		b8.setPosition(b7.getX(Align.right), b7.getY());

		// second init
		this.setBetLevel((byte) 0);
	}

	// method
	final void setBetLevel(byte betLevel) {
		// The level must be 0, 1 or 2; any other value fails on the multipsPrize index before the
		// switch. The chosen button is selected with setSelected(true, false) and the other two
		// are deselected.
		MiniPokerDialog.betLevel = betLevel;
		jackpotLabel.setText(GameState.plainFormat.format(multipsPrize[MiniPokerDialog.betLevel]));
		switch (MiniPokerDialog.betLevel) {
		case 0:
			b4.setSelected(true, false);
			b7.setSelected(false);
			b8.setSelected(false);
			break;
		case 1:
			b4.setSelected(false);
			b7.setSelected(true, false);
			b8.setSelected(false);
			break;
		case 2:
			b4.setSelected(false);
			b7.setSelected(false);
			b8.setSelected(true, false);
			break;
		}

	}

	private long lastGold = 0;

	@Override
	public final void act(float dt) {
		// lastGold starts at 0, so the label is rewritten on the first frame where money is not 0,
		// and afterwards only when money changes.
		if (GameState.getInstance().progress.money != this.lastGold) {
			lastGold = GameState.getInstance().progress.money;
			goldLabel.setText(GameState.formatCount(lastGold));
		}
		super.act(dt);
	}

	public final void buildControls() {
		startButton = new BuyInButton(this, this);
		this.addActor(startButton);
		// The lever stands above the "Tự động" box, which takes bg.getY() + 50 up to + 93.
		startButton.setPosition(bg.getX(Align.right) - startButton.getWidth() - 100, bg.getY()
				+ 100);

		// areas on field
		// hand cards
		controlPanel = new HandView(((TableDialog) this.host).game.stage, this);
		this.addActor(controlPanel);
		controlPanel.setPosition(topPanel.getX(Align.center) - controlPanel.getWidth() / 2,
				topPanel.getY(Align.center) - controlPanel.getHeight() / 2 + 5);
		controlPanel.shuffleAndDeal();
		// isAuto is reset before the tick image reads it, so the auto tick starts hidden.
		isAuto = false;

		this.autoButton = new ToggleVisibilityButton(this, "btn_trongsuot");
		this.addActor(autoButton);
		autoButton.setSize(b4.getWidth() - 15, b4.getHeight());
		autoButton.setPosition(bg.getX(Align.right) - autoButton.getWidth() - 100,
				b8.getY() - 5);

		Image tickBox = new Image(Assets.getInstance().atlasMain.findRegion("o_tick"));
		tickBox.setTouchable(Touchable.disabled);
		autoButton.addActor(tickBox);
		tickBox.setPosition(10, autoButton.getHeight() / 2 - tickBox.getHeight() / 2);
		//
		autoTick = new Image(Assets.getInstance().atlasMain.findRegion("tick2"));
		autoTick.setVisible(isAuto);
		autoTick.setTouchable(Touchable.disabled);
		autoButton.addActor(autoTick);
		// Centres the tick on the empty tick box.
		autoTick.setPosition(tickBox.getX(Align.center),
				tickBox.getY(Align.center), Align.center);
		Label autoLabel = new Label("Tự động", Assets.getInstance().optionLabelStyle);
		autoLabel.setTouchable(Touchable.disabled);
		autoLabel.setSize(autoButton.getWidth() - 5, autoButton.getHeight());
		autoLabel.setPosition(5, 3);
		autoLabel.setAlignment(Align.right);
		autoButton.addActor(autoLabel);

		// resultpanel
		resultPanel = new MultiplierView();
		this.addActor(resultPanel);
		resultPanel.setPosition(controlPanel.getX(Align.center) - resultPanel.getWidth() / 2,
				controlPanel.getY());
		resultPanel.reset();

		// The bet and side buttons built in buildUi join the dialog only here, so they are drawn
		// above the hand and result panel added earlier.
		this.addActor(b4);
		this.addActor(b7);
		this.addActor(b8);

		this.addActor(b1);
		this.addActor(b3);
		this.addActor(b2);

	}

	private ActionButton autoButton;

	// popin
	@Override
	public final void popIn() {
		// controlPanel and resultPanel are null until buildControls runs, so they are checked;
		// jackpotLabel already exists from buildUi.
		if (this.controlPanel != null) {
			controlPanel.shuffleAndDeal();
			controlPanel.clearHand();
		}

		jackpotLabel.setText("0");
		if (resultPanel != null) {
			resultPanel.reset();
		}
		if (goldLabel != null) {
			goldLabel.clearActions();
		}
		this.winGold = 0;
		// A failed send is printed, and the popup still opens.
		try {
			Packet s = new Packet((byte) 11);
			Network.getInstance().send(s);
		} catch (Exception e) {
			e.printStackTrace();
		}

		super.popIn();
	}

	@Override
	public final void close() {
		// Pending winnings are credited after the base close, then zeroed so a second close adds
		// nothing.
		super.close();
		GameState.getInstance().progress.money += winGold;
		winGold = 0;
	}

}
