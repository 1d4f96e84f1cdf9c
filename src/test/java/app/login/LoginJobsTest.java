/*
 * Exercises the login screen's buttons end to end. Each test clicks real actors, found by
 * reflection on private fields, and waits for the popups and server state that follow. Every test
 * starts from a fresh login screen with no windows open. closeWindows also serves as a reset
 * inside a test, so each expected message is seen in a box opened for it. The helpers run UI
 * changes on the render thread, give popups a second of frames before a click, and capture what
 * the device layer prints.
 */
package app.login;

import static app.GameHarness.click;
import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.run;
import static app.GameHarness.server;
import static app.GameHarness.texts;
import static app.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import app.GameHarness;
import app.desktop.DesktopLauncher;
import app.game.screen.GameEvent;
import app.login.ui.LoadingScreen;
import app.screen.GameState;
import app.ui.popup.PopupDialog;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** The login stage's jobs, clicked through its real buttons against the stand-in server. */
public class LoginJobsTest {

	/**
	 * The login screen taken from the router after setup; the tests reach its panels and fields
	 * through it.
	 */
	private LoadingScreen login;

	@Before
	public void toLogin() throws Exception {
		GameHarness.start();
		run(() -> router().setScreen(GameEvent.LOGIN));
		// Windows left over from an earlier test are closed before the screen is captured.
		closeWindows();
		login = router().loginPanel;
	}

	@After
	public void closeWindows() throws Exception {
		run(() -> router().disposeAll());
		// Waits until no PopupDialog among the stage's top-level actors is showing.
		waitFor(() -> !anyWindowShowing(), 5);
	}

	@Test
	public void loginAndRegisterWithAnEmptyFieldOrShortNameShowTheMessage() throws Exception {
		run(() -> {
			login.menuPanel.usernameField.setText("login01");
			login.menuPanel.passwordField.setText("");
		});
		click(field(login.menuPanel, "loginButton"));
		// An empty password alone brings the missing-field message.
		waitForMessage("Bạn chưa nhập tên đăng nhập hoặc mật khẩu");
		closeWindows();
		run(() -> {
			login.menuPanel.usernameField.setText("log01");
			login.menuPanel.passwordField.setText("secret1");
		});
		click(field(login.menuPanel, "loginButton"));
		// "log01" has five characters and is refused by the name-length rule, while
		// seven-character names such as "login01" pass it in the other tests.
		waitForMessage("Tên đăng nhập phải lớn hơn 5 ký tự");
		closeWindows();

		click(field(login.menuPanel, "registerButton"));
		// The register button swaps the menu panel for the register panel instead of opening a
		// window.
		assertTrue(onRender(() -> login.registerPanel.isVisible() && !login.menuPanel.isVisible()));
		run(() -> {
			login.registerPanel.nameField.setText("");
			login.registerPanel.passwordField.setText("secret1");
		});
		click(field(login.registerPanel, "submitButton"));
		waitForMessage("Bạn chưa nhập tên đăng nhập hoặc mật khẩu");
	}

	@Test
	public void registerRulesShortNameAndMismatchedConfirm() throws Exception {
		click(field(login.menuPanel, "registerButton"));
		fillRegister("log02", "secret1", "secret1");
		click(field(login.registerPanel, "submitButton"));
		waitForMessage("Tên đăng nhập phải lớn hơn 5 ký tự");
		closeWindows();
		fillRegister("login02", "secret1", "secret2");
		click(field(login.registerPanel, "submitButton"));
		waitForMessage("Mật khẩu không trùng khớp, bạn vui lòng nhập lại!");
		// A mismatched confirm must not create the account on the server.
		assertFalse(server.accounts.containsKey("login02"));
	}

	@Test
	public void registerMakesTheAccountAndLogsIn() throws Exception {
		click(field(login.menuPanel, "registerButton"));
		fillRegister("login03", "pass03", "pass03");
		click(field(login.registerPanel, "submitButton"));
		PopupDialog update = router().updateInfoDialog(); // the first login asks for the new account's info, once
		waitOpen(update, "CẬP NHẬT THÔNG TIN");
		click(GameHarness.find(update.content, app.game.widget.ActionButton.class)); // its close button
		waitFor(() -> !update.showing, 5);
		// Once the dialog is closed, a click on login must reach the home screen, and the server
		// must hold the account with the password from the register form.
		click(field(login.menuPanel, "loginButton"));
		waitFor(() -> router().currentScreen == router().homeView, 10);
		assertEquals("pass03", server.accounts.get("login03").password);
		waitFor(() -> texts(router().homeView.getRoot()).contains("login03"), 10);
		waitFor(() -> router().noticeDialog().showing, 10); // the login's notices come over home
	}

	@Test
	public void registerAnExistingNameShowsTheServersMessage() throws Exception {
		server.createAccount("login04", "x");
		click(field(login.menuPanel, "registerButton"));
		fillRegister("login04", "pass04", "pass04");
		click(field(login.registerPanel, "submitButton"));
		waitForMessage("Tài khoản login04 đã tồn tại");
		// A refused registration keeps the login screen current and leaves the existing account's
		// password as "x".
		assertSame(router().loginPanel, router().currentScreen);
		assertEquals("x", server.accounts.get("login04").password);
	}

	@Test
	public void forgotPasswordSendsTheRequestAndOffersTheRecoverySms() throws Exception {
		server.createAccount("login05", "x");
		click(field(login.menuPanel, "forgotPasswordButton"));
		PopupDialog window = router().forgotPasswordDialog();
		waitOpen(window, null);
		Group content = window.content;
		app.game.widget.TextField name = field(content, "usernameField");
		run(() -> name.setText("login05"));
		click(field(content, "confirmButton"));
		PopupDialog confirm = router().confirmDialog();
		waitOpen(confirm, "gửi tin nhắn để lấy lại mật khẩu");
		// The SMS line is printed by the device layer when OK is pressed, so stdout is captured
		// around the click.
		String out = captureOut(() -> click(field(confirm.content, "okButton")));
		assertTrue(out, out.contains("[device] SMS to " + server.smsNumber + ": MK login05"));
	}

	@Test
	public void settingsTogglesSetInviteAndAutoReady() throws Exception {
		click(field(login, "settingsButton"));
		PopupDialog window = router().settingsDialog();
		waitOpen(window, null);
		// The flags are read before the clicks, so the test works whatever state earlier tests
		// left them in.
		boolean invite = onRender(() -> GameState.getInstance().isVisible);
		boolean autoReady = onRender(() -> GameState.getInstance().canSkip);
		click(field(window.content, "inviteToggle"));
		assertEquals(!invite, onRender(() -> GameState.getInstance().isVisible));
		click(field(window.content, "autoReadyToggle"));
		assertEquals(!autoReady, onRender(() -> GameState.getInstance().canSkip));
		// A second click flips auto-ready back, so the control toggles the flag rather than only
		// setting it.
		click(field(window.content, "autoReadyToggle"));
		assertEquals(autoReady, onRender(() -> GameState.getInstance().canSkip));
	}

	@Test
	public void hotlineDialsThroughThePlatform() throws Exception {
		String phone = onRender(() -> router().game.gameConfig.getPhone());
		// An empty phone in the game config falls back to AppConfig.supportPhone; the button and
		// the label must both dial that same number.
		String expected = phone.equals("") ? app.config.AppConfig.supportPhone : phone;
		String out = captureOut(() -> click(field(login, "hotlineButton")));
		assertTrue(out, out.contains("[device] dial " + expected));
		out = captureOut(() -> click(login.hotlineLabel));
		assertTrue(out, out.contains("[device] dial " + expected));
	}

	@Test
	public void hotlineLabelShowsTheNumberTheServerSent() throws Exception {
		GameHarness.loginAs("login06"); // the server's config comes with the login
		run(() -> router().setScreen(GameEvent.LOGIN));
		assertEquals("Hotline: " + server.hotline, onRender(() -> login.hotlineLabel.getText().toString()));
	}

	@Test
	public void facebookRefusalIsShownAndTheSpinnerCloses() throws Exception {
		click(field(login.menuPanel, "facebookButton"));
		waitForMessage("Đăng nhập Facebook không thành công!");
		// Once the refusal shows, the loading dialog must no longer be showing.
		assertFalse(onRender(() -> router().loadingDialog().showing));
	}

	@Test
	public void escapeAsksToExitAndCancelKeepsTheGame() throws Exception {
		run(() -> login.keyDown(DesktopLauncher.keyCode(Input.Keys.ESCAPE))); // Esc, as the desktop's input passes it on
		PopupDialog confirm = router().confirmDialog();
		waitOpen(confirm, "Bạn có muốn thoát game?");
		click(field(confirm.content, "cancelButton"));
		waitFor(() -> !confirm.showing, 5);
		// After Cancel the router is still the game's screen, so the game did not exit.
		assertSame(router(), GameHarness.game.getScreen());
	}

	// --- helpers

	private void fillRegister(String name, String pass, String confirm) throws Exception {
		// Field text is set on the render thread, like every UI change here.
		run(() -> {
			login.registerPanel.nameField.setText(name);
			login.registerPanel.passwordField.setText(pass);
			login.registerPanel.confirmField.setText(confirm);
		});
	}

	private static void waitForMessage(String text) throws Exception {
		PopupDialog box = router().messagePopup();
		// The box is the router's shared message popup; the wait needs it both showing and holding
		// the text.
		waitFor(() -> box.showing && texts(box).contains(text), 10);
	}

	/**
	 * Waits until the window shows (with the text, if given), then lets its pop-in play out: a
	 * click lands only on a full-size window, and the harness's frames carry no delta time.
	 */
	public static void waitOpen(PopupDialog window, String text) throws Exception {
		waitFor(() -> window.showing && (text == null || texts(window).contains(text)), 10);
		passTime();
	}

	/** A second of frames on the window layer (an action sequence takes a frame per step). */
	static void passTime() throws Exception {
		// Runs on the render thread; each act of 1/60 s advances actions by one frame, so 60 calls
		// make a second.
		run(() -> {
			for (int i = 0; i < 60; i++) {
				router().stage.act(1 / 60f);
			}
		});
	}

	static boolean anyWindowShowing() {
		// Only the stage's direct children are checked, so a dialog nested inside another actor is
		// not seen.
		for (Actor a : router().stage.getActors()) {
			if (a instanceof PopupDialog && ((PopupDialog) a).showing) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Walks from the owner's class up to Object, so fields declared in a superclass are found, and
	 * a subclass field with the same name shadows one above it. A null value fails the test with
	 * the field's name. The unchecked cast fails only where the caller uses the result as a wrong
	 * type.
	 */
	@SuppressWarnings("unchecked")
	public static <T extends Actor> T field(Object owner, String name) throws Exception {
		for (Class<?> c = owner.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				T value = (T) f.get(owner);
				assertNotNull(name, value);
				return value;
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}

	/**
	 * Unlike Runnable, a step may throw checked exceptions, so harness calls such as click fit in
	 * a lambda.
	 */
	interface Step {
		void run() throws Exception;
	}

	/** What the step (and the frames it waits for) printed, e.g. the device stand-in's log lines. */
	static String captureOut(Step step) throws Exception {
		// System.out is shared by the whole process, so the old stream is kept and restored in
		// finally even if the step fails.
		PrintStream old = System.out;
		ByteArrayOutputStream buffer = new ByteArrayOutputStream();
		System.setOut(new PrintStream(buffer, true, "UTF-8"));
		try {
			step.run();
			// The short pause lets output printed by other threads after the click reach the
			// buffer before the stream is swapped back.
			Thread.sleep(200);
		} finally {
			System.setOut(old);
		}
		// The buffer is decoded with the same UTF-8 the PrintStream encoded with, so Vietnamese
		// text comes back intact.
		return buffer.toString("UTF-8");
	}
}
