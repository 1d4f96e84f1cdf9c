/*
 * Builds the whole table-list screen once, in the constructor. Many positions are computed from
 * actors placed earlier, so the build order matters. After that, act polls GameState's count every
 * frame and redraws the badge only when the count changes. setItems swaps in new list rows.
 * setButtonsVisible and setChargeEnabled toggle the mail and support buttons. keyDown maps the
 * back key to closing the first open router dialog, or to returning to the game list.
 */
package app.ui.lobby;

import app.game.widget.ActionButton;
import app.game.widget.NameField;
import app.game.screen.ScreenRouter;
import app.game.screen.GameEvent;
import app.game.MainGame;
import app.game.table.ui.TableStage;
import app.widgets.AnimatedImage;
import app.assets.Assets;
import app.screen.GameState;
import app.model.TableEntry;

import java.util.ArrayList;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

/**
 * Table-list screen with a ticket badge on the mail button, a dropdown, a tick toggle, header tabs
 * and a scrolling item list.
 */
public final class RoomListScreen extends TableStage {
    /**
     * Static, so the tick state survives rebuilding the screen. onShow reapplies it to tickImage.
     */
    public static boolean tickChecked = false;
    public static long lastUpdateTime = 0L;

    public BetOption selectedOption;
    /**
     * Starts at -1, so the first act refreshes the badge for any count other than -1. For example,
     * a count of 0 hides the initial "10" badge on the first frame.
     */
    private int lastTickets = -1;
    private Table itemTable = new Table();
    private Image backgroundImage;
    private Image panelImage;
    private ActionButton supportButton;
    public NameField titleField;
    private ActionButton mailButton;
    private Image ticketIcon;
    private Label ticketLabel;
    private ActionButton buyButton;
    public BetPopup dropdown;
    /** dropdown and titleField under MessageHandler's names (the same objects). */
    public BetPopup betPopup;
    public NameField marquee;
    private ActionButton hideToggle;
    Image tickImage;
    private ActionButton refreshButton;
    private ScrollPane itemScroll;

    public RoomListScreen(ScreenRouter main) {
        super(main);
        // NinePatch takes left, right, top and bottom borders. Here 5 px on each side and 150 px
        // at the top and bottom stay fixed while the middle stretches to the screen size.
        com.badlogic.gdx.graphics.g2d.NinePatch patch = new com.badlogic.gdx.graphics.g2d.NinePatch(Assets.getInstance().lobbyBackground, 5, 5, 150, 150);
        backgroundImage = new AnimatedImage(patch);
        backgroundImage.setSize(MainGame.screenWidth, MainGame.screenHeight);
        addActor(backgroundImage);

        Image topBar = new Image(Assets.getInstance().atlasMain.findRegion("nen_tren"));
        // Centred horizontally and flush with the top edge: x is half the screen width minus half
        // the bar width.
        topBar.setPosition(MainGame.screenWidth / 2 - topBar.getWidth() / 2, MainGame.screenHeight - topBar.getHeight());
        addActor(topBar);

        Image bottomBar = new Image(Assets.getInstance().atlasMain.findRegion("bar_thongtin"));
        bottomBar.setPosition(MainGame.screenWidth / 2 - bottomBar.getWidth() / 2, 0);
        addActor(bottomBar);

        panelImage = new Image(Assets.getInstance().atlasMain.findRegion("bg_nenchonban"));
        addActor(panelImage);
        // Centred on the screen, then raised 5 px.
        panelImage.setPosition(MainGame.screenWidth / 2 - panelImage.getWidth() / 2, MainGame.screenHeight / 2 - panelImage.getHeight() / 2 + 5);

        ActionButton backButton = new CloseRoomAction(this, "ic_back", main);
        addActor(backButton);
        backButton.setPosition(0, MainGame.screenHeight - backButton.getHeight());

        ActionButton settingsButton = new ShowRankAction(this, "ic_caidat", main);
        addActor(settingsButton);
        settingsButton.setPosition(MainGame.screenWidth - settingsButton.getWidth(), MainGame.screenHeight - settingsButton.getHeight());

        supportButton = new RoomListHelpButton(this, Assets.getInstance().atlasMain.findRegion("ic_hotro"), main);
        addActor(supportButton);
        // getX(16) is the right edge, since alignment 16 is right, so the support button starts 5
        // px right of the back button at the same height.
        supportButton.setPosition(backButton.getX(16) + 5, backButton.getY());

        titleField = new NameField(this);
        // marquee and titleField are one object, so text set through either shows in both.
        marquee = titleField;
        titleField.setText("AAA");
        // Centred, shifted 25 px right and placed 8 px below the top edge.
        titleField.setPosition((MainGame.screenWidth / 2 - titleField.getWidth() / 2) + 25, MainGame.screenHeight - titleField.getHeight() - 8);
        addActor(titleField);

        mailButton = new ShowMoneyAction(this, Assets.getInstance().atlasMain.findRegion("ic_mail"), main);
        addActor(mailButton);
        // Sits 5 px left of the settings button, at the same height.
        mailButton.setPosition(settingsButton.getX() - mailButton.getWidth() - 5, settingsButton.getY());

        // No position is set, so the animation sits at (0, 0) of the mail button. It loops at 0.15
        // s per frame.
        AnimatedImage mail2 = new AnimatedImage(Assets.getInstance().atlasMain.findRegions("ic_mail"), 0.15f);
        mail2.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        mail2.animating = true;
        mailButton.addActor(mail2);
        // The mail art is shared with the home screen's gift button, which has a caption of its own;
        // this button gets its caption here.
        mailButton.buttonContent = mailButton.label = new Label("Thư", Assets.getInstance().labelStyle16);
        mailButton.label.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        mailButton.addActor(mailButton.label);
        mailButton.label.setBounds(0, 0, mailButton.getWidth(), mailButton.getHeight());
        // Alignment 1 is centre, so the caption is centred within the button's full bounds.
        mailButton.label.setAlignment(1);

        ticketIcon = new AnimatedImage("icon_sothu");
        mailButton.addActor(ticketIcon);
        ticketIcon.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        // Local offset inside the mail button.
        ticketIcon.setPosition(40, 35);

        // This initial text stays only until the first act call that sees a changed count.
        ticketLabel = new Label("10", Assets.getInstance().badgeLabelStyle);
        // Sized to the icon so the centred count sits over it; the label is then raised 2 px.
        ticketLabel.setSize(ticketIcon.getWidth(), ticketIcon.getHeight());
        ticketLabel.setAlignment(1);
        ticketLabel.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        ticketLabel.setPosition(ticketIcon.getX(), ticketIcon.getY() + 2);
        mailButton.addActor(ticketLabel);

        buyButton = new RequestLogoutAction(this, "btn_choingay", main);
        addActor(buyButton);
        // Centred horizontally, 3 px above the bottom edge; the dropdown, toggle and refresh
        // button all take this y.
        buyButton.setPosition(MainGame.screenWidth / 2 - buyButton.getWidth() / 2, 3);

        dropdown = new BetPopup(this);
        betPopup = dropdown;
        // The dropdown's bottom edge is level with the buy button.
        dropdown.setPosition(120, buyButton.getY());
        // Offsetting the overlay by minus the dropdown's position puts its origin at the stage
        // origin; for example, a dropdown at (120, 3) gives an overlay at (-120, -3).
        dropdown.background.setPosition(-dropdown.getX(), -dropdown.getY());

        hideToggle = new ToggleVisibilityAction(this, "btn_trongsuot", main);
        hideToggle.setSize(190, 46);

        Image anban = new Image(Assets.getInstance().atlasMain.findRegion("btn_anbanfull"));
        anban.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        hideToggle.addActor(anban);
        // The full image is right-aligned inside the 190x46 toggle, and the check box is centred
        // vertically at its left.
        anban.setPosition(hideToggle.getWidth() - anban.getWidth(), 0);

        Image otick = new Image(Assets.getInstance().atlasMain.findRegion("otick2"));
        otick.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        hideToggle.addActor(otick);
        otick.setPosition(0, hideToggle.getHeight() / 2 - otick.getHeight() / 2);

        tickImage = new Image(Assets.getInstance().atlasMain.findRegion("tick"));
        // The tick mirrors the static flag. It sits centred on the check box.
        tickImage.setVisible(tickChecked);
        tickImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        hideToggle.addActor(tickImage);
        tickImage.setPosition(otick.getX(1) - tickImage.getWidth() / 2, otick.getY(1) - tickImage.getHeight() / 2);
        // Starts 15 px right of the play button's right edge, on the dropdown's y, which equals
        // the play button's y.
        hideToggle.setPosition(buyButton.getX(16) + 15, dropdown.getY());
        addActor(hideToggle);

        refreshButton = new RefreshAction(this, "btn_lammoi", main);
        addActor(refreshButton);
        // Right-aligned with a 120 px margin, on the same bottom row.
        refreshButton.setPosition(MainGame.screenWidth - refreshButton.getWidth() - 120, dropdown.getY());

        Image headerBar = new Image(Assets.getInstance().atlasMain.findRegion("bar_ten"));
        addActor(headerBar);
        // Centred on the panel's middle, with alignment 1. Its top touches the panel's top edge,
        // because alignment 2 is top.
        headerBar.setPosition(panelImage.getX(1) - headerBar.getWidth() / 2, panelImage.getY(2) - headerBar.getHeight());

        itemTable = new Table();
        // Alignment 10 combines top (2) and left (8), so rows stack from the top-left corner.
        itemTable.align(10);
        itemScroll = new ScrollPane(itemTable);
        addActor(itemScroll);
        // Only vertical scrolling is allowed.
        itemScroll.setScrollingDisabled(true, false);
        // The scroll area fits inside the panel below the header bar: 6 px narrower, 7 px shorter,
        // and raised 5 px off the panel's bottom.
        itemScroll.setSize(panelImage.getWidth() - 6, panelImage.getHeight() - headerBar.getHeight() - 7);
        // Centred horizontally on the panel.
        itemScroll.setPosition(panelImage.getX(1) - itemScroll.getWidth() / 2, panelImage.getY() + 5);

        // Transparent buttons cover the header bar as tabs. Widths are 210, 175, 340 and 200, with
        // gaps of 10, 5 and 5, so each tab must be placed after the one to its left.
        ActionButton tabButton1 = new ToggleStateAction(this, "btn_trongsuot", main);
        // Height 44 carries over to all four tabs, since each later tab copies the height of an
        // earlier one.
        tabButton1.setSize(210, 44);
        tabButton1.setPosition(headerBar.getX(), headerBar.getY());
        addActor(tabButton1);

        ActionButton tabButton2 = new ToggleStateAltAction(this, "btn_trongsuot", main);
        tabButton2.setSize(175, tabButton1.getHeight());
        // For a header at x = 100: tab 1 spans 100 to 310, tab 2 starts at 320, tab 3 at 500 and
        // tab 4 at 845.
        tabButton2.setPosition(tabButton1.getX(16) + 10, tabButton1.getY());
        addActor(tabButton2);

        ActionButton tabButton3 = new ToggleFlagAction(this, "btn_trongsuot", main);
        tabButton3.setSize(340, tabButton1.getHeight());
        tabButton3.setPosition(tabButton2.getX(16) + 5, tabButton2.getY());
        addActor(tabButton3);

        ActionButton tabButton4 = new NoOpAction(this, "btn_trongsuot");
        tabButton4.setSize(200, tabButton2.getHeight());
        tabButton4.setPosition(tabButton3.getX(16) + 5, tabButton3.getY());
        addActor(tabButton4);

        // Added last so the dropdown and its overlay draw above everything else.
        addActor(dropdown);

        // Mode 10 hides only the mail and support buttons.
        if (main.game.gameConfig.getCharging() == 10)
            setButtonsVisible(false);
        else
            setButtonsVisible(true);
    }

    /**
     * Rebuilds the list from scratch, one row per item with 2 px of space above and below. An
     * empty list leaves it empty, and a null list throws.
     */
    public final void setItems(ArrayList<TableEntry> items) {
        // clear removes the old rows' actors and cells, so rows never build up across calls.
        itemTable.clear();

        for (TableEntry item : items) {
            itemTable.add(new TableInfoRow(this, item));
            // row() ends the current row after each single entry; the spacing is applied to the
            // next row's cells.
            itemTable.row().space(2, 0, 2, 0);
        }
    }

    public final void setChargeEnabled(boolean b) {
        // Charging on shows the mail and support buttons, and charging off hides them.
        setButtonsVisible(b);
    }

    public final void setButtonsVisible(boolean b) {
        mailButton.setVisible(b);
        supportButton.setVisible(b);
    }

    @Override
    public final void act(float delta) {
        // super.act runs first so child actors animate before the badge check.
        super.act(delta);
        // The same badge rule as the home screen: the text always updates, and the badge hides at
        // zero or below.
        if (lastTickets != GameState.getInstance().count) {
            // For example, a count falling from 3 to 0 sets the text to "0" and hides both icon
            // and label. Going back to 2 shows them again with "2".
            lastTickets = GameState.getInstance().count;
            ticketLabel.setText("" + lastTickets);
            if (lastTickets <= 0) {
                ticketIcon.setVisible(false);
                ticketLabel.setVisible(false);
            } else {
                ticketIcon.setVisible(true);
                ticketLabel.setVisible(true);
            }
        }
    }

    @Override
    public final void onShow() {
        // Synced before super.onShow, so the tick is correct from the first frame shown.
        tickImage.setVisible(tickChecked);
        // Runs after the tick is synced, so anything the parent's onShow triggers already sees the
        // correct tick.
        super.onShow();
    }

    @Override
    public final boolean keyDown(int keyCode) {
        // 4 is the Android back key: close the topmost open dialog, else leave the screen
        if (keyCode == 4) {
            // The checks run in this order. Only the first showing dialog closes per key press,
            // and the screen changes only when none is showing.
            if (router.topUpWindow().showing) {
                router.topUpWindow().hide();
                // Every branch returns false, so the key is reported as not handled even after a
                // dialog closes.
                return false;
            } else if (router.messagePopup().showing) {
                router.messagePopup().hide();
                return false;
            } else if (router.playerInfoWindow().showing) {
                router.playerInfoWindow().hide();
                return false;
            } else if (router.settingsDialog().showing) {
                router.settingsDialog().hide();
                return false;
            } else if (router.supportDialog().showing) {
                router.supportDialog().hide();
                return false;
            } else if (router.loadingDialog().showing) {
                router.loadingDialog().hide();
                return false;
            } else if (router.mailDialog().showing) {
                router.mailDialog().hide();
                return false;
            } else {
                // Reached only when none of the seven dialogs is showing.
                router.setScreen(GameEvent.GAME_LIST);
            }
        }
        // All other key codes fall straight through unhandled.
        return false;
    }
}
