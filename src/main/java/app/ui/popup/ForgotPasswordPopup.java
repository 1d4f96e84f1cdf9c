/*
 * Popup that collects a user name through the on-screen keyboard. Touching the field binds the
 * keyboard to it through PasswordSubmitListener. LoginButton sends a network request built from
 * the typed name, and CancelButton just closes the host dialog. popIn clears the field on each
 * opening.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.utils.Align;

import app.assets.Assets;
import app.game.MainGame;
import app.game.widget.ActionButton;
import app.game.widget.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class ForgotPasswordPopup extends PopupBase {
    /**
     * Package-visible so LoginButton and PasswordSubmitListener can read and bind it.
     */
    TextField usernameField;
    private Label usernameLabel;
    private ActionButton confirmButton;
    private ActionButton cancelButton;

    public ForgotPasswordPopup(MainGame app, PopupDialog host) {
        super(app, host);
    }

    @Override
    public final void buildUi() {
        Image bkg = new Image(Assets.getInstance().atlasMain.findRegion("popup_thongbao_caidat_dangxuat"));
        addActor(bkg);
        // The popup takes the background image's size, and its origin is centred, so transforms
        // about the origin act around the middle.
        setSize(bkg.getWidth(), bkg.getHeight());
        setOrigin(getWidth() / 2, getHeight() / 2);

        Label title = new Label("LẤY LẠI MẬT KHẨU", Assets.getInstance().labelStyleAm);
        title.setColor(Color.YELLOW);
        addActor(title);
        title.setSize(bkg.getWidth(), 60);
        title.setAlignment(Align.center);
        // The title spans the full width in a 60-high strip along the top edge.
        title.setPosition(0, getHeight() - title.getHeight());

        usernameLabel = new Label("Tên đăng nhập:", Assets.getInstance().labelStyleU);
        // x 50, and y 5 above the vertical middle of the background.
        usernameLabel.setPosition(50, bkg.getHeight() / 2 + 5);
        addActor(usernameLabel);

        usernameField = new TextField("", Assets.getInstance().configY);
        usernameField.setSize(300, 50);
        // Directly under the label, with a 15 gap between the label's baseline position and the
        // field's top.
        usernameField.setPosition(usernameLabel.getX(), usernameLabel.getY() - usernameField.getHeight() - 15);
        // Touching the field opens the keyboard bound to it instead of relying on direct text
        // entry.
        usernameField.addListener(new PasswordSubmitListener(this));
        addActor(usernameField);

        confirmButton = new LoginButton(this, "btn_dongy");
        addActor(confirmButton);

        cancelButton = new CancelButton(this, "btn_huybo");
        addActor(cancelButton);
        cancelButton.setPosition(bkg.getX(Align.center) - cancelButton.getWidth() - 10, 25);
        // Cancel's right edge is 10 left of centre, and confirm starts 15 past cancel's right
        // edge. For example, with width 600 and buttons 150 wide: cancel at x 140, confirm at x
        // 305, both at y 25.
        confirmButton.setPosition(cancelButton.getX() + cancelButton.getWidth() + 15,
                cancelButton.getY());
    }

    /** Each time the window opens, the name is typed into an empty field. */
    @Override
    public void popIn() {
        super.popIn();
        usernameField.setText("");
    }
}
