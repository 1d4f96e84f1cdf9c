/*
 * Builds the session history popup, whose layout is all done in buildUi. The background image
 * fixes the popup size, and a header group at the top holds three rotated dice, the tai and xiu
 * chips and the result, session and date labels. Below it are two side-by-side panels, with a
 * vertically scrolling pair of tables, and a row of six plates carrying the total and bet amount
 * labels. Most widgets are public fields, so other code can change their text, faces and
 * visibility after buildUi has run.
 */
package app.bet.chips;

import app.assets.Assets;
import app.game.widget.ActionButton;
import app.game.MainGame;
import app.ui.popup.PopupBase;
import app.ui.popup.PopupDialog;
import app.widgets.AnimatedImage;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public final class SessionHistoryDialog extends PopupBase {
    public AnimatedImage taiButton;
    public AnimatedImage xiuButton;
    Image      panelRightBg;
    public Label dateLabel;
    public Image diceA;
    public Image diceB;
    public Image diceC;
    /**
     * Filled in buildUi so that index i holds the skin drawable named "mat" followed by i+1; the
     * header dice pick their faces from this array.
     */
    public com.badlogic.gdx.scenes.scene2d.utils.Drawable[] diceDrawables;
    public Group scrollContent;
    public Table leftTable;
    public Table rightTable;
    public ScrollPane historyScroll;
    public Label resultLabel;
    Group contentGroup;
    public AnimatedImage taiChip;
    public AnimatedImage xiuChip;
    Label sessionLabel;
    public Label betLabel1;
    public Label betLabel2;
    public Label betLabel3;
    public Label betLabel4;
    public Image panelLeftBg;
    public AnimatedImage leftRow, rightRow;
    Label totalBetLabel;
    Label totalRefundLabel;
    /**
     * All four row backgrounds are loaded from the same atlas region when the dialog is
     * constructed, before buildUi runs.
     */
    public com.badlogic.gdx.graphics.g2d.TextureRegion firstRowBackground = Assets.getInstance().atlasMain.findRegion("nen_lsphien");
    public com.badlogic.gdx.graphics.g2d.TextureRegion secondRowBackground = Assets.getInstance().atlasMain.findRegion("nen_lsphien");
    public com.badlogic.gdx.graphics.g2d.TextureRegion thirdRowBackground = Assets.getInstance().atlasMain.findRegion("nen_lsphien");
    public com.badlogic.gdx.graphics.g2d.TextureRegion fourthRowBackground = Assets.getInstance().atlasMain.findRegion("nen_lsphien");

    public SessionHistoryDialog(MainGame arenaGame, PopupDialog popupDialog) {
        super(arenaGame, popupDialog);
    }

    @Override
    public final void buildUi() {
        // This background image sets the popup's size; the two panels are added right after it so
        // they are drawn on top of it.
        Image image = new Image(Assets.getInstance().atlasMain.findRegion("bg_doithuong_napthe"));
        panelLeftBg = new Image(Assets.getInstance().atlasMain.findRegion("bg_lsphien"));
        panelRightBg = new Image(Assets.getInstance().atlasMain.findRegion("bg_lsphien"));
        addActor(image);
        addActor(panelLeftBg);
        addActor(panelRightBg);
        setSize(image.getWidth(), image.getHeight());
        // The origin is the centre, so any scaling or rotation of the popup happens around its
        // middle.
        setOrigin(getWidth() / 2.0f, getHeight() / 2.0f);
        ActionButton closeButton = new HistoryCloseButton(this, "ic_x");
        addActor(closeButton);
        // Top-right corner, inset 4 px from the right and 5 px from the top.
        closeButton.setPosition(getWidth() - closeButton.getWidth() - 4.0f, (getHeight() - closeButton.getHeight()) - 5.0f);
        Image historyImage = new Image(Assets.getInstance().atlasMain.findRegion("lichsuphien"));
        // The title image ignores touches, so clicks pass through it to the actors underneath.
        historyImage.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        historyImage.setPosition((getWidth() / 2.0f) - (historyImage.getWidth() / 2.0f), (getHeight() - historyImage.getHeight()) - 20.0f);
        addActor(historyImage);
        diceDrawables = new com.badlogic.gdx.scenes.scene2d.utils.Drawable[6];
        contentGroup = new Group();
        contentGroup.setTouchable(com.badlogic.gdx.scenes.scene2d.Touchable.disabled);
        for(int i = 0; i < diceDrawables.length; i++) {
            diceDrawables[i] = Assets.getInstance().skinDefault.getDrawable("mat" + (i + 1));
        }
        // The dice start on the drawables at indexes 0, 2 and 5 until other code swaps them.
        diceA = new Image(diceDrawables[0]);
        diceB = new Image(diceDrawables[2]);
        diceC = new Image(diceDrawables[5]);
        diceA.setSize(40.0f, 40.0f);
        diceB.setSize(40.0f, 40.0f);
        diceC.setSize(40.0f, 40.0f);
        contentGroup.addActor(diceA);
        contentGroup.addActor(diceB);
        contentGroup.addActor(diceC);
        diceA.setOrigin(1);
        diceB.setOrigin(1);
        diceC.setOrigin(1);
        // diceB is centred horizontally at y 10 inside contentGroup. diceA sits 15 px left of its
        // left edge and diceC 14 px right of its right edge; for example, with a width of 800,
        // diceB is at x 380, diceA at 325 and diceC at 434.
        diceB.setPosition((getWidth() / 2.0f) - (diceB.getWidth() / 2.0f), 10.0f);
        diceA.setPosition((diceB.getX(8) - diceA.getWidth()) - 15.0f, diceB.getY());
        diceC.setPosition(diceB.getX(16) + 14.0f, diceA.getY());
        // All three dice are tilted -45 degrees around their centres, because setOrigin(1) uses
        // libGDX's Align.center.
        diceA.setRotation(-45.0f);
        diceB.setRotation(-45.0f);
        diceC.setRotation(-45.0f);
        taiChip = new AnimatedImage(Assets.getInstance().atlasMain.findRegions("tai"), 0.1f);
        // The chip is drawn at half its region size and starts with animating set to false;
        // xiuChip copies this already-halved size.
        taiChip.setSize(taiChip.getWidth() * 0.5f, taiChip.getHeight() * 0.5f);
        taiChip.setOrigin(1);
        taiChip.setPosition(30.0f, 5.0f);
        taiChip.animating = false;
        contentGroup.addActor(taiChip);
        xiuChip = new AnimatedImage(Assets.getInstance().atlasMain.findRegions("xiu"), 0.1f);
        xiuChip.setSize(taiChip.getWidth(), taiChip.getHeight());
        xiuChip.setOrigin(1);
        // xiuChip mirrors taiChip, 30 px in from the opposite edge and at the same height.
        xiuChip.setPosition((getWidth() - xiuChip.getWidth()) - 30.0f, taiChip.getY());
        xiuChip.animating = false;
        contentGroup.addActor(xiuChip);
        resultLabel = new Label("0", Assets.getInstance().historyLabelStyle);
        // resultLabel is a fixed 100 px wide and its text is right-aligned (Align.right is 16), so
        // its right edge stays 5 px left of xiuChip.
        resultLabel.setWidth(100.0f);
        resultLabel.setAlignment(16);
        sessionLabel = new Label("Phiên 123", Assets.getInstance().historyLabelStyle);
        dateLabel = new Label("Ngày 9 -05-2016", Assets.getInstance().historyLabelStyle);
        contentGroup.addActor(resultLabel);
        contentGroup.addActor(sessionLabel);
        contentGroup.addActor(dateLabel);
        // resultLabel sits to the left of xiuChip
        resultLabel.setPosition(xiuChip.getX() - resultLabel.getWidth() - 5.0f, 15.0f);
        // sessionLabel centered horizontally, below resultLabel
        sessionLabel.setPosition((getWidth() / 2.0f) - (sessionLabel.getWidth() / 2.0f), -15.0f);
        // dateLabel sits to the right of taiChip
        dateLabel.setPosition(taiChip.getX(16) + 5.0f, 15.0f);
        addActor(contentGroup);
        // The header group is placed 125 px below the background's top. Its children use
        // group-local coordinates, so sessionLabel's y of -15 puts it below the group's origin.
        contentGroup.setPosition(image.getX(), (image.getY() + image.getHeight()) - 125.0f);
        // The panels sit on either side of the background's centre with a 20 px gap. For example,
        // with a centre x of 400 and a panel width of 300, the left panel is at 90 and the right
        // panel at 410.
        panelLeftBg.setPosition(image.getX(1) - panelLeftBg.getWidth() - 10.0f, 60.0f);
        panelRightBg.setPosition(image.getX(1) + 10.0f, panelLeftBg.getY());
        Image leftBar = new Image(Assets.getInstance().atlasMain.findRegion("bar_lsphien"));
        // Each bar is centred on its panel and placed 4 px below the panel's top edge (getY(2) is
        // Align.top).
        leftBar.setPosition(panelLeftBg.getX(1) - (leftBar.getWidth() / 2.0f), (panelLeftBg.getY(2) - leftBar.getHeight()) - 4.0f);
        addActor(leftBar);
        Image rightBar = new Image(Assets.getInstance().atlasMain.findRegion("bar_lsphien2"));
        rightBar.setPosition(panelRightBg.getX(1) - (rightBar.getWidth() / 2.0f), (panelRightBg.getY(2) - rightBar.getHeight()) - 4.0f);
        addActor(rightBar);
        leftTable = new Table();
        // align(10) combines Align.top and Align.left, so rows fill from the top-left corner.
        leftTable.align(10);
        rightTable = new Table();
        rightTable.align(10);
        scrollContent = new Group();
        // The scroll content spans both panels plus the same 20 px gap, and rightTable is offset
        // to match.
        scrollContent.setSize((panelLeftBg.getWidth() * 2.0f) + 20.0f, panelLeftBg.getHeight() - 50.0f);
        scrollContent.addActor(leftTable);
        scrollContent.addActor(rightTable);
        leftTable.setSize(panelLeftBg.getWidth(), panelLeftBg.getHeight() - 45.0f);
        rightTable.setSize(panelRightBg.getWidth(), panelLeftBg.getHeight() - 45.0f);
        rightTable.setX(leftTable.getX(16) + 20.0f);
        historyScroll = new ScrollPane(scrollContent);
        historyScroll.setSize(getWidth() - 60.0f, panelLeftBg.getHeight() - 110.0f);
        historyScroll.setPosition((getWidth() / 2.0f) - (historyScroll.getWidth() / 2.0f), 55.0f);
        // Horizontal scrolling is turned off, so the content only scrolls vertically.
        historyScroll.setScrollingDisabled(true, false);
        addActor(historyScroll);
        Image button1 = new Image(Assets.getInstance().atlasMain.findRegion("btn_TX_lsp"));
        addActor(button1);
        // Six plates are laid out 5 px apart, three along each panel starting 3 px in from the
        // panel's left edge.
        button1.setPosition(panelLeftBg.getX() + 3.0f, 10.0f);
        Image button2 = new Image(Assets.getInstance().atlasMain.findRegion("btn_TX_lsp"));
        addActor(button2);
        button2.setPosition(button1.getX(16) + 5.0f, button1.getY());
        Image button3 = new Image(Assets.getInstance().atlasMain.findRegion("btn_TX_lsp"));
        addActor(button3);
        button3.setPosition(button2.getX(16) + 5.0f, button1.getY());
        Image button4 = new Image(Assets.getInstance().atlasMain.findRegion("btn_TX_lsp"));
        addActor(button4);
        button4.setPosition(panelRightBg.getX() + 3.0f, button1.getY());
        Image button5 = new Image(Assets.getInstance().atlasMain.findRegion("btn_TX_lsp"));
        addActor(button5);
        button5.setPosition(button4.getX(16) + 5.0f, button4.getY());
        Image button6 = new Image(Assets.getInstance().atlasMain.findRegion("btn_TX_lsp"));
        addActor(button6);
        button6.setPosition(button5.getX(16) + 5.0f, button4.getY());
        totalBetLabel = new Label("Tổng Đặt/Hoàn", Assets.getInstance().amountLabelStyle);
        totalRefundLabel = new Label("Tổng Đặt/Hoàn", Assets.getInstance().amountLabelStyle);
        betLabel1 = new Label("10000K", Assets.getInstance().amountLabelStyle);
        betLabel2 = new Label("10000K", Assets.getInstance().amountLabelStyle);
        betLabel3 = new Label("10000K", Assets.getInstance().amountLabelStyle);
        betLabel4 = new Label("10000K", Assets.getInstance().amountLabelStyle);
        betLabel2.setColor(com.badlogic.gdx.graphics.Color.YELLOW);
        betLabel1.setColor(com.badlogic.gdx.graphics.Color.YELLOW);
        betLabel4.setColor(com.badlogic.gdx.graphics.Color.YELLOW);
        betLabel3.setColor(com.badlogic.gdx.graphics.Color.YELLOW);
        // Every label takes button1's size and is centred on a plate, in this order: totalBetLabel
        // on 1, betLabel1 on 2, betLabel3 on 3, totalRefundLabel on 4, betLabel2 on 5, betLabel4
        // on 6.
        totalBetLabel.setSize(button1.getWidth(), button1.getHeight());
        totalBetLabel.setAlignment(1);
        totalBetLabel.setPosition(button1.getX(), button1.getY());
        betLabel1.setSize(button1.getWidth(), button1.getHeight());
        betLabel1.setAlignment(1);
        betLabel1.setPosition(button2.getX(), button2.getY());
        betLabel3.setSize(button1.getWidth(), button1.getHeight());
        betLabel3.setAlignment(1);
        betLabel3.setPosition(button3.getX(), button3.getY());
        totalRefundLabel.setSize(button1.getWidth(), button1.getHeight());
        totalRefundLabel.setAlignment(1);
        totalRefundLabel.setPosition(button4.getX(), button4.getY());
        betLabel2.setSize(button1.getWidth(), button1.getHeight());
        betLabel2.setAlignment(1);
        betLabel2.setPosition(button5.getX(), button5.getY());
        betLabel4.setSize(button1.getWidth(), button1.getHeight());
        betLabel4.setAlignment(1);
        betLabel4.setPosition(button6.getX(), button6.getY());
        // The labels are added after the plates so they are drawn over them.
        addActor(totalBetLabel);
        addActor(totalRefundLabel);
        addActor(betLabel1);
        addActor(betLabel2);
        addActor(betLabel3);
        addActor(betLabel4);
    }

}
