/*
 * Login form built once in the constructor and centered on the width of the controller's info
 * popup: a background and scaled title, username and password fields with icons, a forgot-password
 * link, login and register buttons, and a social login button. The fields take input through the
 * router's on-screen keyboard, which their click listeners bind, and are pre-filled from saved
 * configuration.
 */
package app.login.ui;

import app.assets.Assets;
import app.game.widget.ActionButton;
import app.game.widget.TextField;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;

public final class LoginPanel extends Group{
	final LoadingScreen controller;
	private ActionButton facebookButton;
	private ActionButton loginButton;
	private ActionButton registerButton;
	private ActionButton forgotPasswordButton;
	public TextField usernameField;
	public TextField passwordField;
	
	public LoginPanel(LoadingScreen controller) {
		
		this.controller = controller;
		// The size is set first because every position below is computed from it.
		setSize(0f+controller.infoPopup.getWidth(), controller.infoPopup.getHeight());
		
		/*chu LOGIN*/
		Image nen = new Image(Assets.getInstance().atlasMain.findRegion("login-nen1"));
		nen.setTouchable(Touchable.disabled);
		addActor(nen);
		
		// Centered horizontally and flush with the top edge.
		nen.setPosition(this.getWidth()/2f-nen.getWidth()/2, this.getHeight()-nen.getHeight());
		
		Group loginGr = new Group();
		loginGr.setSize(nen.getWidth(),nen.getHeight());
		// Scaled to 60% about its center (origin 1), 15 units above the background.
		loginGr.setScale(0.6f);
		loginGr.setOrigin(1);
		
		Label title = new Label("ĐĂNG NHẬP", Assets.getInstance().labelStyleT);
		title.setSize(nen.getWidth(),nen.getHeight());
		title.setOrigin(1);
		title.setAlignment(1);
		loginGr.setPosition(nen.getX(), nen.getY()+15);
		
		loginGr.addActor(title);
		addActor(loginGr);
		loginGr.setTouchable(Touchable.disabled);
		
		/*facebook*/
		facebookButton = new FacebookButton(this, "btn_facebook", controller);
		addActor(facebookButton);
		
		/*dang nhap*/
		loginButton = new LoginButton(this, "btn_dangnhap", controller);
		addActor(loginButton);
		
		/*dang ky*/
		registerButton = new RegisterButton(this, "btn_dangky", controller);
		addActor(registerButton);
		
		/*quen mat khau*/
		forgotPasswordButton = new ForgotPasswordButton(this, "Quên mật khẩu?", Assets.getInstance().atlasMain.findRegion("btn_trongsuot"), Assets.getInstance().font18, Color.WHITE, controller);
		addActor(forgotPasswordButton);
		
		
		usernameField = new TextField("", Assets.getInstance().configY);
		// Not editable directly; UsernameFieldListener routes typing through the keyboard.
		usernameField.setEditable(false);
		usernameField.setMessageText("  Tên đăng nhập");
		if (controller.router.game.gameConfig.getUsername().length() > 0) {
			usernameField.setText(controller.router.game.gameConfig.getUsername());
		}
		
		usernameField.addListener(new UsernameFieldListener(this, controller));
		
		passwordField = new TextField("", Assets.getInstance().configY);
		passwordField.enablePasswordCharacter();
		passwordField.setPasswordMode(true);
		passwordField.setMessageText("  Mật khẩu");
		// The saved password is restored only when it is non-empty and the savepas preference is
		// true; that preference defaults to true when missing.
		if (controller.router.game.gameConfig.getPassword().length() > 0 && controller.router.game.gameConfig.prefs.getBoolean("savepas", true)) {
			passwordField.setText(controller.router.game.gameConfig.getPassword());
		}
		
		passwordField.addListener(new PasswordFieldListener(this, controller));
		// The name field's "Next" moves to the password, as in the register form.
		usernameField.nextField = passwordField;
		
		usernameField.setSize(344f,52f);
		passwordField.setSize(usernameField.getWidth(),usernameField.getHeight());
		
		// For example, on a 600-wide panel the 344-wide field sits at x = 128, 115 units below the
		// top after subtracting its height.
		usernameField.setPosition(this.getWidth()/2f-usernameField.getWidth()/2, this.getHeight()- usernameField.getHeight()-115);
		// The password field goes 15 below the username field, and the link 45 below the password
		// field.
		passwordField.setPosition(usernameField.getX(), usernameField.getY()- passwordField.getHeight()-15);
		this.addActor(usernameField);
		this.addActor(passwordField);
		
		forgotPasswordButton.setPosition(this.getWidth()/2f-forgotPasswordButton.getWidth()/2, passwordField.getY()-45);
		
		facebookButton.setPosition(this.getWidth()/2f-facebookButton.getWidth()/2,40);
		
		// Login and register sit 10 units either side of center, 85 below the middle.
		loginButton.setPosition(this.getWidth()/2f-loginButton.getWidth()-10, this.getHeight()/2f-loginButton.getHeight()/2 -85);
		registerButton.setPosition(this.getWidth()/2f+10, loginButton.getY());
		
		Image imgStart = new Image(Assets.getInstance().atlasMain.findRegion("ic-login-1"));
		imgStart.setTouchable(Touchable.disabled);
		addActor(imgStart);
		// Icons sit 12 units in from each field's left edge, vertically centered on it and raised
		// by 3; they ignore touch so taps reach the fields.
		imgStart.setPosition(usernameField.getX()+12,
				usernameField.getY(1)-imgStart.getHeight()/2f+3);
		
		Image imgStart1 = new Image(Assets.getInstance().atlasMain.findRegion("ic-login-2"));
		imgStart1.setTouchable(Touchable.disabled);
		addActor(imgStart1);
		imgStart1.setPosition(passwordField.getX()+12,
				passwordField.getY(1)-imgStart1.getHeight()/2f+3);
		
		
	}
	
}
