/*
 * Drives the client's account windows end to end through GameHarness against the test server:
 * trade history, password, name, avatar and account info, profiles, mailbox, notices, events,
 * gifts and table invites. Each test logs in a named account, taps widgets it looks up on the
 * render thread and waits for the window to show. It then checks the window's rendered text, the
 * request bodies the client sent (read through sent), and the server's account records.
 * Server-side setup goes through AccountWindowsState (seeded trades, pushed messages) and
 * TableClient connections that act as the other player. Table tests end with leaveTable so the
 * next test does not start on the table screen.
 */
package app.ui.popup;

import static app.GameHarness.find;
import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.run;
import static app.GameHarness.server;
import static app.GameHarness.texts;
import static app.GameHarness.waitFor;
import static app.ui.popup.AccountWindowsTest.device;
import static app.ui.popup.AccountWindowsTest.home;
import static app.ui.popup.AccountWindowsTest.message;
import static app.ui.popup.AccountWindowsTest.named;
import static app.ui.popup.AccountWindowsTest.ok;
import static app.ui.popup.AccountWindowsTest.on;
import static app.ui.popup.AccountWindowsTest.sent;
import static app.ui.popup.AccountWindowsTest.shown;
import static app.ui.popup.AccountWindowsTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.GameHarness;
import app.game.screen.GameEvent;
import app.game.table.ui.CardTables;
import app.game.table.ui.LevelView;
import app.game.table.ui.TableClient;
import app.login.ui.LoadingScreen;
import app.screen.GameState;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Net;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.EventListener;
import com.badlogic.gdx.scenes.scene2d.Group;

import java.io.DataInputStream;

import org.junit.After;
import org.junit.Test;
import org.mockito.Mockito;

import stubserver.AccountWindowsProbe;
import stubserver.AccountWindowsState;

/** Issue 6, jobs 6b–9: exchange history, profile windows, mailbox, notices, events, gifts and invites. */
public class ProfileMailInviteTest {

	@After
	public void closeAll() throws Exception {
		// Reuses AccountWindowsTest's teardown on a fresh instance, so both test classes close
		// windows and sessions the same way.
		new AccountWindowsTest().closeAll();
	}

	/** Logs in and waits for the account's user info (107). */
	static void login(String name) throws Exception {
		AccountWindowsTest.login(name);
		// The id comes from the server's own record of the account, so the wait below checks the
		// client against the server and not against a literal.
		long id = server.accounts.get(name).id;
		// Requiring both the id and the name to match means the client's progress belongs to this
		// account and not to one loaded earlier; waitFor fails the test if it is not so within 5.
		waitFor(() -> GameState.getInstance().progress.userId == id && name.equals(GameState.getInstance().progress.username), 5);
	}

	/** The first actor under the root with a listener of the named class. */
	static Actor listening(Group root, String listener) throws Exception {
		// Runs the search on the render thread and matches by simple class name only, so any
		// listener class of that name counts whatever its package; the first actor CardTables.find
		// reaches wins.
		return onRender(() -> CardTables.find(root, a -> {
			for (EventListener l : a.getListeners()) {
				if (l.getClass().getSimpleName().equals(listener)) {
					return true;
				}
			}
			return false;
		}));
	}

	/** Opens one's own profile from the home screen's avatar. */
	static PersonalInfoDialog profile() throws Exception {
		// The home avatar is found by its listener, not by a name or a class, then the profile
		// window must report itself shown before its content is read.
		tap(listening(home(), "OpenRankClickListener"));
		shown(router().playerInfoWindow());
		// The cast assumes the window holds a PersonalInfoDialog; for another player's profile the
		// same window is reused (see the table test below).
		return (PersonalInfoDialog) router().playerInfoWindow().content;
	}

	static String text(Group g) throws Exception {
		// The collected texts come back newline-joined with a trailing newline, which is why the
		// expected strings in the tests end every entry with \n.
		return onRender(() -> texts(g));
	}

	@Test
	public void exchangeHistoryListsEachTradeWithItsStatusTimeAndDate() throws Exception {
		login("acct07");
		// Both trades are seeded before the window opens, so the history request already finds
		// them; the first has status 4, the second status 1.
		AccountWindowsState.trade(server, "acct07", "DT900", "01/02/2024 10:20:30", 4, "Đổi Thẻ Viettel 50K");
		AccountWindowsState.trade(server, "acct07", "DT901", "02/02/2024 11:00:00", 1, "Đổi Thẻ Mobifone 100K");
		tap(named(home(), "StartGameAction"));
		shown(router().exchangeWindow());
		ExchangeDialog d = (ExchangeDialog) router().exchangeWindow().content;
		Actor history = on(d, HistoryTabButton.class);
		// Bringing the tab to the front puts it on top of the hit order, so the tap lands on it
		// and not on an overlapping actor.
		run(() -> history.toFront());
		tap(history);
		// The panel fills only after the history answer arrives, so the wait is for the last
		// seeded trade's text to appear.
		waitFor(() -> texts(d.historyPanel).contains("Đổi Thẻ Mobifone 100K"), 5);
		// Each row renders as index, detail, status text, time, date; only the status-4 trade
		// shows a status line, so the status-1 row goes straight from detail to time.
		assertTrue(text(d.historyPanel), text(d.historyPanel).contains("1\nĐổi Thẻ Viettel 50K\nĐã nhận thưởng\n10:20:30\n01/02/2024\n"
				+ "2\nĐổi Thẻ Mobifone 100K\n11:00:00\n02/02/2024\n"));
		// Only one row holds a CopyCodeButton, and its parent must have exactly six children, five
		// other cells plus the button.
		assertEquals(1, (int) onRender(() -> ((Group) find(d.historyPanel, CopyCodeButton.class).getParent()).getChildren().size - 5));
	}

	@Test
	public void changePasswordChecksTheOldOneThenAsksAndTextsTheChange() throws Exception {
		login("acct08");
		tap(profile().changePasswordButton);
		shown(router().rulesScreen);
		ChangePasswordPopup c = (ChangePasswordPopup) router().rulesScreen.content;
		run(() -> {
			// The new and retyped passwords match, so only the old-password check can refuse this
			// attempt.
			c.oldPasswordField.setText("wrong1");
			c.newPasswordField.setText("newpw1");
			c.retypePasswordField.setText("newpw1");
		});
		tap(on(c, SubmitPasswordButton.class));
		message("Mật khẩu cũ không đúng!");
		// ok dismisses the error message so the profile can be opened again.
		ok();
		tap(profile().changePasswordButton);
		shown(router().rulesScreen);
		// The same popup instance c comes back, so only the old password is reset; the new and
		// retyped fields still hold newpw1 from the first attempt.
		run(() -> c.oldPasswordField.setText("secret1"));
		tap(on(c, SubmitPasswordButton.class));
		// With the right old password the client asks for confirmation before sending anything.
		shown(router().confirmDialog());
		assertTrue(text(router().confirmDialog().content).contains("Bạn muốn gửi tin nhắn để đổi mật khẩu?"));
		long id = server.accounts.get("acct08").id;
		// device captures what the confirm tap hands to the device, and the tap has to run inside
		// it for the output to be recorded.
		String out = device(() -> {
			tap(on(router().confirmDialog().content, NotificationOkButton.class));
			return null;
		});
		// The captured text carries the account id, old password and new password, space-separated
		// in that order.
		assertTrue(out, out.contains(" " + id + " secret1 newpw1"));
	}

	@Test
	public void renameRefusesSpecialCharactersThenSendsTheNewName() throws Exception {
		login("acct09");
		tap(profile().renameButton);
		shown(router().renameDialog());
		NameChangeDialog n = (NameChangeDialog) router().renameDialog().content;
		assertTrue(text(n).contains("acct09"));
		// The # sign alone makes the name invalid, so the client refuses it before any request.
		run(() -> n.nameField.setText("acct#09"));
		tap(on(n, SubmitNameButton.class));
		message("Tên không được chứa ký tự đặc biệt!");
		ok();
		tap(profile().renameButton);
		shown(router().renameDialog());
		run(() -> n.nameField.setText("Acct09Moi"));
		tap(on(n, SubmitNameButton.class));
		// The rename request (command -80) carries only the new name as one UTF string.
		assertEquals("Acct09Moi", sent(-80).readUTF());
		message("Đổi tên thành công");
		// Both the client's progress and the server's record must take the new display name,
		// proving the success answer was applied on each side.
		waitFor(() -> GameState.getInstance().progress.displayName.equals("Acct09Moi"), 5);
		assertEquals("Acct09Moi", server.accounts.get("acct09").displayName);
	}

	/** The avatar button of the index in the avatar window. */
	static Actor avatar(int index) throws Exception {
		// Avatar buttons are named by their index as a decimal string, so index 12 matches a
		// button named "12".
		return onRender(() -> CardTables.find(router().avatarDialog().content, a -> a instanceof AvatarItemButton && ("" + index).equals(a.getName())));
	}

	@Test
	public void chooseAvatarRefusesTheCurrentOneAndSendsTheNewOne() throws Exception {
		login("acct10");
		tap(profile().changeAvatarButton);
		shown(router().avatarDialog());
		int current = onRender(() -> GameState.getInstance().progress.avatarIndex);
		// Tapping the avatar already in use is refused with a message and sends nothing.
		tap(avatar(current));
		message("Avata này hiện đang sử dụng, bạn hãy chọn avata khác!");
		ok();
		// Any other index works; current + 5 is assumed to exist among the window's buttons.
		tap(avatar(current + 5));
		// The avatar request (command -78) carries the index as an int, and the server stores it
		// as the same number in text form.
		assertEquals(current + 5, sent(-78).readInt());
		message("Đổi avatar thành công");
		assertEquals("" + (current + 5), server.accounts.get("acct10").avatar);
		assertEquals(current + 5, (int) onRender(() -> GameState.getInstance().progress.avatarIndex));
	}

	@Test
	public void personalInfoShowsOwnDetailsAndAnotherPlayersFromTheTable() throws Exception {
		login("acct11");
		long id = server.accounts.get("acct11").id;
		PersonalInfoDialog own = profile();
		String shown = text(own);
		// One's own profile shows the name line, an ID line with the server's id, and a phone
		// label.
		assertTrue(shown, shown.contains("acct11\nID: " + id + "\n") && shown.contains("SĐT: "));
		// Rename and avatar buttons are visible only on one's own profile; the other player's view
		// below hides them.
		assertTrue(onRender(() -> own.renameButton.isVisible() && own.changeAvatarButton.isVisible()));
		// Closing every window first keeps the profile window from covering the table the test
		// enters next.
		run(() -> router().disposeAll());
		LevelView table = CardTables.enter(1, 106);
		try (TableClient other = new TableClient("acct11b")) {
			server.accounts.get("acct11b").wins = 0;
			other.sit(1, 106);
			// Seat 0 is this client's own seat, so an index above 0 means the other player's seat
			// has been filled on screen.
			waitFor(() -> table.seatIndex("acct11b") > 0, 10);
			Actor seat = onRender(() -> table.seats[table.seatIndex("acct11b")].avatar);
			tap(seat);
			// Tapping the seat's avatar shows an action on that seat; tapping it sends command -61
			// with the other player's name to ask for their profile.
			tap(onRender(() -> CardTables.find(table.seats[table.seatIndex("acct11b")], a -> a instanceof app.screen.SubmitNameTask)));
			assertEquals("acct11b", sent(-61).readUTF());
			// The profile window is reused, so the wait is for it to show the other player's name,
			// not merely to be showing.
			waitFor(() -> router().playerInfoWindow().showing && texts(router().playerInfoWindow()).contains("acct11b"), 5);
			PersonalInfoDialog p = (PersonalInfoDialog) router().playerInfoWindow().content;
			String info = text(p);
			// Another player's profile shows their ID but no phone line.
			assertTrue(info, info.contains("ID: " + server.accounts.get("acct11b").id) && !info.contains("SĐT"));
			assertFalse(onRender(() -> p.renameButton.isVisible() || p.changePasswordButton.isVisible()));
		}
		leaveTable();
	}

	@Test
	public void updateAccountInfoAsksForBothFieldsAndSendsTheChosenAvatar() throws Exception {
		login("acct12");
		// A pushed -56 with a zero byte makes the client open the account-info dialog on its own,
		// without any tap.
		AccountWindowsState.push(server, "acct12", -56, out -> out.writeByte(0)); // the server asks for the account info
		shown(router().updateInfoDialog());
		BindPhonePopup b = (BindPhonePopup) router().updateInfoDialog().content;
		run(() -> b.nameField.setText("Acct12Moi"));
		// The OK button has no name or class of its own, so it is found as the ActionButton in the
		// lower-left part of the dialog.
		Actor okButton = onRender(() -> CardTables.find(b, a -> a instanceof app.game.widget.ActionButton && a.getX() < b.getWidth() / 2 && a.getY() < 100));
		tap(okButton);
		// With only the name filled, the dialog refuses and asks for all the fields.
		message("Bạn hãy nhập đủ thông tin");
		ok();
		// The message popup has to be gone before the avatar image is tapped, or the popup would
		// take the tap.
		waitFor(() -> !router().messagePopup().showing, 5);
		tap(b.avatarImage);
		shown(router().avatarDialog());
		tap(avatar(7));
		// Choosing an avatar closes the avatar window and stores the index in the dialog's
		// avatarIndex, which is what gets sent.
		waitFor(() -> !router().avatarDialog().showing && b.avatarIndex == 7, 5);
		run(() -> b.phoneField.setText("0912345678"));
		tap(okButton);
		// The -56 body is name, phone, then avatar index, read back in that order.
		DataInputStream in = sent(-56);
		assertEquals("Acct12Moi", in.readUTF());
		assertEquals("0912345678", in.readUTF());
		assertEquals(7, in.readInt());
		waitFor(() -> !router().updateInfoDialog().showing && GameState.getInstance().progress.avatarIndex == 7, 5);
		assertEquals("0912345678", server.accounts.get("acct12").phone);
	}

	@Test
	public void aNewAccountFillsInItsInfoAtItsFirstLoginAndTheProfileShowsIt() throws Exception {
		// Starts a fresh client and installs the probe; install only adds it the first time it is
		// called.
		GameHarness.start();
		AccountWindowsProbe.install(server);
		run(() -> router().setScreen(GameEvent.LOGIN));
		LoadingScreen l = router().loginPanel;
		// The register button is only reachable once the login screen is current.
		waitFor(() -> router().currentScreen == l, 10);
		tap(named(l.menuPanel, "RegisterButton"));
		run(() -> {
			l.registerPanel.nameField.setText("acct20");
			l.registerPanel.passwordField.setText("secret1");
			// The same password in both fields, so registration itself cannot be refused.
			l.registerPanel.confirmField.setText("secret1");
		});
		tap(named(l.registerPanel, "SubmitButton"));
		shown(router().updateInfoDialog()); // the first login after registering asks for the account's info
		BindPhonePopup b = (BindPhonePopup) router().updateInfoDialog().content;
		run(() -> {
			b.nameField.setText("Acct20Moi");
			b.phoneField.setText("0987654321");
		});
		// Same lower-left ActionButton lookup as the OK button in the account-info test.
		tap(onRender(() -> CardTables.find(b, a -> a instanceof app.game.widget.ActionButton && a.getX() < b.getWidth() / 2 && a.getY() < 100)));
		waitFor(() -> router().currentScreen == router().homeView, 10);
		waitFor(() -> "Acct20Moi".equals(GameState.getInstance().progress.displayName), 10); // the account's info has come
		String shown = text(profile());
		// The profile must show the name and phone entered at first login, so the info sent then
		// reached the server and came back.
		assertTrue(shown, shown.contains("Acct20Moi\n") && shown.contains("SĐT: 0987654321"));
	}

	@Test
	public void mailboxReadsAndDeletesAMailAndTheBadgeFollowsTheUnreadCount() throws Exception {
		login("acct13");
		// The actor named ShowBalanceAction carries the unread-mail badge; the new account has one
		// unread mail, so it shows 1.
		Actor badge = named(home(), "ShowBalanceAction");
		waitFor(() -> texts((Group) badge).contains("1"), 5);
		tap(badge);
		shown(router().mailDialog());
		MessageScreen m = (MessageScreen) router().mailDialog().content;
		waitFor(() -> texts(m).contains("Chào mừng acct13") && texts(m).contains("Từ: Hệ thống"), 5);
		// Opening and marking the mail sends command 54 with the mail's int id, kept to check that
		// the delete names the same mail.
		tap(on(m, MarkAsReadButton.class));
		int id = sent(54).readInt();
		// Reading drops GameState.count to zero, and the badge stops showing 1.
		waitFor(() -> GameState.getInstance().count == 0 && !texts((Group) badge).contains("1"), 5);
		assertTrue(text(m).contains("Chào mừng acct13 đến với trò chơi!"));
		// Back to the list, where each mail row carries an actor with DeleteClickListener.
		tap(named(m, "BackButton"));
		Actor delete = listening(m, "DeleteClickListener");
		tap(delete);
		shown(router().confirmDialog());
		assertTrue(text(router().confirmDialog().content).contains("muốn xóa tin nhắn này?"));
		tap(on(router().confirmDialog().content, NotificationOkButton.class));
		// The delete (command 53) must name the same id the read used.
		assertEquals(id, sent(53).readInt());
		// After the delete no mail row is left and GameState.rewards is empty.
		assertTrue(onRender(() -> find(m, MarkAsReadButton.class) == null && GameState.getInstance().rewards.isEmpty()));
		// the tap on the icon did not open the mail, and the emptied list says so at once
		assertEquals("Bạn không có thư nào!\n", text(m));
	}

	@Test
	public void noticesHaveOneTabPerNoticeAndATabShowsItsText() throws Exception {
		login("acct14");
		NotifyPopup notice = router().noticeDialog();
		// The notice window is shown directly, not through a home-screen button.
		run(() -> notice.show());
		shown(notice);
		NotificationDialog d = (NotificationDialog) notice.content;
		// One tab per notice; this account gets two, and the first tab's text shows without a tap.
		assertEquals(2, (int) onRender(() -> d.tabs.size()));
		assertTrue(text(d).contains("Chào mừng bạn đến với trò chơi."));
		tap(d.tabs.get(1));
		assertTrue(text(d).contains("Máy chủ bảo trì lúc 2h sáng thứ Hai."));
	}

	@Test
	public void eventsPagerWrapsAndABannerOpensItsLink() throws Exception {
		login("acct15");
		tap(named(home(), "HomeEventButton"));
		shown(router().rewardWindow());
		PagerPanel pager = ((RewardPopup) router().rewardWindow().content).list;
		// Two event pages: next goes 0 to 1, and from the last page back to 0.
		assertEquals(2, (int) onRender(() -> pager.count));
		tap(pager.nextButton);
		assertEquals(1, (int) onRender(() -> pager.index));
		tap(pager.nextButton);
		assertEquals(0, (int) onRender(() -> pager.index));
		Net net = Gdx.net;
		// A Mockito mock in place of Gdx.net records openURI, so the link is captured and nothing
		// is actually opened.
		Net recorder = Mockito.mock(Net.class);
		run(() -> Gdx.net = recorder);
		try {
			tap(pager.pages.get(0).getChildren().first());
		} finally {
			// The real Net goes back in finally, so a failing tap cannot leave the mock in place
			// for later tests.
			run(() -> Gdx.net = net);
		}
		// The first page's first child opens event 1's page.
		Mockito.verify(recorder).openURI("https://localhost/su-kien/1");
	}

	@Test
	public void aGiftFromAnotherPlayerIsShownAndClaimed() throws Exception {
		login("acct16");
		long before = onRender(() -> GameState.getInstance().progress.money);
		try (TableClient other = new TableClient("acct16b")) {
			// The other player's gift (command -76) names the receiver's id and an amount of 7000.
			other.send(-76, o -> {
				o.writeLong(server.accounts.get("acct16").id);
				o.writeLong(7000);
			});
			// The wait stays inside the try so the giver's connection is still open when the gift
			// arrives.
			waitFor(() -> router().giftWindow != null && router().giftWindow.showing, 5);
		}
		shown(router().giftWindow);
		// The amount is rendered grouped by thousands, so 7000 shows as 7,000.
		assertTrue(text(router().giftWindow.content).contains("+ 7,000 Xu"));
		tap(on(router().giftWindow.content, ClaimRewardButton.class));
		// Claiming adds exactly the gift to the money read before it arrived.
		assertEquals(before + 7000, (long) onRender(() -> GameState.getInstance().progress.money));
	}

	/** Has the other player at a Tiến Lên table invite this one, and waits for the invite window. */
	static OptionWindow invited(TableClient other, String me) throws Exception {
		// Command 36 with this player's name is the invite; the inviter must already sit at a
		// table.
		other.send(36, o -> o.writeUTF(me));
		waitFor(() -> router().inviteWindow().showing, 5);
		shown(router().inviteWindow());
		// The same window instance comes back each time, so a caller may keep the first one and
		// reuse it.
		return router().inviteWindow();
	}

	@Test
	public void anInviteIsDeclinedDeclinedForAllOrAccepted() throws Exception {
		login("acct17");
		try (TableClient other = new TableClient("acct17b")) {
			// The inviter sits at game 1, table 108 first, so the invite names a game and a table.
			other.sit(1, 108);
			OptionWindow w = invited(other, "acct17");
			assertTrue(text(w.content).contains("acct17b mời bạn chơi: \nTiến Lên Miền Nam"));
			// Closing hides only this invite; the next one still shows.
			tap(on(w.content, CloseInviteButton.class));
			waitFor(() -> !w.showing, 5);
			invited(other, "acct17");
			tap(on(w.content, DeclineAllButton.class));
			// Decline-all turns GameState.isVisible off.
			assertFalse(onRender(() -> GameState.getInstance().isVisible));
			// Turning it back on lets the next invite show again.
			run(() -> GameState.getInstance().isVisible = true);
			invited(other, "acct17");
			tap(on(w.content, AcceptInviteButton.class));
			// seated at the inviter's table, next to the inviter
			waitFor(() -> router().currentScreen == router().gameView && router().gameView.seats[0].isOccupied(), 10);
			// Accepting seats this client at the inviter's table, so the level becomes 108.
			assertEquals(108, (int) onRender(() -> (int) GameState.getInstance().level));
			assertTrue(onRender(() -> texts(router().gameView.getRoot())).contains("acct17b"));
			leaveTable();
		}
	}

	/** Leaves the card table, if on one, as its leave button does outside a game. */
	static void leaveTable() throws Exception {
		// Does nothing when not on the table screen, so tests may call it either way.
		if (onRender(() -> router().currentScreen == router().gameView)) {
			// Runs the same leave step the leave button uses outside a game, on the render thread.
			run(() -> app.network.handler.Analytics.leaveTableNow());
			waitFor(() -> router().currentScreen != router().gameView, 10);
		}
	}

	@Test
	public void invitePlayersFromAnEmptySeatInvitesOneThenAll() throws Exception {
		login("acct18");
		// Both other players are logged in but sit nowhere, so they appear among the free players.
		try (TableClient b = new TableClient("acct18b"); TableClient c = new TableClient("acct18c")) {
			LevelView table = CardTables.enter(1, 110);
			// an empty seat asks for the free players (-74) when tapped
			assertFalse(onRender(() -> table.seats[1].isOccupied()));
			tap(onRender(() -> table.seats[1].avatar));
			waitFor(() -> router().playerListWindow != null && router().playerListWindow.showing, 5);
			HistoryDialog w = router().playerListWindow;
			shown(w);
			assertTrue(text(w.content).contains("acct18b") && text(w.content).contains("acct18c"));
			// Clears the recorded requests so the invite read next is the one this tap sends.
			AccountWindowsProbe.seen.clear();
			// The invite button of a row is a DeleteItemButton; it is picked in the row whose text
			// holds acct18b.
			tap(onRender(() -> CardTables.find(w.content, a -> a instanceof DeleteItemButton && texts(a.getParent()).contains("acct18b"))));
			assertEquals("acct18b", sent(36).readUTF());
			DataInputStream invite = b.await(34).in;
			// The invitee gets command 34: a byte 1, the inviter's name, a string not checked
			// here, a byte 1 and the table id 110 as a short.
			assertEquals(1, invite.readByte());
			assertEquals("acct18", invite.readUTF());
			invite.readUTF();
			assertEquals(1, invite.readByte());
			assertEquals(110, invite.readShort());
			// An invited player leaves the list at once.
			assertFalse(text(w.content).contains("acct18b"));
			tap(on(w.content, DeleteAllButton.class));
			// Inviting all sends one invite per remaining player (here only acct18c) and closes
			// the window.
			waitFor(() -> !w.showing, 5);
			assertEquals("acct18c", sent(36).readUTF());
		}
		leaveTable();
	}
}
