/*
 * Builds the main tai-xiu betting popup: buildUi places the table, balance, bet buttons and amount
 * labels, timers, dice cup and keypad on a full-screen group. The small button and listener
 * classes in this package reach back into its package-private fields. The pending bet is kept both
 * in the totalBet field and as plain digits in totalBetLabel; addToBet, doubleBet and
 * DeleteBetButton update both, while readTotalBet parses only the label. act redraws the balance
 * when money changes, reset returns the round widgets to zero, and close may send a packet before
 * closing.
 */
package app.bet.chips;

import app.assets.Assets;
import app.game.widget.ActionButton;
import app.game.MainGame;
import app.network.Network;
import app.network.Packet;
import app.screen.GameState;
import app.ui.popup.PopupBase;
import app.ui.popup.PopupDialog;
import app.widgets.AnimatedImage;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import java.text.DecimalFormat;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class TaiXiuDialog extends PopupBase {
    /**
     * This format is shared by every dialog instance; its grouping separator comes from the
     * default locale.
     */
    public static DecimalFormat moneyFormat = new DecimalFormat("###,###");
    private ActionButton betXiuBtn;
    private ActionButton betTaiBtn;
    private ActionButton deleteBtn;
    private ActionButton historyBtn;
    private ActionButton guideBtn;
    public CountdownBadge xiuPanel;
    public Label playerXiuLabel;
    private Label balanceLabel;
    public Label bet400Label;
    /**
     * Holds unformatted digits so that readTotalBet can parse it back and BetClickListener2 can
     * copy it into the keypad.
     */
    Label totalBetLabel;
    public ChipTray resultBanner;
    public DiceCup wheel;
    public CountdownClock      chipPanel;
    public Label bet300Label;
    public ClockWidget taiPanel;
    NumberKeypad resultPanel;
    public ChipBar rollPanel;
    public Label potLabel;
    public Label playerTaiLabel;
    public ResultBoard            diceRoll;
    AnimatedImage taiButton;
    AnimatedImage xiuButton;
    public Label bet100Label;
    public Label bet200Label;
    long totalBet;
    private Image tableBg;
    Image tableImage;
    public boolean bettingOpen;
    private long lastGold = 0L;

    public TaiXiuDialog(MainGame application, PopupDialog controller) {
        super(application, controller);
    }

    public static String formatMoney(long amount) {
        // Amounts of zero or less give "0"; otherwise digits are grouped, so 1234567 becomes
        // 1,234,567 in an English locale.
        return amount <= 0 ? "0" : moneyFormat.format(amount);
    }

    /**
     * Adds to the field and then rewrites the label as raw digits without grouping, which keeps
     * the label parseable by readTotalBet.
     */
    void addToBet(long amount) {
        totalBet += amount;
        totalBetLabel.setText("" + totalBet);
    }

    /**
     * Reads the label rather than the totalBet field. An empty text gives 0, and non-digit text
     * makes Long.parseLong throw NumberFormatException to the caller.
     */
    long readTotalBet() {
        String text = totalBetLabel.getText().toString();
        return text != null && text.length() != 0 ? Long.parseLong(totalBetLabel.getText().toString()) : 0L;
    }

    // The static forms the chip buttons call.
    static void placeBet(TaiXiuDialog dialog, long amount) { dialog.addToBet(amount); }
    static long getTotalBet(TaiXiuDialog dialog) { return dialog.readTotalBet(); }

    /**
     * Doubles the pending bet in place, so 500 becomes 1000; the label is rewritten the same way
     * as in addToBet.
     */
    void doubleBet() {
        totalBet += totalBet;
        totalBetLabel.setText("" + totalBet);
    }

    @Override
    public final void buildUi() {
        tableBg = new Image(Assets.getInstance().atlasMain.findRegion("bg_banTX"));

        addActor(tableBg);
        // The popup covers the whole screen, and the table background is centred horizontally 5 px
        // below the top.
        setSize(MainGame.screenWidth, MainGame.screenHeight);
        setOrigin(1);

        tableBg.setPosition(getWidth() / 2 - tableBg.getWidth() / 2, getHeight() - tableBg.getHeight() - 5);

        tableImage = new Image(Assets.getInstance().atlasMain.findRegion("otrontx"));
        addActor(tableImage);
        tableImage.setTouchable(Touchable.disabled);
        // The round table image is centred on the background's centre and raised by 35 px. It
        // ignores touches so clicks reach the widgets beneath it.
        tableImage.setPosition(tableBg.getX(1) - tableImage.getWidth() / 2, tableBg.getY(1) - tableImage.getHeight() / 2 + 35);

        Image goldImage = new Image(Assets.getInstance().atlasMain.findRegion("gold"));

        addActor(goldImage);
        goldImage.setTouchable(Touchable.disabled);
        goldImage.setPosition(tableBg.getX() + 200, tableBg.getY(2) - goldImage.getHeight() - 40);

        // Starts from the current balance; act keeps the label current after that.
        balanceLabel = new Label(GameState.formatCount(GameState.getInstance().progress.money), Assets.getInstance().balanceLabelStyle);
        balanceLabel.setTouchable(Touchable.disabled);
        balanceLabel.setColor(Color.YELLOW);
        balanceLabel.setSize(320, 45);
        balanceLabel.setAlignment(8);
        balanceLabel.setPosition(goldImage.getX(16) + 5, goldImage.getY() - 5);
        addActor(balanceLabel);


        ActionButton closeBtn = new BetCloseButton(this, "ic_x");
        // The close button is added after the history and guide buttons, so it is drawn above
        // them.
        closeBtn.setPosition(getWidth() - closeBtn.getWidth() - 5, getHeight() - closeBtn.getHeight() - 5);

        guideBtn = new GuideButton(this, "btn_huongdan");
        guideBtn.setPosition(getWidth() - guideBtn.getWidth() - 35, tableBg.getY(1) - guideBtn.getHeight());

        historyBtn = new HistoryButton(this, "", Assets.getInstance().atlasMain.findRegion("btn_lichsu"));
        // The history button sits 15 px above the guide button's top edge, in the same column.
        historyBtn.setPosition(guideBtn.getX(), guideBtn.getY(2) + 15);
        addActor(historyBtn);

        addActor(guideBtn);
        addActor(closeBtn);

        taiButton = new AnimatedImage(Assets.getInstance().atlasMain.findRegions("tai"), 0.1f);
        taiButton.animating = false;
        // While the image stays Touchable.disabled, the TaiClickListener added next receives no
        // touch events.
        taiButton.setTouchable(Touchable.disabled);
        taiButton.addListener(new TaiClickListener(this));
        taiButton.setOrigin(1);
        addActor(taiButton);
        taiButton.setPosition(tableImage.getX() - taiButton.getWidth() - 25, tableImage.getY(2) - taiButton.getHeight());

        xiuButton = new AnimatedImage(Assets.getInstance().atlasMain.findRegions("xiu"), 0.1f);
        xiuButton.animating = false;
        xiuButton.setTouchable(Touchable.disabled);
        xiuButton.addListener(new XiuClickListener(this));

        addActor(xiuButton);

        xiuButton.setOrigin(1);
        // xiuButton mirrors taiButton, 25 px right of the table's right edge, with its top aligned
        // to the table's top.
        xiuButton.setPosition(tableImage.getX(16) + 25, tableImage.getY(2) - xiuButton.getHeight());


        taiPanel = new ClockWidget();
        taiPanel.setVisible(false);
        addActor(taiPanel);
        // Inside the table's left edge: potLabel ("Phiên: N") is right-aligned on this panel.
        taiPanel.setPosition(tableBg.getX() + 10, tableBg.getY(1) - 20);
        potLabel = new Label("0", Assets.getInstance().potLabelStyle);
        potLabel.setSize(taiPanel.getWidth(), taiPanel.getHeight());
        potLabel.setAlignment(16);
        // potLabel takes the panel's size and is shifted 15 px below the panel's top.
        potLabel.setPosition(taiPanel.getX(), taiPanel.getY(2) - 15);
        addActor(potLabel);

        xiuPanel = new CountdownBadge(this);
        xiuPanel.setVisible(false);

        addActor(xiuPanel);
        // The badge is centred under the table with a 5 px gap.
        xiuPanel.setPosition(tableImage.getX(1) - xiuPanel.getWidth() / 2, tableImage.getY() - xiuPanel.getHeight() - 5);

        deleteBtn = new DeleteBetButton(this, "btn_xoa");

        addActor(deleteBtn);
        deleteBtn.setPosition(tableBg.getX(16) - deleteBtn.getWidth() - 140, tableBg.getY() + 55);
        Image betImage = new Image(Assets.getInstance().atlasMain.findRegion("datcuoc"));

        addActor(betImage);
        // The bet image is placed 50 px left of the delete button and centred on it vertically;
        // clicking it opens the keypad.
        betImage.setPosition(deleteBtn.getX() - betImage.getWidth() - 50, deleteBtn.getY(1) - betImage.getHeight() / 2);
        betImage.addListener(new BetClickListener2(this));

        totalBetLabel = new Label("0", Assets.getInstance().balanceLabelStyle);
        totalBetLabel.setSize(betImage.getWidth() - 10, betImage.getHeight());
        totalBetLabel.setAlignment(16);
        totalBetLabel.setPosition(betImage.getX(), betImage.getY() + 1);
        // The label overlays the bet image and ignores touches, so a click on the shown total
        // still reaches BetClickListener2 on betImage.
        totalBetLabel.setTouchable(Touchable.disabled);
        addActor(totalBetLabel);

        diceRoll = new ResultBoard(this.app);

        addActor(diceRoll);
        diceRoll.setPosition(tableBg.getX(1) - diceRoll.getWidth() / 2, tableImage.getY() - diceRoll.getHeight() - 35);
        // The countdown is the same size as the table image and is placed at the table's position,
        // so it overlays the table exactly.
        chipPanel = new CountdownClock(tableImage.getWidth(), tableImage.getHeight(), Assets.getInstance().timerLabelStyle);
        chipPanel.timeLabel.setTouchable(Touchable.disabled);
        chipPanel.timeLabel.setY(40);
        chipPanel.setPosition(tableImage.getX(), tableImage.getY());
        addActor(chipPanel);

        resultBanner = new ChipTray();
        resultBanner.setPosition(tableImage.getX(1) - resultBanner.getWidth() / 2, (tableImage.getY(1) - resultBanner.getHeight() / 2) - 20);
        resultBanner.setVisible(false);

        addActor(resultBanner);
        wheel = new DiceCup(this);

        addActor(wheel);
        wheel.setPosition(tableImage.getX(1) - wheel.getWidth() / 2, tableImage.getY(1) - wheel.getHeight() / 2);
        // The wheel is reset only after it has been positioned on the table's centre.
        wheel.reset();
        betTaiBtn = new UndoSoundButton(this, "nen_datcuoc_taixiu");

        addActor(betTaiBtn);
        // The button is widened by 20 px, and the btn_dat image is pinned 5 px outside its left
        // edge.
        betTaiBtn.setSize(betTaiBtn.getWidth() + 20, betTaiBtn.getHeight());
        Image taiBetImage = new Image(Assets.getInstance().atlasMain.findRegion("btn_dat"));
        taiBetImage.setTouchable(Touchable.disabled);
        betTaiBtn.addActor(taiBetImage);
        taiBetImage.setPosition(-5, betTaiBtn.getHeight() / 2 - taiBetImage.getHeight() / 2);

        betTaiBtn.setPosition(tableImage.getX() - betTaiBtn.getWidth(), tableImage.getY() - 20);
        betXiuBtn = new RebetSoundButton(this, "nen_datcuoc_taixiu");

        addActor(betXiuBtn);
        betXiuBtn.setSize(betXiuBtn.getWidth() + 20, betXiuBtn.getHeight());
        Image xiuBetImage = new Image(Assets.getInstance().atlasMain.findRegion("btn_dat"));
        xiuBetImage.setTouchable(Touchable.disabled);
        betXiuBtn.addActor(xiuBetImage);
        // Both images come from the same btn_dat region, so taiBetImage's height also centres
        // xiuBetImage; this one hangs 5 px past the right edge.
        xiuBetImage.setPosition((betXiuBtn.getWidth() - xiuBetImage.getWidth()) + 5, betXiuBtn.getHeight() / 2 - taiBetImage.getHeight() / 2);

        betXiuBtn.setPosition(tableImage.getX(16), betTaiBtn.getY());
        bet100Label = new Label("100000", Assets.getInstance().amountLabelStyle);
        bet100Label.setColor(Color.YELLOW);
        bet100Label.setTouchable(Touchable.disabled);
        bet100Label.setSize((betTaiBtn.getWidth() - taiBetImage.getWidth()) - 10, betTaiBtn.getHeight());
        bet100Label.setAlignment(1);
        // bet100Label and bet200Label are children of the bet buttons, so their positions are
        // local to those buttons.
        bet100Label.setPosition(taiBetImage.getX(16) + 5, -1);
        betTaiBtn.addActor(bet100Label);
        bet200Label = new Label("200000", Assets.getInstance().amountLabelStyle);
        bet200Label.setColor(Color.YELLOW);
        bet200Label.setTouchable(Touchable.disabled);
        bet200Label.setSize((betXiuBtn.getWidth() - xiuBetImage.getWidth()) - 10, betXiuBtn.getHeight());
        bet200Label.setAlignment(1);
        bet200Label.setPosition(10, 0);
        betXiuBtn.addActor(bet200Label);
        bet300Label = new Label("300000", Assets.getInstance().amountLabelStyle);
        bet300Label.setTouchable(Touchable.disabled);
        bet300Label.setSize(bet100Label.getWidth(), bet100Label.getHeight());
        bet300Label.setAlignment(1);
        // Adding betTaiBtn's x converts taiBetImage's local right edge into dialog coordinates,
        // because bet300Label is added to the dialog itself.
        bet300Label.setPosition((betTaiBtn.getX() + taiBetImage.getX(16)) + 5, betTaiBtn.getY(2) + 5);

        addActor(bet300Label);
        bet400Label = new Label("400000", Assets.getInstance().amountLabelStyle);
        bet400Label.setTouchable(Touchable.disabled);
        bet400Label.setSize(bet200Label.getWidth(), bet200Label.getHeight());
        bet400Label.setAlignment(1);
        // bet400Label sits above the xiu button, 10 px in from its left edge and level with
        // bet300Label.
        bet400Label.setPosition(betXiuBtn.getX() + 10, bet300Label.getY());

        addActor(bet400Label);
        Image taiAvatar = new Image(Assets.getInstance().atlasMain.findRegion("nguoi"));
        taiAvatar.setSize(taiAvatar.getWidth() * 0.85f, taiAvatar.getHeight() * 0.85f);

        addActor(taiAvatar);
        // The avatar is scaled to 0.85 and placed 20 px into the tai button and 8 px below it; the
        // xiu avatar mirrors it from the xiu button's right edge.
        taiAvatar.setPosition(taiButton.getX() + 20, (taiButton.getY() - taiAvatar.getHeight()) - 8);
        playerTaiLabel = new Label("(12345)", Assets.getInstance().playerCountLabelStyle);
        playerTaiLabel.setTouchable(Touchable.disabled);
        playerTaiLabel.setSize((taiButton.getWidth() - taiAvatar.getWidth()) - 15, taiAvatar.getHeight());
        playerTaiLabel.setAlignment(8);
        playerTaiLabel.setPosition(taiAvatar.getX(16) + 2, taiAvatar.getY());

        addActor(playerTaiLabel);
        Image xiuAvatar = new Image(Assets.getInstance().atlasMain.findRegion("nguoi"));
        xiuAvatar.setSize(xiuAvatar.getWidth() * 0.85f, xiuAvatar.getHeight() * 0.85f);

        addActor(xiuAvatar);
        xiuAvatar.setPosition((xiuButton.getX(16) - xiuAvatar.getWidth()) - 20, taiAvatar.getY());
        playerXiuLabel = new Label("(98765)", Assets.getInstance().playerCountLabelStyle);

        playerXiuLabel.setTouchable(Touchable.disabled);
        playerXiuLabel.setSize(playerTaiLabel.getWidth(), playerTaiLabel.getHeight());
        // The xiu count is right-aligned and placed to the avatar's left, mirroring the
        // left-aligned tai count that sits to its avatar's right.
        playerXiuLabel.setAlignment(16);
        playerXiuLabel.setPosition((xiuAvatar.getX() - playerXiuLabel.getWidth()) - 2, xiuAvatar.getY());

        addActor(playerXiuLabel);
        rollPanel = new ChipBar(this);
        addActor(rollPanel);
        // The chip bar is centred under the table background with a 10 px gap.
        rollPanel.setPosition((getWidth() / 2) - rollPanel.getWidth() / 2, (tableBg.getY() - rollPanel.getHeight()) - 10);
        resultPanel = new NumberKeypad(this);
        addActor(resultPanel);

        resultPanel.setVisible(false);
        // The keypad starts hidden. Because the height was set to MainGame.screenHeight above,
        // this y works out to zero.
        resultPanel.setPosition((getWidth() / 2) - (resultPanel.getWidth() / 2), (float) (-((MainGame.screenHeight - getHeight()) / 2)));
    }


    @Override
    public final void act(float f) {
        // Redraws the balance only when money changes, so formatCount does not run every frame.
        // lastGold starts at 0, so a balance of 0 is never redrawn here; buildUi already shows it.
        if (GameState.getInstance().progress.money != lastGold) {
            this.lastGold = GameState.getInstance().progress.money;
            this.balanceLabel.setText(GameState.formatCount(this.lastGold));
        }
        super.act(f);
    }

    /**
     * Clears the counts and bet labels to "0", zeroes both timers, hides the round panels, resets
     * the wheel and stops the tai/xiu animations.
     */
    public final void reset() {
        try {
            playerTaiLabel.setText("0");
            playerXiuLabel.setText("0");
            bet300Label.setText("0");
            bet400Label.setText("0");
            bet100Label.setText("0");
            bet200Label.setText("0");
            chipPanel.setRemainingTime(0.0f);
            taiPanel.setVisible(false);
            xiuPanel.setVisible(false);
            taiPanel.clock.setRemainingTime(0.0f);
            resultBanner.setVisible(false);
            wheel.reset();
            taiButton.animating = false;
            xiuButton.animating = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void close() {
        // The packet is sent only when host.showing is already true. A failure to build or send it
        // is printed, so super.close() still runs.
        if (this.host.showing) {
            try {
                Packet packet = new Packet((byte) -41);
                Network.getInstance().send(packet);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        super.close();
    }
}
