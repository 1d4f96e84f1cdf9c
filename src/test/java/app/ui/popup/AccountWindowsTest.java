/*
 * Drives the account windows from the home screen against the harness server: top-up tabs, coin
 * transfer, support and reward exchange. AccountWindowsProbe records the raw payload of each
 * client command, so sent() can read it back with DataInputStream field by field. Every click goes
 * through tapAt, which scrolls the target into view and hit-tests the stage so a covered button
 * fails the test instead of being clicked through. tapAt then sends a real touch down and up, acts
 * the stage once, and waits until no closing PopupDialog remains. device() captures System.out to
 * read what the device and billing layers print during a tap.
 */
package app.ui.popup;

import static app.GameHarness.find;
import static app.GameHarness.onRender;
import static app.GameHarness.router;
import static app.GameHarness.run;
import static app.GameHarness.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import app.GameHarness;
import app.game.widget.OnScreenKeyboard;
import app.game.widget.OnScreenKeyboardTest;
import app.screen.GameState;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.ScrollPane;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.PrintStream;
import java.util.concurrent.Callable;
import java.io.ByteArrayInputStream;

import org.junit.After;
import org.junit.Test;

import stubserver.AccountWindowsProbe;

/** Issue 6: the account windows, each opened from its button, against the stand-in server. */
public class AccountWindowsTest {

	/**
	 * The probe is installed on the server before login, so requests sent during login are
	 * recorded as well.
	 */
	static void login(String name) throws Exception {
		GameHarness.start();
		AccountWindowsProbe.install(GameHarness.server);
		GameHarness.loginAs(name);
	}

	static <T extends Actor> T on(Group root, Class<T> type) throws Exception {
		return onRender(() -> find(root, type));
	}

	/** The first actor under the root whose class has the simple name (for the lobby's package-private buttons). */
	static Actor named(Group root, String simpleName) throws Exception {
		return onRender(() -> named0(root, simpleName));
	}

	/**
	 * Depth-first, checking each child before its subtree. On a hit inside a subtree the search is
	 * run again to return it, so that subtree is walked twice.
	 */
	private static Actor named0(Group root, String simpleName) {
		for (Actor child : root.getChildren()) {
			if (child.getClass().getSimpleName().equals(simpleName)) {
				return child;
			}
			if (child instanceof Group && named0((Group) child, simpleName) != null) {
				return named0((Group) child, simpleName);
			}
		}
		return null;
	}

	static Group home() {
		return router().homeView.getRoot();
	}

	/**
	 * Waits until the window is showing, then ends its pop-in (the harness's mocked clock does not
	 * advance), so clicks land where the user sees the buttons.
	 */
	static void shown(PopupDialog w) throws Exception {
		waitFor(() -> w.showing, 5);
		run(() -> w.act(1f));
	}

	/** Waits until the message box shows a text containing the part. */
	static void message(String part) throws Exception {
		MessageDialog2 box = router().messagePopup();
		try {
			// On timeout the AssertionError is replaced by one stating whether the box was showing
			// and what text it held, so the failure shows which message appeared instead.
			waitFor(() -> box.showing && ((MessageDialog) box.content).contentLabel.getText().toString().contains(part), 5);
		} catch (AssertionError e) {
			throw new AssertionError("message box " + box.showing + ": " + ((MessageDialog) box.content).contentLabel.getText());
		}
		run(() -> box.act(1f));
	}

	/** Clicks the message box's OK. */
	static void ok() throws Exception {
		// The message box content must hold a ConfirmButton2; it is found on the render thread and
		// tapped like any other button.
		tap(on(router().messagePopup().content, ConfirmButton2.class));
	}

	/** Clicks the actor's centre, then lets the window layer's fades end (the mocked clock does not advance). */
	static void tap(Actor actor) throws Exception {
		tapAt(actor, actor.getWidth() / 2, actor.getHeight() / 2);
	}

	/** Clicks the actor at a local point, as a touch down and up through its stage, after checking nothing covers it there. */
	static void tapAt(Actor actor, float x, float y) throws Exception {
		String hit = onRender(() -> {
			// Walks up from the actor to the first ancestor whose grandparent is a ScrollPane,
			// meaning its parent is the pane's widget. validate() first makes the pane's layout
			// sizes current.
			for (Actor a = actor; a.getParent() != null; a = a.getParent()) {
				if (a.getParent().getParent() instanceof ScrollPane) { // scroll the button into view, as a user drags
					ScrollPane pane = (ScrollPane) a.getParent().getParent();
					pane.validate();
					// The actor's origin in the scrolled widget's coordinates, which is what
					// scrollTo expects.
					Vector2 at = actor.localToAscendantCoordinates(a.getParent(), new Vector2());
					pane.scrollTo(at.x, at.y, actor.getWidth(), actor.getHeight());
					// Snaps the visible scroll to the target at once instead of leaving it to move
					// over later frames.
					pane.updateVisualScroll();
					break;
				}
			}
			Vector2 p = actor.localToStageCoordinates(new Vector2(x, y));
			// With touchable set to true only actors that accept input are hit. The touch is sent
			// only if the hit lands on the actor or one of its descendants.
			Actor h = actor.getStage().hit(p.x, p.y, true);
			if (h != null && h.isDescendantOf(actor)) {
				// touchDown and touchUp take screen coordinates, so the stage point is converted
				// back; pointer 0 and button 0 are used.
				actor.getStage().stageToScreenCoordinates(p);
				actor.getStage().touchDown((int) p.x, (int) p.y, 0, 0);
				actor.getStage().touchUp((int) p.x, (int) p.y, 0, 0);
				return null;
			}
			// On a miss, the covering actor and its parent's class are returned as the failure
			// text.
			return h + " in " + (h == null ? null : h.getParent().getClass().getSimpleName());
		});
		assertTrue(actor.getClass().getSimpleName() + " is covered by " + hit, hit == null);
		run(() -> router().stage.act(1f)); // runs after the show/close tasks the tap posted
		// a closed window leaves the stage a frame or two after its fade (the rest of its hide sequence)
		waitFor(() -> {
			for (Actor a : router().stage.getActors()) {
				// A PopupDialog still on the stage but no longer showing is mid-close; waiting
				// until none is left keeps a fading window from catching the next tap.
				if (a instanceof PopupDialog && !((PopupDialog) a).showing) {
					return false;
				}
			}
			return true;
		}, 5);
	}

	/**
	 * Waits for the probe to record a payload for the command, then reads the latest one. Fields
	 * must be read in the order and types the client wrote them.
	 */
	static DataInputStream sent(int command) throws Exception {
		waitFor(() -> AccountWindowsProbe.last(command) != null, 5);
		return new DataInputStream(new ByteArrayInputStream(AccountWindowsProbe.last(command)));
	}

	/** Opens the top-up window from the home screen's NAP button. */
	static TopUpDialog topUp() throws Exception {
		tap(named(home(), "LeaveRoomAction"));
		shown(router().topUpWindow());
		return (TopUpDialog) router().topUpWindow().content;
	}

	/**
	 * Taps a top-up tab. The placeholder background (860x480) is shorter than the 535 px the layout
	 * needs, so the panels overlap the tab row; the row is lifted above them for the tap only.
	 */
	static void tab(TopUpDialog top, Class<? extends Actor> type) throws Exception {
		// The tab row is the ScrollPane holding contentTable. Its z index is saved and restored in
		// finally, so the lift lasts only for this tap even if the tap fails.
		Actor row = top.contentTable.getParent();
		Actor button = on(top, type);
		int z = onRender(() -> row.getZIndex());
		run(() -> {
			row.toFront();
			((ScrollPane) row).scrollTo(button.getX(), button.getY(), button.getWidth(), button.getHeight());
			((ScrollPane) row).updateVisualScroll();
		});
		try {
			tap(button);
		} finally {
			run(() -> row.setZIndex(z));
		}
	}

	/** What the device stand-ins print while the action runs. */
	static String device(Callable<?> action) throws Exception {
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// An autoflushing UTF-8 stream, decoded with the same charset, keeps non-ASCII text
		// intact. System.out is restored in finally even if the action throws.
		System.setOut(new PrintStream(buf, true, "UTF-8"));
		try {
			action.call(); // the stand-ins print from the tap's own listener, on the render thread
		} finally {
			System.setOut(old);
		}
		return buf.toString("UTF-8");
	}

	@After
	public void closeAll() throws Exception {
		// The probe's seen collection is static, so it is cleared after each test or sent() could
		// return an earlier test's payload.
		run(() -> router().disposeAll());
		AccountWindowsProbe.seen.clear();
	}

	@Test
	public void cardTopUpChecksTheSerialSends108AndShowsTheAnswer() throws Exception {
		login("acct01");
		CardTopUpPanel card = topUp().cardPanel;
		assertTrue(onRender(() -> card.isVisible()));
		// The operator button is chosen first. A code with an empty serial must be refused locally
		// with an invalid-card message, and command 108 goes out only after a serial is set.
		tap(on(card, MobiButton.class));
		run(() -> card.codeField.setText("123456789012"));
		tap(on(card, SubmitCardButton.class));
		message("Mã số thẻ không hợp lệ!");
		ok();
		run(() -> card.serialField.setText("98765"));
		tap(on(card, SubmitCardButton.class));
		DataInputStream in = sent(108);
		// Payload 108 holds the account name, a short that is 0 for the operator chosen here, the
		// serial and then the code, in that order.
		assertEquals("acct01", in.readUTF());
		assertEquals(0, in.readShort());
		assertEquals("98765", in.readUTF());
		assertEquals("123456789012", in.readUTF());
		message("Nạp thẻ không thành công");
	}

	@Test
	public void smsTopUpAsksThenTextsTheConfiguredSyntaxAndNumber() throws Exception {
		login("acct02");
		TopUpDialog top = topUp();
		tab(top, SmsTab.class);
		assertTrue(onRender(() -> top.smsPanel.isVisible()));
		// The regex drops the panel's first text line, so only the two package tiles are compared.
		// Xu amounts use commas and VNĐ amounts use dots.
		assertEquals("10,000 Xu\n10.000 VNĐ\n15,000 Xu\n15.000 VNĐ\n", onRender(() -> GameHarness.texts(top.smsPanel)).replaceAll("^[^\n]*\n", ""));
		tap(top.smsPanel.sms10kButton);
		TransferWindow ask = router().confirmDialog();
		shown(ask);
		assertTrue(onRender(() -> GameHarness.texts(ask.content)).contains("Nhắn tin để nạp 10,000 Xu (phí 10k)?"));
		// Cancelling must print nothing from the device layer, so no message is sent.
		assertEquals("", device(() -> { tap(on(ask.content, NotificationCancelButton.class)); return null; }));
		tap(top.smsPanel.sms15kButton);
		shown(ask);
		// Confirming must text the configured syntax plus the account name to the configured
		// number.
		assertTrue(device(() -> { tap(on(ask.content, NotificationOkButton.class)); return null; })
				.contains("[device] SMS to 8777: NAP acct02"));
	}

	@Test
	public void rateTableAndCoinPackagesComeFromTheServerLists() throws Exception {
		login("acct03");
		TopUpDialog top = topUp();
		tab(top, RateTab.class);
		String rates = onRender(() -> GameHarness.texts(top.goldPanel));
		// The rate panel pairs each VNĐ amount with the Xu it buys and shows a maximum. The full
		// text is passed as the assertion message so a failure shows what was there.
		assertTrue(rates, rates.contains("50,000 VNĐ\n = \n55,000 Xu") && rates.contains("Tối đa: 500,000 Xu"));
		tab(top, IapTab.class);
		String tiles = onRender(() -> GameHarness.texts(top.ratePanel));
		assertTrue(tiles, tiles.contains("20,000 Xu\n22,000") && tiles.contains("120,000 Xu\n109,000"));
	}

	@Test
	public void aCoinPackageTheStoreLeavesUnpaidIsToldAndAddsNoCoins() throws Exception {
		login("acct19");
		TopUpDialog top = topUp();
		tab(top, IapTab.class);
		long money = GameHarness.server.accounts.get("acct19").money;
		// Waiting until the client balance equals the server's means the final check compares
		// against a settled value, not one still arriving from login.
		waitFor(() -> GameState.getInstance().currentUser.money == money, 5);
		// The billing layer reports the first package unpaid; the client must then show a failure
		// message and leave the balance unchanged.
		assertTrue(device(() -> { tap(on(top.ratePanel.listScroll, CoinButton.class)); return null; }).contains("[billing] Gói 1 for 22000 VNĐ: unpaid"));
		message("Không thành công");
		assertEquals(money, (long) onRender(() -> GameState.getInstance().currentUser.money));
	}

	@Test
	public void coinTransferChecksTheAmountConfirmsSendsAndListsTheHistory() throws Exception {
		login("acct04");
		// The recipient is created only if missing, so a second run on the same server does not
		// fail on a duplicate; its numeric id is what the transfer sends.
		int to = (GameHarness.server.accounts.containsKey("acct04b") ? GameHarness.server.accounts.get("acct04b")
				: GameHarness.server.createAccount("acct04b", "secret1")).id;
		long before = onRender(() -> GameState.getInstance().progress.money);
		TopUpDialog top = topUp();
		tab(top, GoldTransferTab.class);
		TransferPanel panel = top.transferPanel;
		run(() -> {
			// senderField takes the recipient id and receiverField the amount, as the payload read
			// below shows; "5k" must be refused as input error.
			panel.senderField.setText("" + to);
			panel.receiverField.setText("5k");
		});
		tap(on(panel, ConfirmButton.class));
		message("Nhập sai!");
		ok();
		run(() -> panel.receiverField.setText("5000"));
		tap(on(panel, ConfirmButton.class));
		// Command -72 carries two longs: the recipient id, then the amount.
		DataInputStream in = sent(-72);
		assertEquals(to, in.readLong());
		assertEquals(5000, in.readLong());
		waitFor(() -> router().coinTransferWindow != null, 5);
		HistoryPopup confirm = router().coinTransferWindow;
		shown(confirm);
		// The confirmation lists the recipient's name, id and formatted amount on consecutive
		// lines.
		assertTrue(onRender(() -> GameHarness.texts(confirm.content)).contains("acct04b\n" + to + "\n5,000"));
		tap(on(confirm.content, ConfirmTransferButton.class));
		message("Bạn đã chuyển 5000 Xu");
		// The local balance must drop by exactly 5000, and only after the confirm.
		assertEquals(before - 5000, (long) onRender(() -> GameState.getInstance().progress.money));
		ok();
		tap(on(panel, TransferHistoryButton.class));
		waitFor(() -> router().transactionHistoryWindow != null && router().transactionHistoryWindow.showing, 5);
		String rows = onRender(() -> GameHarness.texts(router().transactionHistoryWindow.content));
		// Either formatting of the negative amount is accepted.
		assertTrue(rows, rows.contains("-5,000") || rows.contains("-5000"));
	}

	@Test
	public void nextFromTheTransferIdMovesToTheAmountWithNumericKeys() throws Exception {
		login("acct21");
		TopUpDialog top = topUp();
		tab(top, GoldTransferTab.class);
		TransferPanel panel = top.transferPanel;
		OnScreenKeyboard keyboard = router().keyboard;
		// Tapping the first field must open the on-screen keyboard. Next must then move input to
		// the second field, so "5" lands there while "1000" stays in the first.
		tap(panel.senderField);
		waitFor(() -> keyboard.isShown, 5);
		OnScreenKeyboardTest.type(keyboard, "1000");
		GameHarness.click(onRender(() -> OnScreenKeyboardTest.key(keyboard, "Next")));
		OnScreenKeyboardTest.type(keyboard, "5");
		assertEquals("1000", onRender(() -> panel.senderField.getText()));
		assertEquals("5", onRender(() -> panel.receiverField.getText()));
		// After Next the keyboard shows a numeric layout, so a letter key such as "q" is not
		// found.
		assertNull(onRender(() -> OnScreenKeyboardTest.key(keyboard, "q"))); // the amount's own numeric keys
	}

	@Test
	public void agentTabDialsAndSupportWindowShowsContactsAndRules() throws Exception {
		login("acct05");
		TopUpDialog top = topUp();
		// This tab shows iapPanel, whose contact line and send button must both use the server's
		// hotline.
		tab(top, DailyTab.class);
		assertTrue(onRender(() -> GameHarness.texts(top.iapPanel)).contains("Liên hệ: " + GameHarness.server.hotline));
		assertTrue(device(() -> { tap(on(top.iapPanel, SendMessageButton.class)); return null; })
				.contains("[device] dial " + GameHarness.server.hotline));
		// All windows are disposed before the support button is tapped, so the top-up window
		// cannot cover it.
		run(() -> router().disposeAll());
		tap(named(home(), "OpenDialogAction"));
		SupportWindow support = router().supportDialog();
		shown(support);
		SupportDialog dialog = (SupportDialog) support.content;
		// The hotline copy is left out: the headless application has no clipboard.
		String contacts = onRender(() -> GameHarness.texts(dialog.contactPanel));
		assertTrue(contacts, contacts.contains(GameHarness.server.hotline) && contacts.contains(GameHarness.server.supportMail));
		tap(on(dialog, LuatChoiButton.class));
		// Only the default game's rules are checked: the placeholder background (700 px) is narrower
		// than the rules panel it holds (290 + 615 px), so the other game chips lie off the window.
		assertTrue(onRender(() -> GameHarness.texts(dialog)).contains("Bước 1: Chọn nút Dự đoán Tài hoặc Xỉu"));
	}

	/** The exchange tile showing the named reward. */
	static Actor reward(ExchangeDialog d, String name) throws Exception {
		// Each child of cardTable is cast to CardSelectButton2, so a child of any other type
		// throws ClassCastException; the result is null if no card has the name.
		return onRender(() -> {
			for (Actor a : d.cardPanel.cardTable.getChildren()) {
				if (((CardSelectButton2) a).card.name.equals(name)) {
					return a;
				}
			}
			return null;
		});
	}

	@Test
	public void rewardExchangeRulesAndGuideTabsShowTheirPanels() throws Exception {
		login("acct22");
		tap(named(home(), "StartGameAction"));
		ItemListWindow w = router().exchangeWindow();
		shown(w);
		ExchangeDialog d = (ExchangeDialog) w.content;
		// The rules tab must show the rules heading, and the guide tab must replace it with the
		// guide steps.
		tap(on(d, RulesTabButton.class));
		assertTrue(onRender(() -> GameHarness.texts(d)).contains("1. Quy định tham gia đổi thưởng"));
		tap(on(d, GuideTabButton.class));
		String guide = onRender(() -> GameHarness.texts(d));
		assertTrue(guide, guide.contains("* Bước 1: Chọn loại Thẻ theo Nhà mạng") && !guide.contains("1. Quy định tham gia"));
	}

	@Test
	public void rewardExchangeChecksTheBalanceConfirmsAndCancelsFromHistory() throws Exception {
		// the balance is set before the login, so no late answer to the login's own requests overwrites it
		GameHarness.start();
		GameHarness.server.createAccount("acct06", "secret1").money = 150000;
		login("acct06");
		// Waits until the client shows the server's 150000 before any check reads it.
		waitFor(() -> GameState.getInstance().progress.money == 150000, 5);
		tap(named(home(), "StartGameAction"));
		ItemListWindow w = router().exchangeWindow();
		shown(w);
		ExchangeDialog d = (ExchangeDialog) w.content;
		tap(reward(d, "Thẻ Mobifone 100K"));
		tap(on(d.cardPanel, ExchangeButton2.class));
		// 150000 fails the rule in this message: the 100K card needs 120000 to exchange plus
		// 100000 kept, 220000 in all.
		message("Bạn cần có 120,000 Xu đổi thưởng và ít nhất 100,000 Xu duy trì tài khoản");
		ok();
		// Both the server and the client balance are raised to 1000000, so the next exchange
		// passes the check on either side.
		GameHarness.server.accounts.get("acct06").money = 1000000;
		run(() -> GameState.getInstance().progress.money = 1000000);
		tap(reward(d, "Thẻ Viettel 50K"));
		tap(on(d.cardPanel, ExchangeButton2.class));
		shown(router().confirmDialog());
		tap(on(router().confirmDialog().content, NotificationOkButton.class));
		// The payload of -57 must begin with an int equal to 1.
		assertEquals(1, sent(-57).readInt());
		message("Yêu cầu đổi Thẻ Viettel 50K đã được ghi nhận");
		ok();
		// The placeholder background is too short for the layout: the strip overlaps the tab row.
		Actor history = on(d, HistoryTabButton.class);
		// The history tab is raised to the front so tapAt's hit test reaches it instead of the
		// strip over it.
		run(() -> history.toFront());
		tap(history);
		waitFor(() -> find(d.historyPanel, CopyCodeButton.class) != null, 5);
		tap(on(d.historyPanel, CopyCodeButton.class));
		// Tapping CopyCodeButton must send command 39 whose first string starts with "DT", and the
		// cancel-with-refund message must follow.
		assertTrue(sent(39).readUTF().startsWith("DT"));
		message("Hủy đổi thưởng thành công. Bạn được hoàn lại 60,000 Xu");
	}
}
