/*
 * Builds a fixed-layout invitation popup with a title, a corner close button, three public message
 * labels above a fixed question line, and accept and decline-all buttons. The three labels hold
 * placeholder text until other code replaces it. Accept sets AppConfig.isOffline and runs the
 * public callback if one is set. The close and decline buttons clear that flag instead and never
 * run the callback.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;

import app.assets.Assets;
import app.assets.Callback;
import app.game.MainGame;
import app.game.widget.ActionButton;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class InviteDialog extends PopupBase {
    /**
     * May be null; AcceptInviteButton checks it before calling onConfirm.
     */
    public Callback callback;
    private ActionButton declineAllButton;
    private ActionButton acceptButton;
    public Label inviteLabel;
    public Label gameLabel;
    public Label betLabel;

    public InviteDialog(MainGame game, PopupDialog popup) {
        super(game, popup);
    }

    @Override
    public final void buildUi() {
        Image popupGps = new Image(Assets.getInstance().atlasMain.findRegion("popup_thongbao_caidat_dangxuat"));
        // Align 1 is centre, so the background's origin is its middle.
        popupGps.setOrigin(1);
        addActor(popupGps);
        setSize(popupGps.getWidth(), popupGps.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        Label title = new Label("THÔNG BÁO", Assets.getInstance().titleLabelStyle);
        title.setColor(Color.YELLOW);
        addActor(title);
        title.setSize(popupGps.getWidth(), 60);
        title.setAlignment(1);
        title.setPosition(0, getHeight() - title.getHeight());

        ActionButton closeButton = new CloseInviteButton(this, "ic_x");
        addActor(closeButton);
        // The close button's centre sits 4 px left of the dialog's right edge, so about half of
        // the button sticks out past the border.
        closeButton.setPosition(getWidth() - closeButton.getWidth() / 2 - 4,
                getHeight() - closeButton.getHeight());

        this.inviteLabel = new Label("ABC mời bạn chơi: ", Assets.getInstance().messageLabelStyle);
        this.inviteLabel.setWidth(getWidth());
        this.inviteLabel.setAlignment(1);
        this.inviteLabel.setColor(Color.WHITE);
        addActor(this.inviteLabel);

        this.gameLabel = new Label("TLMN ", Assets.getInstance().messageLabelStyle);
        this.gameLabel.setWidth(getWidth());
        this.gameLabel.setColor(Color.YELLOW);
        this.gameLabel.setAlignment(1);
        addActor(this.gameLabel);

        this.betLabel = new Label("Mức cược: 500 ", Assets.getInstance().messageLabelStyle);
        this.betLabel.setWidth(getWidth());
        this.betLabel.setColor(Color.YELLOW);
        this.betLabel.setAlignment(1);
        addActor(this.betLabel);

        Label label3 = new Label("Bạn có đồng ý không?", Assets.getInstance().messageLabelStyle);
        label3.setWidth(getWidth());
        label3.setAlignment(1);
        addActor(label3);

        // The labels step down 25 px from height - 150. With a 400 px dialog they sit at y 250,
        // 225, 200 and 175.
        this.inviteLabel.setPosition(0, getHeight() - 150);
        this.gameLabel.setPosition(this.inviteLabel.getX(), this.inviteLabel.getY() - 25);
        this.betLabel.setPosition(this.gameLabel.getX(), this.gameLabel.getY() - 25);
        label3.setPosition(this.betLabel.getX(), this.betLabel.getY() - 25);

        this.acceptButton = new AcceptInviteButton(this, "btn_dongy");
        // Accept ends 10 px left of centre and decline-all starts 10 px right of it, leaving a 20
        // px gap centred under the text. Both buttons sit 25 px above the bottom.
        this.acceptButton.setPosition(getWidth() / 2 - this.acceptButton.getWidth() - 10, 25);
        addActor(this.acceptButton);

        this.declineAllButton = new DeclineAllButton(this, "btn_huytatca");
        this.declineAllButton.setPosition(getWidth() / 2 + 10, this.acceptButton.getY());
        addActor(this.declineAllButton);
    }
}
