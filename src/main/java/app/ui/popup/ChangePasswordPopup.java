/*
 * Builds the change-password form: three masked text fields for the old, new and retyped password,
 * their labels, a close button and confirm and cancel buttons. Each field has a click listener
 * that binds it to the shared input panel, and SubmitPasswordButton reads the three fields when
 * confirm is pressed. The fields are package-private so those helper classes can reach them, and
 * they are null until buildUi has run.
 */
package app.ui.popup;

import com.badlogic.gdx.graphics.Color;

import app.game.MainGame;
import app.assets.Assets;
import app.game.widget.ActionButton;
import app.game.widget.TextField;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class ChangePasswordPopup extends PopupBase
{

  TextField oldPasswordField;

  TextField newPasswordField;

  TextField retypePasswordField;
  private ActionButton confirmButton;
  private ActionButton cancelButton;

  public ChangePasswordPopup(MainGame app1, PopupDialog container)
  {
    super(app1, container);
  }

  @Override
  public final void buildUi()
  {
    Image background = new Image(Assets.getInstance().atlasMain.findRegion("popup_thongbao_caidat_dangxuat"));
    addActor(background);
    setSize(background.getWidth(), background.getHeight());
    setOrigin(getWidth() / 2.0F, getHeight() / 2.0F);
    Label title = new Label("ĐỔI MẬT KHẨU", Assets.getInstance().titleLabelStyle);
    title.setColor(Color.valueOf("feffb5"));
    addActor(title);
    title.setSize(background.getWidth(), 60.0F);
    title.setAlignment(1);
    title.setPosition(0.0F, getHeight() - title.getHeight());
    ActionButton closeButton = new PasswordCloseButton(this, "ic_x");
    addActor(closeButton);
    // Half the button's width, less 4 px, sticks out past the right edge, and the button's top
    // meets the popup's top.
    closeButton.setPosition(getWidth() - closeButton.getWidth() / 2.0F - 4.0F,
                    getHeight() - closeButton.getHeight());

    Label oldPassword = new Label("Mật khẩu cũ:", Assets.getInstance().formLabelStyle);
    addActor(oldPassword);
    Label newPassword = new Label("Mật khẩu mới:", Assets.getInstance().formLabelStyle);
    addActor(newPassword);
    Label reNewPassword = new Label("Nhập lại:", Assets.getInstance().formLabelStyle);
    addActor(reNewPassword);
    oldPasswordField = new TextField("", Assets.getInstance().textFieldStyle);
    newPasswordField = new TextField("", Assets.getInstance().textFieldStyle);
    retypePasswordField = new TextField("", Assets.getInstance().textFieldStyle);
    // Focus order between the fields
    this.oldPasswordField.nextField = this.newPasswordField;
    // The retype field gets no nextField, so the chain ends there.
    this.newPasswordField.nextField = this.retypePasswordField;
    this.oldPasswordField.setSize(300.0F, 45.0F);
    this.oldPasswordField.setPosition(180.0F, 240.0F);
    this.oldPasswordField.setMessageText("  Mật khẩu cũ");
    this.oldPasswordField.setPasswordMode(true);
    this.oldPasswordField.enablePasswordCharacter();
    // Clicking the field binds it to the screen manager's input panel through
    // OldPasswordClickListener.
    this.oldPasswordField.addListener(new OldPasswordClickListener(this));
    addActor(oldPasswordField);

    this.newPasswordField.setSize(this.oldPasswordField.getWidth(), this.oldPasswordField.getHeight());
    // Each field sits 15 px below the one above it: with a height of 45, old is at y 240, new at
    // 180 and retype at 120.
    this.newPasswordField.setPosition(this.oldPasswordField.getX(), this.oldPasswordField.getY() - this.newPasswordField.getHeight() - 15.0F);
    this.newPasswordField.setMessageText("  Mật khẩu mới");
    this.newPasswordField.setPasswordMode(true);
    this.newPasswordField.enablePasswordCharacter();
    this.newPasswordField.addListener(new NewPasswordClickListener(this));
    addActor(newPasswordField);

    // The position is set before the size, but the offset uses newPasswordField's height, so this
    // order does not change the result.
    this.retypePasswordField.setPosition(this.newPasswordField.getX(), this.newPasswordField.getY() - this.newPasswordField.getHeight() - 15.0F);
    this.retypePasswordField.setSize(this.oldPasswordField.getWidth(), this.oldPasswordField.getHeight());
    this.retypePasswordField.setMessageText("  Nhập lại");
    this.retypePasswordField.setPasswordMode(true);
    this.retypePasswordField.enablePasswordCharacter();
    this.retypePasswordField.addListener(new RetypePasswordClickListener(this));
    // getY(1) is the field's vertical center, so each label at x 30 is centered on its field's
    // row.
    oldPassword.setPosition(30.0F, this.oldPasswordField.getY(1) - oldPassword.getHeight() / 2.0F);
    newPassword.setPosition(oldPassword.getX(), this.newPasswordField.getY(1) - newPassword.getHeight() / 2.0F);
    reNewPassword.setPosition(oldPassword.getX(), this.retypePasswordField.getY(1) - reNewPassword.getHeight() / 2.0F);
    addActor(this.retypePasswordField);
    this.confirmButton = new SubmitPasswordButton(this, "btn_dongy");
    addActor(this.confirmButton);
    this.cancelButton = new CancelPasswordButton(this, "btn_huybo");
    addActor(this.cancelButton);

    // Confirm ends 20 px left of the background's center and cancel starts 20 px right of it, both
    // 30 px from the bottom.
    this.confirmButton.setPosition(background.getX(1) - this.confirmButton.getWidth() - 20.0F, 30.0F);
    this.cancelButton.setPosition(background.getX(1) + 20.0F, this.confirmButton.getY());

  }

}
