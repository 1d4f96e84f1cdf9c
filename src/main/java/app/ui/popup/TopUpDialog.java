/*
 * Top-up popup with seven tab buttons and six content panels, all panels placed at the same spot
 * near the bottom. buildUi creates the background, the title, the close button, a horizontally
 * scrolling strip, every tab and every panel, and leaves all panels hidden. Each tab's click calls
 * showTab with its own index. showTab then marks only that tab selected and makes at most one
 * panel visible. sendTopUpRequest is a static helper that writes four values into a packet and
 * sends it.
 */
package app.ui.popup;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;

import app.game.MainGame;
import app.assets.Assets;
import app.network.Network;
import app.network.Packet;
import app.game.widget.ActionButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class TopUpDialog extends PopupBase {
	/**
	 * Seven flags, static and public, so every dialog instance and any other class shares one
	 * array; the fifth and sixth entries are true.
	 */
	public static boolean[] tabEnabled = new boolean[] {
			false, false, false, false, true, true, false };

	public TopUpDialog(MainGame app, PopupDialog host) {
		super(app, host);
	}

	// sends request 108; errors are ignored
	static void sendTopUpRequest(String type, int amount, String serial, String code) {
		// The field order is type, amount, serial, code. writeUTF writes a 2-byte length followed
		// by the bytes. writeShort keeps only the low 16 bits of amount, so 70000 is sent as 4464
		// (70000 minus 65536).
		Packet packet = new Packet((byte) 108);
		try {
			packet.out.writeUTF(type);
			packet.out.writeShort((short) amount);
			packet.out.writeUTF(serial);
			packet.out.writeUTF(code);
			Network.getInstance().send(packet);
		} catch (Exception e) {
		}
	}

	public static void reset() {
	}

	@Override
	public void buildUi() {
		// The NinePatch has left and right borders of 5 and top and bottom borders of 100. The
		// Image sizes itself to the patch's total size, and that size becomes the dialog size on
		// the next line.
		com.badlogic.gdx.graphics.g2d.NinePatch patch = new com.badlogic.gdx.graphics.g2d.NinePatch(Assets
				.getInstance().atlasMain
				.findRegion("bg_doithuong_napthe2"), 5, 5, 100, 100);
		Image background = new Image(patch);
		setSize(background.getWidth(), background.getHeight());
		// A centered origin makes the popIn scale animation grow the dialog from its middle.
		setOrigin(Align.center);
		addActor(background);

		// add title
		Image title = new Image(Assets.getInstance().atlasMain
				.findRegion("naptien"));
		// The title ignores touches, so clicks over it reach the actors underneath.
		title.setTouchable(Touchable.disabled);
		// The title is centered horizontally, with its top 20 below the dialog's top edge.
		title.setPosition(getWidth() / 2 - title.getWidth() / 2, getHeight()
				- title.getHeight() - 20);
		addActor(title);

		// add close button
		ActionButton closeButton = new TopUpCloseButton2(this, "ic_x");
		addActor(closeButton);
		// The close button is inset 10 from the right edge and 2 from the top.
		closeButton.setPosition(getWidth() - closeButton.getWidth() - 10,
				getHeight() - closeButton.getHeight() - 2);

		// add scrollpane
		contentTable = new Table();
		// Centered alignment keeps content narrower than the strip in its middle.
		contentTable.align(Align.center);
		scrollPane = new ScrollPane(contentTable);
		// Horizontal scrolling stays on and vertical scrolling is off. The strip is 10 narrower
		// than the dialog and 45 high, and sits 60 below the top edge.
		scrollPane.setScrollingDisabled(false, true);
		scrollPane.setSize(getWidth() - 10, 45);
		addActor(scrollPane);
		scrollPane.setPosition(getWidth() / 2 - scrollPane.getWidth() / 2,
				getHeight() - scrollPane.getHeight() - 60);

		// add tabs
		cardTab = new CardTab(this, Assets.getInstance().atlasMain
				.findRegion("btn_thecao1"));
		cardTab.setAlternateImage(new TextureRegionDrawable(Assets.getInstance().atlasMain
				.findRegion("btn_thecao")));
		rateTab = new RateTab(this, Assets.getInstance().atlasMain
				.findRegion("btn_tygia1"));
		rateTab.setAlternateImage(new TextureRegionDrawable(Assets.getInstance().atlasMain
				.findRegion("btn_tygia")));
		smsTab = new SmsTab(this, Assets.getInstance().atlasMain
				.findRegion("btn_sms1"));
		smsTab.setAlternateImage(new TextureRegionDrawable(Assets.getInstance().atlasMain
				.findRegion("btn_sms")));
		// Both the normal and the alternate image of this tab come from the btn_thecao region.
		// Every other tab pairs a region ending in 1 with the same name without the suffix.
		cardPanelTab = new CardPanelTab(this, Assets.getInstance().atlasMain
				.findRegion("btn_thecao"));
		cardPanelTab.setAlternateImage(new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("btn_thecao")));
		iapTab = new IapTab(this, Assets.getInstance().atlasMain
				.findRegion("btn_iap1"));
		iapTab.setAlternateImage(new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("btn_iap")));
		goldTab = new GoldTransferTab(this, Assets.getInstance().atlasMain.findRegion("btn_chuyengold1"));
		goldTab.setAlternateImage(new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("btn_chuyengold")));

		dailyTab = new DailyTab(this, Assets.getInstance().atlasMain.findRegion("btn_daily1"));
		dailyTab.setAlternateImage(new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("btn_daily")));

		// add panels
		cardPanel = new CardTopUpPanel(this);
		addActor(cardPanel);
		cardPanel.setPosition(getWidth() / 2 - cardPanel.getWidth() / 2, 10);
		cardPanel.setVisible(false);

		smsPanel = new MessageCreditPanel(this);
		addActor(smsPanel);
		smsPanel.setPosition(getWidth() / 2 - smsPanel.getWidth() / 2, 10);
		smsPanel.setVisible(false);

		ratePanel = new CoinRewardPanel();
		addActor(ratePanel);
		ratePanel.setPosition(getWidth() / 2 - ratePanel.getWidth() / 2, 10);
		ratePanel.setVisible(false);

		// TransferPanel.setVisible also empties its two fields, so this hide clears them as the
		// dialog is built.
		transferPanel = new TransferPanel(this);
		addActor(transferPanel);
		transferPanel.setPosition(
				getWidth() / 2 - transferPanel.getWidth() / 2, 10);
		transferPanel.setVisible(false);

		iapPanel = new AgentPanel(this);
		addActor(iapPanel);
		iapPanel.setPosition(getWidth() / 2 - iapPanel.getWidth() / 2, 10);
		iapPanel.setVisible(false);

		goldPanel = new TablePanel(this);
		addActor(goldPanel);
		goldPanel.setPosition(getWidth() / 2 - goldPanel.getWidth() / 2, 10);
		goldPanel.setVisible(false);
	}

	/**
	 * One tab per showTab index. Each handled index writes the selected state of all seven tabs,
	 * so exactly one stays selected.
	 */
	ActionButton cardTab;
	ActionButton rateTab;
	ActionButton smsTab;
	ActionButton cardPanelTab;
	ActionButton iapTab;
	ActionButton goldTab;
	ActionButton dailyTab;

	public CardTopUpPanel cardPanel;
	public MessageCreditPanel smsPanel;
	public CoinRewardPanel ratePanel;
	Table contentTable;
	private ScrollPane scrollPane;
	public TransferPanel transferPanel;
	public AgentPanel iapPanel;
	public TablePanel goldPanel;

	/**
	 * The mapping as coded is: 1 shows cardPanel, 2 goldPanel, 3 smsPanel, 4 no panel, 5
	 * ratePanel, 6 transferPanel and 7 iapPanel. Any other index matches no case and changes
	 * nothing. Every setSelected call passes false as its second argument.
	 */
	final void showTab(int idx) {
		switch (idx) {
		case 1:
			cardTab.setSelected(true, false);
			smsTab.setSelected(false, false);
			cardPanelTab.setSelected(false, false);
			iapTab.setSelected(false, false);
			goldTab.setSelected(false, false);
			dailyTab.setSelected(false, false);
			rateTab.setSelected(false, false);

			cardPanel.setVisible(true);
			// selectCarrier runs after the panel becomes visible, so carrier 2 is selected again
			// each time tab 1 opens.
			cardPanel.selectCarrier(2);
			smsPanel.setVisible(false);
			ratePanel.setVisible(false);
			// TransferPanel.setVisible empties its fields whether it is passed true or false, so
			// every handled showTab call clears the transfer inputs, including a switch to tab 6.
			transferPanel.setVisible(false);
			iapPanel.setVisible(false);
			goldPanel.setVisible(false);
			break;

		case 2:
			cardTab.setSelected(false, false);
			smsTab.setSelected(false, false);
			cardPanelTab.setSelected(false, false);
			iapTab.setSelected(false, false);
			goldTab.setSelected(false, false);
			dailyTab.setSelected(false, false);
			rateTab.setSelected(true, false);

			cardPanel.setVisible(false);
			smsPanel.setVisible(false);
			ratePanel.setVisible(false);
			transferPanel.setVisible(false);
			iapPanel.setVisible(false);
			goldPanel.setVisible(true);
			break;
		case 3:
			cardTab.setSelected(false, false);
			smsTab.setSelected(true, false);
			cardPanelTab.setSelected(false, false);
			iapTab.setSelected(false, false);
			goldTab.setSelected(false, false);
			dailyTab.setSelected(false, false);
			rateTab.setSelected(false, false);

			cardPanel.setVisible(false);
			smsPanel.setVisible(true);
			ratePanel.setVisible(false);
			transferPanel.setVisible(false);
			iapPanel.setVisible(false);
			goldPanel.setVisible(false);
			break;
		case 4:
			cardTab.setSelected(false, false);
			smsTab.setSelected(false, false);
			cardPanelTab.setSelected(true, false);
			iapTab.setSelected(false, false);
			goldTab.setSelected(false, false);
			dailyTab.setSelected(false, false);
			rateTab.setSelected(false, false);

			// Tab 4 is the only case that leaves all six panels hidden.
			cardPanel.setVisible(false);
			smsPanel.setVisible(false);
			ratePanel.setVisible(false);
			transferPanel.setVisible(false);
			iapPanel.setVisible(false);
			goldPanel.setVisible(false);
			break;

		case 5:
			cardTab.setSelected(false, false);
			smsTab.setSelected(false, false);
			cardPanelTab.setSelected(false, false);
			iapTab.setSelected(true, false);
			goldTab.setSelected(false, false);
			dailyTab.setSelected(false, false);
			rateTab.setSelected(false, false);

			cardPanel.setVisible(false);
			smsPanel.setVisible(false);
			ratePanel.setVisible(true);
			transferPanel.setVisible(false);
			iapPanel.setVisible(false);
			goldPanel.setVisible(false);
			break;
		case 6:
			cardTab.setSelected(false, false);
			smsTab.setSelected(false, false);
			cardPanelTab.setSelected(false, false);
			iapTab.setSelected(false, false);
			goldTab.setSelected(true, false);
			dailyTab.setSelected(false, false);
			rateTab.setSelected(false, false);

			cardPanel.setVisible(false);
			smsPanel.setVisible(false);
			ratePanel.setVisible(false);
			transferPanel.setVisible(true);
			iapPanel.setVisible(false);
			goldPanel.setVisible(false);
			break;

		case 7:
			cardTab.setSelected(false, false);
			smsTab.setSelected(false, false);
			cardPanelTab.setSelected(false, false);
			iapTab.setSelected(false, false);
			goldTab.setSelected(false, false);
			dailyTab.setSelected(true, false);
			rateTab.setSelected(false, false);

			cardPanel.setVisible(false);
			smsPanel.setVisible(false);
			ratePanel.setVisible(false);
			transferPanel.setVisible(false);
			iapPanel.setVisible(true);
			goldPanel.setVisible(false);
			break;
		}

	}
}
