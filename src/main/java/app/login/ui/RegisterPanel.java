/*
 * Registration form shown in place of the login panel: a title over a background image, name,
 * password and confirm-password fields whose taps hand input to the router's shared on-screen
 * keyboard, a back button that returns to the login panel, and a submit button that validates and
 * registers. nextField links the name field to the password field and the password field to the
 * confirm field. Decorative images and the title are made untouchable, so taps on them reach the
 * fields and buttons underneath.
 */
package app.login.ui;

import app.game.widget.ActionButton;
import app.game.widget.TextField;
import app.assets.Assets;

import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class RegisterPanel extends Group {
    public final LoadingScreen screen;
    private ActionButton backButton;
    public TextField confirmField;
    public TextField nameField;
    public TextField passwordField;
    private ActionButton submitButton;

    public RegisterPanel(LoadingScreen paramMenuScreen) {

        // Assigned first because the size below reads screen.infoPopup, so the loading screen must
        // have created infoPopup before building this panel.
        screen = paramMenuScreen;

        setSize(screen.infoPopup.getWidth(), screen.infoPopup.getHeight());

        Image localImage1 = new Image(Assets.getInstance().atlasMain.findRegion("login-nen1"));
        localImage1.setTouchable(Touchable.disabled);
        addActor(localImage1);
        // Background centred horizontally and aligned to the panel's top edge.
        localImage1.setPosition(getWidth() / 2.0F - localImage1.getWidth() / 2.0F, getHeight() - localImage1.getHeight());

        Group localTable = new Group();
        localTable.setSize(localImage1.getWidth(), localImage1.getHeight());
        // The title group has the background image's size and is drawn at 60% scale; the label
        // fills it and is aligned by its alignment setting.
        localTable.setScale(0.6F);
        localTable.setOrigin(1);
        Label localLabel = new Label("ĐĂNG KÝ", Assets.getInstance().titleLabelStyle);
        localLabel.setSize(localImage1.getWidth(), localImage1.getHeight());
        localLabel.setOrigin(1);
        localLabel.setAlignment(1);
        // Placed on the background image but 15 px higher.
        localTable.setPosition(localImage1.getX(), localImage1.getY() + 15F);
        localTable.addActor(localLabel);
        addActor(localTable);
        localTable.setTouchable(Touchable.disabled);

        nameField = new TextField("", Assets.getInstance().configY);
        passwordField = new TextField("", Assets.getInstance().configY);
        confirmField = new TextField("", Assets.getInstance().configY);

        // Not editable directly, so text arrives through the keyboard that the click listener
        // binds.
        nameField.setEditable(false);
        nameField.setMessageText("  Tên đăng nhập");
        nameField.nextField = passwordField;
        nameField.addListener(new NameFieldClickListener(this, screen));

        passwordField.setEditable(false);
        // Masking is enabled and password mode switched on, so typed characters are hidden.
        passwordField.enablePasswordCharacter();
        passwordField.setPasswordMode(true);
        passwordField.setMessageText("  Mật khẩu");
        passwordField.nextField = confirmField;
        passwordField.addListener(new PasswordFieldClickListener(this, screen));

        confirmField.enablePasswordCharacter();
        confirmField.setPasswordMode(true);
        confirmField.setMessageText("  Mật khẩu");
        confirmField.addListener(new ConfirmPasswordClickListener(this, screen));

        // All three fields are 344 by 52; the other two copy the name field's size.
        nameField.setSize(344f, 52f);
        passwordField.setSize(nameField.getWidth(), nameField.getHeight());
        confirmField.setSize(nameField.getWidth(), nameField.getHeight());

        // Gap between the panel's top edge and the name field's top edge.
        float f = 115F;

        // Name field centred horizontally; each later field sits 15 px below the one above: for
        // panel height H, name y = H - 167, password y = H - 234, confirm y = H - 301.
        nameField.setPosition(getWidth() / 2.0F - nameField.getWidth() / 2.0F, getHeight() - nameField.getHeight() - f);
        passwordField.setPosition(nameField.getX(), nameField.getY() - passwordField.getHeight() - 15F);
        confirmField.setPosition(passwordField.getX(), passwordField.getY() - confirmField.getHeight() - 15F);

        addActor(nameField);
        addActor(passwordField);
        addActor(confirmField);

        submitButton = new SubmitButton(this, "login-btn_dongy", screen);
        addActor(submitButton);

        backButton = new BackButton(this, "btn_quaylai", screen);
        addActor(backButton);

        // Both buttons sit 60 px above the bottom: back ends 20 px left of centre and submit
        // starts 20 px right of it, leaving a 40 px gap.
        backButton.setPosition(getWidth() / 2.0F - backButton.getWidth() - 20F, 60F);
        submitButton.setPosition(getWidth() / 2.0F + 20F, backButton.getY());

        // Icons are added after the fields so they draw on top, 12 px in from each field's left
        // edge, and are untouchable so taps still reach the field.
        Image localImage3 = new Image(Assets.getInstance().atlasMain.findRegion("ic-login-1"));
        localImage3.setTouchable(Touchable.disabled);
        addActor(localImage3);
        localImage3.setPosition(nameField.getX() + 12F, nameField.getY(1) - localImage3.getHeight() / 2 + 3F);

        Image localImage4 = new Image(Assets.getInstance().atlasMain.findRegion("ic-login-2"));
        localImage4.setTouchable(Touchable.disabled);
        addActor(localImage4);
        localImage4.setPosition(passwordField.getX() + 12F, passwordField.getY(1) - localImage4.getHeight() / 2 + 3F);

        // The confirm field reuses the password field's icon region.
        Image localImage5 = new Image(Assets.getInstance().atlasMain.findRegion("ic-login-2"));
        localImage5.setTouchable(Touchable.disabled);
        addActor(localImage5);
        localImage5.setPosition(confirmField.getX() + 12F, confirmField.getY(1) - localImage5.getHeight() / 2 + 3F);
    }

}
