/*
 * Tests the on-screen keyboard on the login screens by clicking its real key buttons. key finds a
 * button by its exact label anywhere in a nested group tree, and type clicks one key per
 * character; both look up the key on the render thread through onRender. Each test opens a form
 * and focuses a field to bring up the keyboard. It then checks how Next, OK and Xóa move focus,
 * close the keyboard and edit the text.
 */
package app.game.widget;

import static app.GameHarness.click;
import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.run;
import static app.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import app.GameHarness;
import app.game.screen.GameEvent;
import app.login.LoginJobsTest;
import app.login.ui.LoadingScreen;
import app.login.ui.LoginPanel;
import app.ui.popup.PopupDialog;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;

import org.junit.Test;

/** The register form filled through the on-screen keyboard, field after field. */
public class OnScreenKeyboardTest {

	/**
	 * Depth-first search in child order: the first TextButton whose whole label equals text wins,
	 * and null comes back only when no group at any depth holds one.
	 */
	public static TextButton key(Group group, String text) {
		for (Actor a : group.getChildren()) {
			if (a instanceof TextButton && ((TextButton) a).getText().toString().equals(text)) {
				return (TextButton) a;
			}
			if (a instanceof Group) {
				TextButton found = key((Group) a, text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public static void type(OnScreenKeyboard keyboard, String text) throws Exception {
		for (char c : text.toCharArray()) {
			// Each character is one click on the key labelled with that single character.
			click(onRender(() -> key(keyboard, String.valueOf(c))));
		}
	}

	@Test
	public void nextMovesThroughTheFieldsAndTheLastKeyClosesTheKeyboard() throws Exception {
		GameHarness.start();
		run(() -> router().setScreen(GameEvent.LOGIN));
		LoadingScreen login = router().loginPanel;
		// registerButton is private, so reflection reads it off the login screen's menu panel.
		java.lang.reflect.Field register = LoginPanel.class.getDeclaredField("registerButton");
		register.setAccessible(true);
		click((Actor) register.get(login.menuPanel));
		waitFor(() -> login.registerPanel.isVisible(), 5);
		OnScreenKeyboard keyboard = router().keyboard;
		click(onRender(() -> login.registerPanel.nameField));
		waitFor(() -> keyboard.isShown, 5);
		type(keyboard, "kbuser1");
		// Next moves focus from the name field to the password field, and the second Next moves it
		// on to the confirm field, so each typed word lands in its own field.
		click(onRender(() -> key(keyboard, "Next")));
		type(keyboard, "pw1");
		click(onRender(() -> key(keyboard, "Next")));
		type(keyboard, "pw1");
		// OK on the last field ends input and hides the keyboard; the asserts below read back all
		// three fields.
		click(onRender(() -> key(keyboard, "OK")));
		waitFor(() -> !keyboard.isShown, 5);
		assertEquals("kbuser1", onRender(() -> login.registerPanel.nameField.getText()));
		assertEquals("pw1", onRender(() -> login.registerPanel.passwordField.getText()));
		assertEquals("pw1", onRender(() -> login.registerPanel.confirmField.getText()));
		assertFalse(onRender(() -> keyboard.isVisible()));
		java.lang.reflect.Field back = app.login.ui.RegisterPanel.class.getDeclaredField("backButton");
		back.setAccessible(true);
		click((Actor) back.get(login.registerPanel));
		waitFor(() -> login.menuPanel.isVisible(), 5);
	}

	@Test
	public void theForgotPasswordNameShowsInThePreviewAndOkClosesTheKeyboardAndTheNextVisitStartsEmpty() throws Exception {
		GameHarness.start();
		run(() -> router().setScreen(GameEvent.LOGIN));
		java.lang.reflect.Field forgot = LoginPanel.class.getDeclaredField("forgotPasswordButton");
		forgot.setAccessible(true);
		Actor forgotButton = (Actor) forgot.get(router().loginPanel.menuPanel);
		click(forgotButton);
		PopupDialog window = router().forgotPasswordDialog();
		LoginJobsTest.waitOpen(window, null);
		TextField name = LoginJobsTest.field(window.content, "usernameField");
		OnScreenKeyboard keyboard = router().keyboard;
		click(name);
		waitFor(() -> keyboard.isShown, 5);
		for (char c : "kbuser2".toCharArray()) {
			run(() -> name.getStage().keyTyped(c)); // a hardware key, as on the desktop
		}
		// the name lies under the keyboard: the preview line shows what was typed
		waitFor(() -> GameHarness.texts(keyboard).contains("kbuser2"), 5);
		click(onRender(() -> key(keyboard, "OK")));
		waitFor(() -> !keyboard.isShown, 5);
		assertEquals("kbuser2", onRender(() -> name.getText()));
		click(LoginJobsTest.field(window.content, "cancelButton")); // under where the keyboard was
		waitFor(() -> !window.showing, 5);
		// Reopening the dialog must show an empty name, even though the previous visit typed one.
		click(forgotButton);
		LoginJobsTest.waitOpen(window, null);
		assertEquals("", onRender(() -> name.getText()));
		// This class has no @After, so the test closes its own windows.
		run(() -> router().disposeAll());
	}

	@Test
	public void nextIntoARememberedPasswordPutsTheCursorAtTheEnd() throws Exception {
		GameHarness.start();
		run(() -> router().setScreen(GameEvent.LOGIN));
		LoginPanel form = router().loginPanel.menuPanel;
		run(() -> form.passwordField.setText("pw123")); // as the remembered password is filled in
		OnScreenKeyboard keyboard = router().keyboard;
		click(form.usernameField);
		waitFor(() -> keyboard.isShown, 5);
		click(onRender(() -> key(keyboard, "Next")));
		// Xóa removes the character before the cursor, so "pw123" becomes "pw12" only if Next put
		// the cursor at the end of the filled-in text.
		click(onRender(() -> key(keyboard, "Xóa")));
		assertEquals("pw12", onRender(() -> form.passwordField.getText()));
		click(onRender(() -> key(keyboard, "OK")));
		waitFor(() -> !keyboard.isShown, 5);
	}
}
