/*
 * Builds the player profile popup: an avatar in a frame, four marker rows of labels, a 2 by 2 grid
 * of stat boxes, a column of rename, change password and change avatar buttons, and an invite
 * button at the bottom. Each actor is placed relative to the background size or to actors added
 * before it, so reordering steps in buildUi changes the layout. updateStats parses the win and
 * loss lists and writes the round count and win rate into two of the stat labels.
 */
package app.ui.popup;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import java.text.DecimalFormat;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

import app.assets.Assets;
import app.game.widget.ActionButton;
import app.game.MainGame;
import app.widgets.AnimatedImage;

/**
 * Hộp thoại thông tin cá nhân
 */
public final class PersonalInfoDialog extends PopupBase {
    private Image background;
    /**
     * Shared by all instances; the pattern prints at most one decimal and drops a trailing zero,
     * so 50.0 prints as 50 and 66.67 as 66.7.
     */
    public static DecimalFormat percentFormat = new DecimalFormat("#.#");

    Label bkLabel;
    ActionButton changeAvatarButton;
    ActionButton changePasswordButton;
    Label goldLabel;
    Label coinLabel;
    Label balanceLabel;
    private Label totalRoundsLabel;
    private Label winRateLabel;
    Label maxWinLabel;
    Label updatedLabel;
    ActionButton renameButton;
    ActionButton facebookButton;
    private Image avatarFrame;
    Image avatar;

    public PersonalInfoDialog(MainGame app, PopupDialog host) {
        super(app, host);
    }

    public void buildUi() {
        background = new Image(Assets.getInstance().atlasMain.findRegion("bg_doithuong_napthe"));
        addActor(background);
        setSize(background.getWidth(), background.getHeight());
        // With the origin at the center, scale or rotation applied to the popup pivots around its
        // middle.
        setOrigin(getWidth() / 2, getHeight() / 2);
        ActionButton closeButton = new PersonalInfoCloseButton(this, "ic_x");
        addActor(closeButton);
        closeButton.setPosition(getWidth() - closeButton.getWidth() - 4, getHeight() - closeButton.getHeight() - 5);
        Label lbPhongTai = new Label("THÔNG TIN CÁ NHÂN", Assets.getInstance().labelStyleAm);
        lbPhongTai.setTouchable(Touchable.disabled);
        lbPhongTai.setColor(Color.valueOf("feffb5"));
        addActor(lbPhongTai);
        lbPhongTai.setSize(background.getWidth(), 50);
        lbPhongTai.setAlignment(1);
        lbPhongTai.setPosition(0, getHeight() - lbPhongTai.getHeight() - 10);
        // Avatar
        avatarFrame = new AnimatedImage("khungAvatarCasino");
        // Starts from the first of numberImages and is sized to 85 by 85 whatever that texture's
        // size.
        avatar = new AnimatedImage(Assets.getInstance().numberImages[0]);
        avatar.setSize(85, 85);
        addActor(avatarFrame);
        addActor(avatar);
        // Not touchable, so clicks on the avatar reach the frame beneath it.
        avatar.setTouchable(Touchable.disabled);
        avatarFrame.setPosition(75.0f, getHeight() - avatarFrame.getHeight() - 130);
        // Alignment 1 is center: the avatar's center is placed on the frame's center, so the
        // frame's position and size alone decide where the avatar sits.
        avatar.setPosition(avatarFrame.getX(1), avatarFrame.getY(1), 1);
        // Trang trí
        Image trangtri = new Image(Assets.getInstance().atlasMain.findRegion("kengang"));
        addActor(trangtri);
        // The horizontal divider is centered and 10 px below the vertical middle; the stat grid
        // hangs below it.
        trangtri.setPosition(getWidth() / 2.0f - trangtri.getWidth() / 2.0f, getHeight() / 2.0f - trangtri.getHeight() / 2.0f - 10);
        Image trangTriDoc = new Image(Assets.getInstance().atlasMain.findRegion("kedoc"));
        addActor(trangTriDoc);
        // getY(2) is the divider's top edge, so the vertical divider starts 30 px above it.
        trangTriDoc.setPosition(getWidth() / 2.0f - trangTriDoc.getWidth() / 2.0f, trangtri.getY(2) + 30);
        // Điểm
        Image diem1 = new Image(Assets.getInstance().atlasMain.findRegion("diem"));
        addActor(diem1);
        // getX(16) is the frame's right edge; the markers start 15 px to its right and 120 px
        // below the top.
        diem1.setPosition(avatarFrame.getX(16) + 15, getHeight() - 120);
        Image diem2 = new Image(Assets.getInstance().atlasMain.findRegion("diem"));
        addActor(diem2);
        // Each marker sits 45 px below the one before, so the four rows are evenly spaced; diem4
        // takes its x from diem2, which equals diem1's.
        diem2.setPosition(diem1.getX(), diem1.getY() - 45);
        Image diem3 = new Image(Assets.getInstance().atlasMain.findRegion("diem"));
        addActor(diem3);
        diem3.setPosition(diem2.getX(), diem2.getY() - 45);
        Image diem4 = new Image(Assets.getInstance().atlasMain.findRegion("diem"));
        addActor(diem4);
        diem4.setPosition(diem2.getX(), diem3.getY() - 45);
        // BK
        bkLabel = new Label("BK", Assets.getInstance().labelStyleTt);
        bkLabel.setColor(Color.valueOf("feffb5"));
        bkLabel.setAlignment(8);
        // Each text label starts 35 px right of its marker and 1 px lower, so it lines up with the
        // marker.
        bkLabel.setPosition(diem1.getX() + 35, diem1.getY() - 1);
        addActor(bkLabel);
        // Coin
        coinLabel = new Label("111", Assets.getInstance().labelStyleTt);
        addActor(coinLabel);
        coinLabel.setPosition(diem2.getX() + 35, diem2.getY() - 1);
        coinLabel.setColor(Color.valueOf("1dd2ff"));
        //Gold
        Image goldImage = new Image(Assets.getInstance().atlasMain.findRegion("gold"));
        // The gold icon is shrunk to 85 percent and, through getY(1), vertically centered on its
        // marker.
        goldImage.setSize(goldImage.getWidth() * 0.85f, goldImage.getHeight() * 0.85f);
        addActor(goldImage);
        goldImage.setPosition(diem3.getX() + 35, diem3.getY(1) - goldImage.getHeight() / 2.0f);
        goldLabel = new Label("122", Assets.getInstance().labelStyleTt);
        goldLabel.setColor(Color.YELLOW);
        addActor(goldLabel);
        // getX(16) is the icon's right edge, so the amount starts 10 px after it.
        goldLabel.setPosition(goldImage.getX(16) + 10, goldImage.getY() + 10);
        // Số điện thoại
        balanceLabel = new Label("SĐT: ", Assets.getInstance().labelStyleTt);
        balanceLabel.setColor(Color.valueOf("1dd2ff"));
        balanceLabel.setPosition(diem4.getX() + 35, diem4.getY() - 1);
        addActor(balanceLabel);
        // Các hình nền cho thông tin: số ván đấu, tỷ lệ thắng, số Xu lớn nhất, cập nhật
        Image winBg = new Image(Assets.getInstance().atlasMain.findRegion("textbox"));
        addActor(winBg);
        // The four textboxes form a grid: the columns sit 30 px on either side of the center line,
        // the top row 25 px under the divider, and the bottom row 30 px under the top row.
        winBg.setPosition(getWidth() / 2.0f - winBg.getWidth() - 30, trangtri.getY() - winBg.getHeight() - 25);
        Image bg2 = new Image(Assets.getInstance().atlasMain.findRegion("textbox"));
        addActor(bg2);
        bg2.setPosition(getWidth() / 2.0f + 30, winBg.getY());
        Image loseBg = new Image(Assets.getInstance().atlasMain.findRegion("textbox"));
        addActor(loseBg);
        loseBg.setPosition(winBg.getX(), winBg.getY() - loseBg.getHeight() - 30);
        Image bg4 = new Image(Assets.getInstance().atlasMain.findRegion("textbox"));
        addActor(bg4);
        bg4.setPosition(bg2.getX(), loseBg.getY());
        totalRoundsLabel = new Label("Số ván đấu:", Assets.getInstance().labelStyleQ);
        addActor(totalRoundsLabel);
        totalRoundsLabel.setColor(Color.valueOf("1dd2ff"));
        // Each stat label is the box width minus 20 and is offset 10 px, leaving 10 px of padding
        // on each side; Align 8 is left, and the label is vertically centered in the box.
        totalRoundsLabel.setSize(winBg.getWidth() - 20, winBg.getHeight());
        totalRoundsLabel.setAlignment(8);
        totalRoundsLabel.setPosition(winBg.getX() + 10, winBg.getY());
        winRateLabel = new Label("Số lần thua:", Assets.getInstance().labelStyleQ);
        addActor(winRateLabel);
        winRateLabel.setColor(Color.valueOf("1dd2ff"));
        winRateLabel.setSize(bg2.getWidth() - 20, bg2.getHeight());
        winRateLabel.setAlignment(8);
        winRateLabel.setPosition(bg2.getX() + 10, bg2.getY());
        maxWinLabel = new Label("Số Xu lớn nhất:", Assets.getInstance().labelStyleQ);
        addActor(maxWinLabel);
        maxWinLabel.setColor(Color.valueOf("1dd2ff"));
        // All four boxes use the same textbox region, so sizing this label from bg4 while placing
        // it on loseBg still fits.
        maxWinLabel.setSize(bg4.getWidth() - 20, bg4.getHeight());
        maxWinLabel.setAlignment(8);
        maxWinLabel.setPosition(loseBg.getX() + 10, loseBg.getY());
        updatedLabel = new Label("Cập nhật:", Assets.getInstance().labelStyleQ);
        addActor(updatedLabel);
        updatedLabel.setColor(Color.valueOf("1dd2ff"));
        updatedLabel.setSize(bg4.getWidth() - 20, bg4.getHeight());
        updatedLabel.setAlignment(8);
        updatedLabel.setPosition(bg4.getX() + 10, bg4.getY());
        // Các Button
        this.renameButton = new RenameButton(this, "btn_doiten");
        addActor(this.renameButton);
        // The buttons form a column 155 px right of center, each one 20 px below the one before.
        this.renameButton.setPosition((getWidth() / 2.0f) + 155.0f, getHeight() - 130);
        this.changePasswordButton = new ChangePasswordButton(this, "btn_doimatkhau");
        addActor(this.changePasswordButton);
        this.changePasswordButton.setPosition(this.renameButton.getX(), this.renameButton.getY() - this.changePasswordButton.getHeight() - 20);
        this.changeAvatarButton = new ChangeAvatarButton(this, "btn_doiavanta");
        addActor(this.changeAvatarButton);
        this.changeAvatarButton.setPosition(this.changePasswordButton.getX(), this.changePasswordButton.getY() - this.changeAvatarButton.getHeight() - 20);
        // Nút mời facebook
        facebookButton = new CoinDialogOkButton(this, "btn_moifb");
        // The button is positioned either way but added only when Gdx.app.getType() is not iOS.
        if (Gdx.app.getType() != Application.ApplicationType.iOS) {
            addActor(facebookButton);
        }
        // Centered horizontally, 20 px above the bottom edge.
        facebookButton.setPosition(getWidth() / 2 - facebookButton.getWidth() / 2, 20);
    }

    /**
     * Cập nhật thông tin thống kê của người chơi
     */
    final void updateStats(String wi, String los) {
        // The wins and losses of each item are summed into these two totals.
        int totalWins = 0;
        int totalLosses = 0;
        // An empty wi still gives one empty item, which throws below and leaves both labels
        // at zero.
        String[] winItems = wi.split(",");
        String[] lossItems = los.split(",");
        try {
            // The loop runs over winItems, so los needs at least as many items. Any parse failure
            // sets both labels to zero instead.
            for (int i = 0; i < winItems.length; i++) {
                // Only the second '-'-separated field is read, so an item like 'x-3' adds 3; an
                // item without '-' throws and sets both labels to zero.
                String win = winItems[i].split("-")[1].trim();
                String loss = lossItems[i].split("-")[1].trim();
                totalWins += Integer.parseInt(win);
                totalLosses += Integer.parseInt(loss);
            }
            // Example: wi 'a-3,b-2' and los 'a-1,b-4' sum to 5 wins and 5 losses, so the labels
            // read 10 rounds and 50%.
            this.totalRoundsLabel.setText("Số ván đấu: " + (totalWins + totalLosses));
            // Catches the 0/0 case, which would otherwise be formatted as a rate.
            if ((totalWins + totalLosses) == 0) {
                this.winRateLabel.setText("Tỷ lệ thắng: 0%");
            } else {
                // Multiplying by 100.0f first makes the division floating point; 2 wins and 1 loss
                // give 200/3, about 66.67, printed as 66.7%.
                this.winRateLabel.setText("Tỷ lệ thắng: " + percentFormat.format(((totalWins * 100.0f) / (totalLosses + totalWins))) + "%");
            }
        } catch (Exception e) {
            e.printStackTrace();
            this.totalRoundsLabel.setText("Số ván đấu: 0");
            this.winRateLabel.setText("Tỷ lệ thắng: 0%");
        }
    }

    @Override
    public void act(float delta) {
        super.act(delta);
    }
}
