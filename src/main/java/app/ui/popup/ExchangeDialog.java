/*
 * Builds a tabbed exchange popup with five tab buttons and five matching panels, and switches
 * between them. buildUi must run first. It creates the background, which fixes the dialog's size.
 * It then adds the close button, lays the tabs out in one row around the centred item tab, and
 * adds the panels, all hidden. Each tab button's onAction calls showTab with its own index.
 * showTab marks exactly one tab as selected and makes exactly one panel visible; for index 4 it
 * also requests the exchange history first. After buildUi alone, no panel is visible.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import app.assets.Assets;
import app.game.MainGame;
import app.network.handler.Analytics;
import app.screen.AvatarLoader;
import app.game.widget.ActionButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;

public final class ExchangeDialog extends PopupBase {
    private ActionButton itemTabButton;
    private ActionButton rulesTabButton;
    private ActionButton guideTabButton;
    private ActionButton historyTabButton;
    private Image background;
    AvatarLoader exchangeData;
    private ActionButton cardTabButton;
    private ActionButton closeButton;
    /**
     * Shown only by tab index 1, while cardPanel is shown only by index 0; both are public fields.
     */
    public CardExchangeDialog itemPanel;
    public CardExchangeDialog2 cardPanel;
    private RewardRulesPanel rulesPanel;
    private GuidePanel guidePanel;
    /**
     * Package-private, so other classes in this package can reach the history panel; it is shown
     * by tab index 4.
     */
    ExchangeHistoryPanel historyPanel;

    public ExchangeDialog(MainGame game, PopupDialog popup) {
        super(game, popup);
    }

    @Override
    public final void buildUi() {
        this.exchangeData = new AvatarLoader();

        // The nine-patch is split 5 px left and right and 100 px top and bottom, so stretching
        // leaves those borders unscaled. The image takes the region's full size, and the dialog
        // then copies that size.
        NinePatch backgroundPatch = new NinePatch(
                Assets.getInstance().atlasMain.findRegion("bg_doithuong_napthe2"),
                5, 5, 100, 100);
        this.background = new Image(backgroundPatch);
        addActor(this.background);
        setSize(this.background.getWidth(), this.background.getHeight());
        // A centred origin makes any scaling or rotation of the popup happen about its middle.
        setOrigin(getWidth() / 2, getHeight() / 2);

        this.closeButton = new CloseExchangeButton(this, "ic_x");
        addActor(this.closeButton);
        // Places the close button's right edge 4 px and its top edge 2 px inside the dialog's
        // top-right corner.
        this.closeButton.setPosition(getWidth() - this.closeButton.getWidth() - 4,
                getHeight() - this.closeButton.getHeight() - 2);

        // Each tab gets a normal region plus a separate selected drawable, and showTab switches
        // between them through setSelected. The rules and guide tabs are text buttons in the tab
        // font and use the same region for both states.
        this.cardTabButton = new CardTabButton(this, Assets.getInstance().atlasMain.findRegion("btn_thecao1"));
        this.cardTabButton.setSelectedDrawable(new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("btn_thecao")));
        addActor(this.cardTabButton);

        this.itemTabButton = new ItemTabButton(this, Assets.getInstance().atlasMain.findRegion("btn_vatpham1"));
        this.itemTabButton.setSelectedDrawable(new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("btn_vatpham")));
        addActor(this.itemTabButton);

        this.rulesTabButton = new RulesTabButton(this, "Quy Định", Assets.getInstance().atlasMain.findRegion("btn_luatchoi_bat"), Assets.getInstance().tabFont, Color.valueOf("1dd2ff"));
        this.rulesTabButton.setSelectedDrawable(new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("btn_luatchoi_bat")));
        addActor(this.rulesTabButton);

        this.guideTabButton = new GuideTabButton(this, "Hướng Dẫn", Assets.getInstance().atlasMain.findRegion("btn_luatchoi_bat"), Assets.getInstance().tabFont, Color.valueOf("1dd2ff"));
        this.guideTabButton.setSelectedDrawable(new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("btn_luatchoi_bat")));
        addActor(this.guideTabButton);

        this.historyTabButton = new HistoryTabButton(this, Assets.getInstance().atlasMain.findRegion("btn_lsgd1"));
        this.historyTabButton.setSelectedDrawable(new TextureRegionDrawable(Assets.getInstance().atlasMain.findRegion("btn_lsgd")));
        addActor(this.historyTabButton);

        // Centres the item tab horizontally, 15 px below the top. For example, a 900-wide dialog
        // and a 160-wide tab give x = 450 - 80 = 370. The other tabs are placed relative to it in
        // the same row.
        this.itemTabButton.setPosition((getWidth() / 2) - this.itemTabButton.getWidth() / 2, (getHeight() - this.itemTabButton.getHeight()) - 15);
        // The card tab ends 10 px left of the item tab.
        this.cardTabButton.setPosition((this.itemTabButton.getX() - this.cardTabButton.getWidth()) - 10, this.itemTabButton.getY());
        // getX(16) is the item tab's right edge (Align.right), so the history tab starts 10 px to
        // its right.
        this.historyTabButton.setPosition(this.itemTabButton.getX(16) + 10, this.itemTabButton.getY());
        // The rules tab sits 10 px left of the card tab, the guide tab 10 px right of the history tab.
        this.rulesTabButton.setPosition((this.cardTabButton.getX() - this.rulesTabButton.getWidth()) - 10, this.itemTabButton.getY());
        this.guideTabButton.setPosition(this.historyTabButton.getX(16) + 10, this.itemTabButton.getY());

        // The rules and guide panels sit against the dialog's right edge at the bottom. The item,
        // card and history panels are centred 10 px above the bottom. All start hidden, so nothing
        // shows until showTab runs.
        this.rulesPanel = new RewardRulesPanel(this);
        addActor(this.rulesPanel);
        this.rulesPanel.setPosition(getWidth() - this.rulesPanel.getWidth(), 0);
        this.rulesPanel.setVisible(false);

        this.guidePanel = new GuidePanel(this);
        addActor(this.guidePanel);
        this.guidePanel.setPosition(getWidth() - this.guidePanel.getWidth(), 0);
        this.guidePanel.setVisible(false);

        this.itemPanel = new CardExchangeDialog(this);
        addActor(this.itemPanel);
        this.itemPanel.setPosition((getWidth() / 2) - this.itemPanel.getWidth() / 2, 10);
        this.itemPanel.setVisible(false);

        this.cardPanel = new CardExchangeDialog2(this);
        addActor(this.cardPanel);
        this.cardPanel.setPosition((getWidth() / 2) - this.cardPanel.getWidth() / 2, 10);
        this.cardPanel.setVisible(false);

        this.historyPanel = new ExchangeHistoryPanel(this);
        addActor(this.historyPanel);
        this.historyPanel.setPosition((getWidth() / 2) - this.historyPanel.getWidth() / 2, 10);
        this.historyPanel.setVisible(false);
    }

    /**
     * The cases are 0 card, 1 item, 2 rules, 3 guide and 4 history; any other index changes
     * nothing. Each case sets every tab's selected state and every panel's visibility explicitly.
     * A new tab or panel must therefore be handled in all five cases, or it keeps whatever state
     * it was last given.
     */
    final void showTab(int tabIndex) {
        switch (tabIndex) {
            case 0:
                this.cardTabButton.setSelected(true, false);
                this.itemTabButton.setSelected(false, false);
                this.rulesTabButton.setSelected(false, false);
                this.guideTabButton.setSelected(false, false);
                this.historyTabButton.setSelected(false, false);
                this.rulesPanel.setVisible(false);
                this.guidePanel.setVisible(false);
                this.itemPanel.setVisible(false);
                this.cardPanel.setVisible(true);
                this.historyPanel.setVisible(false);
                return;
            case 1:
                this.cardTabButton.setSelected(false, false);
                this.itemTabButton.setSelected(true, false);
                this.rulesTabButton.setSelected(false, false);
                this.guideTabButton.setSelected(false, false);
                this.historyTabButton.setSelected(false, false);
                this.rulesPanel.setVisible(false);
                this.guidePanel.setVisible(false);
                this.itemPanel.setVisible(true);
                this.cardPanel.setVisible(false);
                this.historyPanel.setVisible(false);
                return;
            case 2:
                this.cardTabButton.setSelected(false, false);
                this.itemTabButton.setSelected(false, false);
                this.rulesTabButton.setSelected(true, false);
                this.guideTabButton.setSelected(false, false);
                this.historyTabButton.setSelected(false, false);
                this.rulesPanel.setVisible(true);
                this.guidePanel.setVisible(false);
                this.itemPanel.setVisible(false);
                this.cardPanel.setVisible(false);
                this.historyPanel.setVisible(false);
                return;
            case 3:
                this.cardTabButton.setSelected(false, false);
                this.itemTabButton.setSelected(false, false);
                this.rulesTabButton.setSelected(false, false);
                this.guideTabButton.setSelected(true, false);
                this.historyTabButton.setSelected(false, false);
                this.rulesPanel.setVisible(false);
                this.guidePanel.setVisible(true);
                this.itemPanel.setVisible(false);
                this.cardPanel.setVisible(false);
                this.historyPanel.setVisible(false);
                return;
            case 4:
                // The history request is sent before the panel is shown, and it is sent on every
                // press of the history tab, not only the first.
                Analytics.requestExchangeHistory();
                this.cardTabButton.setSelected(false, false);
                this.itemTabButton.setSelected(false, false);
                this.rulesTabButton.setSelected(false, false);
                this.guideTabButton.setSelected(false, false);
                this.historyTabButton.setSelected(true, false);
                this.rulesPanel.setVisible(false);
                this.guidePanel.setVisible(false);
                this.itemPanel.setVisible(false);
                this.cardPanel.setVisible(false);
                this.historyPanel.setVisible(true);
                return;
            default:
                return;
        }
    }
}
