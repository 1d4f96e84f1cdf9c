/*
 * Drives login and session loss through the client's networking code against the server in
 * GameHarness. Some tests log in through the harness and then push raw messages from the server's
 * session for that account; others fill in the login form and click its button. The server's
 * session list is shared with its threads, so it is read only under its own lock.
 */
package app.network;

import static app.GameHarness.click;
import static app.GameHarness.router;
import static app.GameHarness.run;
import static app.GameHarness.server;
import static app.GameHarness.texts;
import static app.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import app.GameHarness;
import app.game.screen.GameEvent;
import app.login.LoginJobsTest;
import app.login.ui.LoginPanel;
import app.screen.GameState;
import app.ui.popup.PopupDialog;

import com.badlogic.gdx.scenes.scene2d.Actor;

import java.lang.reflect.Field;
import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;

import stubserver.Account;
import stubserver.Session;

/** Login through the real Network, PacketDispatcher and MessageHandler against the stand-in. */
public class NetworkLoginTest {

	@After
	public void closeWindows() throws Exception {
		// Windows opened by a test are closed so the next test starts clear.
		run(() -> router().disposeAll());
	}

	@Test
	public void loginBringsTheAccountsDataToTheHomeScreen() throws Exception {
		GameHarness.start();
		Account account = server.createAccount("network01", "secret1");
		account.displayName = "Anh Năm Lobby";
		account.money = 2345678;
		GameHarness.loginAs("network01");
		// The expected money text comes from the client's own formatter, so the check does not
		// depend on its separators.
		String money = GameState.formatWhole(2345678);
		// a long name is cut on the profile strip
		waitFor(() -> {
			String shown = texts(router().homeView.getRoot());
			// The shown name is cut to "Anh Năm ...", and the account's id and money must appear
			// beside it.
			return shown.contains("Anh Năm ...\n") && shown.contains("ID: " + account.id + "\n") && shown.contains(money);
		}, 10);
		// The logged-in username is kept in the game config.
		assertEquals("network01", GameHarness.onRender(() -> router().game.gameConfig.getUsername()));
	}

	@Test
	public void userInfoWithEmptyAchievementsAndMedalsStillComesToTheHomeScreen() throws Exception {
		GameHarness.loginAs("network04");
		Account a = server.accounts.get("network04");
		// the user info a new account gets from the server: no achievements, no medals
		session("network04").send(107, out -> {
			out.writeUTF(a.name);
			out.writeLong(a.id);
			out.writeLong(a.money);
			out.writeUTF("Tân Thủ");
			out.writeUTF(a.avatar);
			out.writeUTF(a.phone);
			out.writeInt(a.level);
			out.writeLong(0);
			out.writeLong(0);
			out.writeLong(0);
			out.writeLong(0);
			out.writeUTF("");
			out.writeUTF("");
			out.writeLong(0);
			out.writeInt(1);
			out.writeUTF("");
			out.writeByte(0);
			out.writeByte(0);
			out.writeUTF(a.email);
		});
		// The title written into the message must show on the home screen despite the zero counts
		// and empty strings.
		waitFor(() -> texts(router().homeView.getRoot()).contains("Tân Thủ\n"), 10);
	}

	/**
	 * Finds the server session bound to an account by name. Sessions with no account yet are
	 * skipped, and a missing session fails the test with the name.
	 */
	static Session session(String name) {
		synchronized (server.sessions) {
			for (Session s : server.sessions) {
				if (s.account != null && s.account.name.equals(name)) {
					return s;
				}
			}
		}
		throw new AssertionError("no session for " + name);
	}

	@Test
	public void aWrongPasswordAsksToRecoverItAndStaysOnLogin() throws Exception {
		GameHarness.start();
		server.createAccount("network02", "secret1");
		run(() -> router().setScreen(GameEvent.LOGIN));
		LoginPanel form = router().loginPanel.menuPanel;
		run(() -> {
			form.usernameField.setText("network02");
			form.passwordField.setText("wrong99");
		});
		click(field(form, "loginButton"));
		PopupDialog confirm = router().confirmDialog();
		LoginJobsTest.waitOpen(confirm, "Tài khoản hoặc mật khẩu không đúng. Bạn có muốn lấy lại mật khẩu");
		// The wrong password leaves the login screen current while the dialog is open.
		assertSame(router().loginPanel, router().currentScreen);
		click(field(confirm.content, "okButton"));
		// OK on the dialog leads straight to the forgot-password dialog.
		waitFor(() -> router().forgotPasswordDialog().showing, 5);
	}

	@Test
	public void anUnexpectedCloseShowsConnectionLostAndOkReturnsToLogin() throws Exception {
		GameHarness.loginAs("network03");
		ArrayList<Session> open;
		synchronized (server.sessions) {
			// The sessions are copied under the lock and closed outside it, so none is closed
			// while the shared list is being iterated.
			open = new ArrayList<Session>(server.sessions);
		}
		for (Session s : open) {
			s.close();
		}
		PopupDialog box = router().messagePopup();
		LoginJobsTest.waitOpen(box, "Mất kết nối!");
		click(field(box.content, "confirmButton"));
		// Confirming the connection-lost message takes the client back to the login screen.
		waitFor(() -> router().currentScreen == router().loginPanel, 5);
	}

	static Actor field(Object owner, String name) throws Exception {
		// Unlike LoginJobsTest.field, this searches only the object's own class and returns a null
		// value as it is.
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return (Actor) f.get(owner);
	}
}
